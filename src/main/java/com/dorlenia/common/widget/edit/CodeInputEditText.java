package com.dorlenia.common.widget.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Map;
import java.util.TreeMap;

/**
 * EditText for text with whole-token mentions (@name) and topics (#topic). It keeps a map of the
 * tokens by start index, and hands the keyboard's delete key to a listener, which can remove a
 * token as one unit.
 */
public class CodeInputEditText extends AppCompatEditText {

    public interface OnDelKeyEventListener {
        /**
         * The keyboard's delete key was pressed. Return true to let the normal one-character
         * delete happen as well, false when the listener has done the deleting.
         */
        boolean onDeleteClick(CodeInputEditText inputView);
    }

    private final Map<Integer, String> richMap = new TreeMap<>();
    private OnDelKeyEventListener delKeyEventListener;

    public CodeInputEditText(Context context) {
        super(context);
    }

    public CodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener listener) {
        this.delKeyEventListener = listener;
    }

    public void putRichMap(int start, String token) {
        richMap.put(start, token);
    }

    public void setRichMapClear() {
        richMap.clear();
    }

    /**
     * Whether the token map no longer matches the text (a token moved or was broken by the
     * change), so that it must be built again. The argument is the change event and is not read.
     */
    public boolean isUpdateMap(Object change) {
        CharSequence text = getText();
        if (text == null) {
            return !richMap.isEmpty();
        }
        String current = text.toString();
        for (Map.Entry<Integer, String> entry : richMap.entrySet()) {
            if (!current.startsWith(entry.getValue(), entry.getKey())) {
                return true;
            }
        }
        return richMap.isEmpty() && (current.contains("@") || current.contains("#"));
    }

    private boolean onDelete() {
        return delKeyEventListener == null || delKeyEventListener.onDeleteClick(this);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && !onDelete()) {
                        return true;
                    }
                    if (delKeyEventListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && !onDelete()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
