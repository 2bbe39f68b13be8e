/*
 * Shows a bottom-anchored dialog with one text field for naming a favorites folder, used both to
 * create one (type 1) and to rename one (type 2). showCreate and showEdit store the listener and
 * type, fill the field, set the title and then show the dialog. The confirm button hands the
 * non-empty text and the stored type back through FavoriteNameListener, then hides the keyboard
 * and dismisses. The binding is created in initUI, so the show methods depend on that having run
 * first.
 */
package com.dorlenia.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import skin.support.content.res.SkinCompatResources;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlenia.common.R;
import com.dorlenia.common.databinding.CommonAddFavoritesTypeBinding;
import com.dorlenia.common.dialog.base.BaseDialog;

import resource.ResourceUtils;

/**
 * Description：新建收藏夹
 */
public class AddFavoritesTypeDialog extends BaseDialog {

    public AddFavoritesTypeDialog(Activity mContext) {
        super(mContext, R.style.style_dialog_bottom);
    }

    public CommonAddFavoritesTypeBinding binding;
    public int collectionType;
    public FavoriteNameListener listener;

    // 新建收藏夹
    public void showCreate(FavoriteNameListener listener, int collectionType) {
        this.listener = listener;
        // Kept so the confirm click can report which mode the name was entered in.
        this.collectionType = collectionType;
        binding.etFavoriteName.setText("");
        updateTitle(collectionType);
        showDialog();
    }

    // 修改收藏夹
    public void showEdit(FavoriteNameListener listener, int collectionType, String des) {
        this.listener = listener;
        this.collectionType = collectionType;
        binding.etFavoriteName.setText("");
        binding.etFavoriteName.setText(des);
        // Puts the cursor after the existing name; des must be non-null because its length is
        // read.
        binding.etFavoriteName.setSelection(des.length());
        updateTitle(collectionType);
        showDialog();
    }

    public final void updateTitle(int collectionType) {
        // Only types 1 and 2 change the title; any other value leaves the previous title in place.
        if (collectionType == 1) {
            binding.tvTitle.setText(ResourceUtils.getString(R.string.create_new_collection_title));
        } else if (collectionType == 2) {
            binding.tvTitle.setText(ResourceUtils.getString(R.string.update_collection_title));
        }
    }

    @Override
    public void initListener(Context context) {
        binding.tvCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getWindow());
            dismiss();
        });
        binding.tvSure.setOnClickListener(v -> {
            // An empty name is ignored and the dialog stays open with the keyboard up.
            if (TextUtils.isEmpty(binding.etFavoriteName.getText().toString())) {
                return;
            }
            if (listener != null) {
                listener.onSubmit(binding.etFavoriteName.getText().toString(), collectionType);
            }
            KeyboardUtils.hideSoftInput(getWindow());
            dismiss();
        });
    }

    @Override
    public void initUI(Context context) {
        binding = CommonAddFavoritesTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setTextCursorDrawable exists only from API 29 (Q), so older devices keep the default
        // cursor.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            binding.etFavoriteName.setTextCursorDrawable(SkinCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.common_cursor_color));//设置光标颜色
        }
        binding.etFavoriteName.requestFocus();
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Forces the soft keyboard open when the dialog appears; assigning flags replaces any
        // existing window flags with dim-behind alone.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        mWindow.setAttributes(lp);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back and outside taps are disabled, so the cancel and confirm buttons are the only ways
        // to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface FavoriteNameListener {
        void onSubmit(String des, int collectionType);
    }
}
