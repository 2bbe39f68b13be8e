/*
 * Shows a horizontal list of picture filters and a seek bar, with pictureData supplied through
 * ARouter injection. The host context must implement OnFragmentInteractionListener or attaching
 * fails. A loading dialog, if one is set, is dismissed and dropped whenever the view is destroyed
 * or the hidden state changes. A filter tap reads the tapped entity, and the seek bar callbacks
 * take no action.
 */
package com.dorlenia.edit.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.edit.listener.OnFragmentInteractionListener;
import app.mvp.MvpView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.edit.databinding.EditFragmentFilterPictureBinding;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.dialog.normal.LoadingDialog;
import com.dorlenia.edit.adapter.FilterAdapter;
import com.dorlenia.edit.bean.entity.FilterPictureEntity;

@Route(path = "/edit/FilterPictureFragment")
public class FilterPictureFragment extends BaseBindingFragment<EditFragmentFilterPictureBinding, MvpView, BasePresenter<MvpView>> {

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    /**
     * Filled by FilterPictureFragment$$ARouter$$Autowired from the arguments key of the same name.
     */
    @Autowired(name = "key_edit_picture_data")
    public String pictureData;

    /**
     * Never created in this class; only dismissed and cleared by onDestroyView and
     * onHiddenChanged.
     */
    public LoadingDialog loadingDialog3;
    public FilterAdapter filterAdapter;

    /**
     * The host context captured in onAttach.
     */
    public OnFragmentInteractionListener callbackListener;

    @Override
    public BasePresenter<MvpView> createPresenter() {
        return null;
    }

    @Override
    public EditFragmentFilterPictureBinding createBinding(LayoutInflater inflater) {
        return EditFragmentFilterPictureBinding.inflate(inflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, naming the offending context, when the host does not
        // implement the listener.
        if (context instanceof OnFragmentInteractionListener) {
            callbackListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is nulled after dismissing, so a later call finds null and does nothing.
        Dialog dialog = loadingDialog3;
        if (dialog != null) {
            dialog.dismiss();
            loadingDialog3 = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs both when hiding and when showing, and the dialog is dismissed in either case.
        super.onHiddenChanged(hidden);
        Dialog dialog = loadingDialog3;
        if (dialog != null) {
            dialog.dismiss();
            loadingDialog3 = null;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Looks the entity up by adapter position in filterAdapter's current data.
                FilterPictureEntity filterPictureEntity = filterAdapter.getData().get(position);
            }
        });

        binding.sbFilterBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    @Override
    public void initView(View rootView) {
        // Builds the horizontal filter list; the adapter created here is the one initListener
        // registers on.
        binding.rvFilterList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter();
        binding.rvFilterList.setAdapter(filterAdapter);
    }

    @Override
    public void onLazyInit() {

    }
}
