package com.dorlenia.common.dialog.bottomsheet;

import android.view.View;

import com.dorlenia.common.R;
import com.dorlenia.common.databinding.CommonDialogProductSheetBinding;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;

/**
 * Sheet for adding a product: a title, a close button, a search box and a frame for the product
 * list.
 */
public class ProductBottomSheetDialog extends BaseBottomSheetDialogFragment {

    public CommonDialogProductSheetBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_product_sheet;
    }

    @Override
    public void initViews(View view) {
        binding = CommonDialogProductSheetBinding.bind(view);
        binding.ivAddProductClose.setOnClickListener(v -> dismissDialog());
    }

    /**
     * Closes the sheet, also after the state was saved.
     */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
