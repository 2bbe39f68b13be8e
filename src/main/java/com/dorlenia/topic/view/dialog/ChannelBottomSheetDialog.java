/*
 * Bottom sheet for arranging the user's topic channels. It fetches the user's tabs and the
 * recommended tabs, shows them in two four-column grids, and lets the user move tabs between the
 * grids. The label of editChannelText serves as the mode flag: it shows the topic_edit string
 * outside edit mode and the common_completed string inside it, and every listener compares against
 * those strings before acting. Creating the view wires up views and listeners and starts the tab
 * request, whose result fills both lists and only then attaches the adapters. Leaving edit mode
 * posts the current order of the user's grid back to the server.
 */
package com.dorlenia.topic.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorlenia.basebean.resp.RespDiscoveryTab;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.R;
import com.dorlenia.topic.adapter.MyChannelAdapter;
import com.dorlenia.topic.adapter.RecommendChannelAdapter;

import api.TopicService;

import app.http.HttpObserver;
import app.http2.RetrofitManager;
import app.topic.channel.ChannelTouchCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import resource.ResourceUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChannelBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public ImageView closeImg;
    public TextView editChannelText;
    public RecyclerView myChannelRv;
    public RecyclerView recommendChannelRv;
    public MyChannelAdapter myChannelAdapter;
    public RecommendChannelAdapter recommendChannelAdapter;
    /**
     * Assigned only in onStart, and only once the Material sheet container has been found.
     */
    public BottomSheetBehavior sheetBehavior;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Data for the user grid; bindTabs puts a fixed tab with id "0" first and nothing here clears
     * the list, so each bindTabs call appends to what is already there.
     */
    public List<RespDiscoveryTab.TabsBean> userChannels = new ArrayList<>();
    /**
     * Data for the recommended grid; tabs move between this list and userChannels in both
     * directions while edit mode is on.
     */
    public List<RespDiscoveryTab.TabsBean> recommendChannels = new ArrayList<>();
   public ArrayList<String> channelIds = new ArrayList<>();

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached activity there is no context for the custom style, so the
        // superclass's default dialog is returned instead.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getActivity(), R.style.style_dialog_bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_dialog_channel, container, false);
        setCancelable(true);
        // initViews must run before initListeners, because the listeners are set on the views and
        // adapters it creates.
        initViews(view);
        initListeners();
        return view;
    }

    public final void initViews(View view) {
        closeImg = view.findViewById(R.id.close_img);
        editChannelText = view.findViewById(R.id.edit_channel_tv);
        myChannelRv = view.findViewById(R.id.my_channel_rv);
        recommendChannelRv = view.findViewById(R.id.recommend_channel_rv);
        myChannelAdapter = new MyChannelAdapter(userChannels);
        recommendChannelAdapter = new RecommendChannelAdapter(recommendChannels);
        ChannelTouchCallback channelTouchCallback = new ChannelTouchCallback(myChannelAdapter);
        itemTouchHelper = new ItemTouchHelper(channelTouchCallback);
        // Gestures on the user grid are handled by ChannelTouchCallback through this helper; the
        // recommended grid gets no such helper.
        itemTouchHelper.attachToRecyclerView(myChannelRv);
        // The request starts before either grid has a layout manager or adapter; bindTabs attaches
        // them when the data arrives.
        loadTabs();
    }

    public final void initListeners() {
        closeImg.setOnClickListener(this);
        editChannelText.setOnClickListener(this);

        myChannelAdapter.setOnCleanListener(new MyChannelAdapter.OnCleanListener() {
            @Override
            public void onClean(int position, RespDiscoveryTab.TabsBean tabsBean) {
                // Moves the tab out of the user grid: it is removed through the adapter and from
                // userChannels, then appended to recommendChannels, and the recommended grid is
                // fully redrawn.
                if (tabsBean != null) {
                    myChannelAdapter.remove(tabsBean);
                    userChannels.remove(tabsBean);
                    recommendChannels.add(tabsBean);
                    recommendChannelAdapter.notifyDataSetChanged();
                }
            }
        });

        // 长按
        myChannelAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A long press switches into edit mode only when it is off, and returns false so
                // the press is not consumed; once in edit mode the press is consumed and nothing
                // else happens.
                if (TextUtils.equals(ResourceUtils.getString(R.string.topic_edit), editChannelText.getText().toString())) {
                    toggleEditMode();
                   return false;
                }
                return true;
            }
        });

        // 点击
        myChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Outside edit mode, tapping a channel just closes the sheet; in edit mode these
                // taps do nothing.
                if (TextUtils.equals(ResourceUtils.getString(R.string.topic_edit), editChannelText.getText().toString())) {
                    dismiss();
                }
            }
        });

        recommendChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // This mirrors onClean: in edit mode the tapped tab leaves the recommended adapter
                // and list and is appended to the end of userChannels, then the user grid is fully
                // redrawn. Taps outside edit mode are ignored.
                if (ResourceUtils.getString(R.string.common_completed).equals(editChannelText.getText().toString())) {
                    // 编辑状态下点击推荐频道,加入我的频道
                    RespDiscoveryTab.TabsBean tabsBean = (RespDiscoveryTab.TabsBean) adapter.getItem(position);
                    recommendChannelAdapter.remove(tabsBean);
                    userChannels.add(tabsBean);
                    recommendChannels.remove(tabsBean);
                    myChannelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both checks run independently; a given view matches at most one of them.
        if (v == closeImg) {
            dismiss();
        }
        if (v == editChannelText) {
            toggleEditMode();
        }
    }

    public final void toggleEditMode() {
        // The mode is read from the button label. topic_edit switches into edit mode
        // (setEditMode(1), label becomes common_completed). common_completed switches back
        // (setEditMode(0)) and saves. Any other label leaves everything unchanged.
        if (ResourceUtils.getString(R.string.topic_edit).equals(editChannelText.getText().toString())) {
            editChannelText.setText(ResourceUtils.getString(R.string.common_completed));
            if (myChannelAdapter != null) {
                myChannelAdapter.setEditMode(1);
            }
        } else if (ResourceUtils.getString(R.string.common_completed).equals(editChannelText.getText().toString())) {
            editChannelText.setText(ResourceUtils.getString(R.string.topic_edit));
            if (myChannelAdapter != null) {
                myChannelAdapter.setEditMode(0);
            }
            // The order is saved only when leaving edit mode, so moves and removals reach the
            // server only after the user taps the button again.
            saveChannelOrder();
        }
    }

    @SuppressLint("AutoDispose")
    public final void saveChannelOrder() {
        // Returns early if called before initViews has created the adapter.
        if (myChannelAdapter == null) return;
        String orders = "";
        // Joins the channel ids in grid order with commas and no trailing comma; for example, ids
        // 0, 12 and 7 give "0,12,7". The fixed "0" tab from bindTabs is included, and an empty
        // grid sends an empty string.
        for (int i = 0; i < myChannelAdapter.getData().size(); i++) {
            if (i == myChannelAdapter.getData().size() - 1) {
                orders = orders + myChannelAdapter.getData().get(i).getChannel_id();
            } else {
                orders = orders + myChannelAdapter.getData().get(i).getChannel_id() + ",";
            }
        }

        // The request runs on the io scheduler and the result is delivered on the main thread.
        RetrofitManager.getInstance().getService(TopicService.class)
                .updateUserChannels(orders)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null) {
                            response.getData();
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog exists and is being shown, which is when the Material sheet
        // container can be looked up.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
			// Makes the Material sheet container transparent, so only the inflated layout's own
			// background shows.
			Objects.requireNonNull(window)
					.findViewById(R.id.design_bottom_sheet)
					.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Fails with a NullPointerException when the fragment has no dialog, because the sizing
        // below needs one.
        Objects.requireNonNull(dialog);
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Height and peek height are both the full screen height (for example 2400 px), so the
            // collapsed height matches the expanded one and the sheet opens expanded.
            layoutParams.height = getScreenHeight();
            bottomSheet.setLayoutParams(layoutParams);
            sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            sheetBehavior.setPeekHeight(getScreenHeight());
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public int getScreenHeight() {
        // Physical pixel height from the fragment's display metrics; getResources requires the
        // fragment to be attached.
        return getResources().getDisplayMetrics().heightPixels;
    }

    @SuppressLint("AutoDispose")
    public final void loadTabs() {
        RetrofitManager.getInstance().getService(TopicService.class)
                .getDiscoveryTabs()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<RespDiscoveryTab>>() {
                    @Override
                    public void onSuccess(BaseResponse<RespDiscoveryTab> response) {
                        // Only a non-null body is bound; otherwise both grids stay without layout
                        // managers or adapters.
                        if (response != null && response.getData()!=null) {
                            bindTabs(response.getData());
                        }
                    }
                });
    }

    public final void bindTabs(RespDiscoveryTab data) {
        // A fixed first tab with id "0" and the topic_find label goes ahead of the server's user
        // tabs, and saveChannelOrder sends it as part of the order.
        userChannels.add(new RespDiscoveryTab.TabsBean("0", ResourceUtils.getString(R.string.topic_find)));
        userChannels.addAll(data.getUserTabs());
        recommendChannels.addAll(data.getRecommendTabs());
        // Each grid gets its own four-column manager, because a RecyclerView layout manager can
        // serve only one RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        myChannelRv.setLayoutManager(layoutManager);
        myChannelRv.setAdapter(myChannelAdapter);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recommendChannelRv.setLayoutManager(manager);
        recommendChannelRv.setAdapter(recommendChannelAdapter);
    }
}
