/*
 * Wraps the platform length filter to call an OnLimitListener when input hits the maximum; the
 * actual cutting is left to the parent filter.
 */
package app.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthFilter extends InputFilter.LengthFilter {
    public int maxLength;
    public OnLimitListener listener;

    public MaxLengthFilter(int max) {
        super(max);
        this.maxLength = max;
    }

    public InputFilter setListener(OnLimitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 超出长度限制时回调监听
     *
     * @param source 要插入的文本
     * @param start  要插入的文本的开始位置
     * @param end    要插入的文本的结束位置
     * @param dest   目标文本，就是当前显示的文本
     * @param dstart 目标文本中被替换部分的开始位置
     * @param dend   目标文本中被替换部分的结束位置
     * @return null保持原样不做修改；"" 表示不能插入；其他字符串表示把该字符串插入到目标中
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean isOver = false;
        // Free space after removing the replaced range; with max 10, 8 chars shown and nothing
        // replaced, it is 2.
        int destLen = maxLength - (dest.length() - (dend - dstart));

        if (destLen <= 0) {
            isOver = true;
            if (listener != null) {
                listener.onLimitReached();
            }
        }

        // With 2 free, pasting 5 chars returns the first 2, which is shorter than the input, so
        // the listener fires; when there is no room left, it already fired above and isOver stops
        // a second call.
        CharSequence ret = super.filter(source, start, end, dest, dstart, dend);
        if (ret != null) {
            String rets = ret.toString();
            if (rets.length() < (end - start)) {
                if (!rets.contains("'") && !isOver) {
                    if (listener != null) {
                        listener.onLimitReached();
                    }
                }
            }
        }
        return ret;
    }

    public interface OnLimitListener {
        void onLimitReached();
    }
}
