/*
 * Hosts a sort selector above a feed fragment from the home module and tells that feed how to
 * order itself. onLazyInit builds the sort options from the topic type, picks the starting order,
 * gets the home service and the feed fragment through ARouter, and attaches the feed in
 * flFlowContent. Tapping tvSortType opens a popup over switchOptions. A choice updates the label,
 * orderType and the feed through homeService. onEvent reuses orderType to refresh the feed in its
 * current order.
 */
package com.dorlenia.active.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.active.R;
import com.dorlenia.active.databinding.FragmentHeaderSortBinding;
import com.dorlenia.basebean.resp.RespTopicActiveDynamicSwitchOptions;
import com.dorlenia.common.base.BaseUiFragment;
import com.dorlenia.common.service.IHomeService;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import holder.Holder;

import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sort.SortTypePopup;

/**
 * @Description: 活动动态流
 */
@Route(path = "/active/ActiveHeaderFlowFragment")
public class ActiveHeaderFlowFragment extends BaseUiFragment<FragmentHeaderSortBinding> {

    /**
     * Created on the first tap and reused afterwards. It receives the switchOptions list itself,
     * not a copy made here.
     */
    public SortTypePopup sortPopup;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isArouterEnabled() {
        return true;
    }

    @Override
    public FragmentHeaderSortBinding createBinding(LayoutInflater inflater) {
        return FragmentHeaderSortBinding.inflate(inflater);
    }


    @Autowired(name = "key_cateId_id")
    public String cateId;

    //产品id
    @Autowired(name = "key_product_id")
    public String productId;


    @Autowired(name = "key_type")
    public int type;

    @Autowired(name = "key_product_id")
    public String secondProductId;

    @Autowired(name = "key_shop_topic_grad_couch")
    public boolean shopTopicGradCouch;

    @Autowired(name = "key_task_type")
    public String taskType;

    @Autowired(name = "key_shop_topic_unread")
    public boolean shopTopicUnread;

    @Autowired(name = "key_focus_from")
    public int focusFrom;

    @Autowired(name = "all_content_count")
    public String allContentCount;
    @Autowired(name = "key_topic_detail_type")
    public int topicDetailType;


    /**
     * Set in onLazyInit. Until then the sort handler skips the feed update, and onEvent returns
     * early.
     */
    public IHomeService homeService;

    public Fragment focusFragment;


    @Override
    @SuppressLint("AutoDispose")
    public void initListener() {
        super.initListener();

        addDisposable(RxView.clicks(binding.tvSortType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (sortPopup == null) {
                            sortPopup = new SortTypePopup(activity, binding.tvSortType, switchOptions);
                        }
                        sortPopup.setOnClickListener(new SortTypePopup.OnSortItemSelectListener() {
                            @Override
                            public void onItemSelected(int position, RespTopicActiveDynamicSwitchOptions respTopicDynamicSwitchOptions) {
                                sortPopup.dismissDelayed();
                                binding.tvSortType.setText(respTopicDynamicSwitchOptions.getTxt());
                                // With no service or feed yet, only the label changes and
                                // orderType keeps its old value.
                                if(homeService != null && focusFragment != null){
                                    // Keys 0 to 3 each pass the same number as the order type. For
                                    // example, key 2 refreshes the feed with order 2 and stores 2
                                    // in orderType. Any other key changes only the label.
                                    if(respTopicDynamicSwitchOptions.getKey() == 0){
                                        homeService.refreshByOrderType(focusFragment, 0);
                                        orderType = 0;
                                    }else if(respTopicDynamicSwitchOptions.getKey() == 1){
                                        homeService.refreshByOrderType(focusFragment, 1);
                                        orderType = 1;
                                    }else if(respTopicDynamicSwitchOptions.getKey() == 2){
                                        homeService.refreshByOrderType(focusFragment, 2);
                                        orderType = 2;
                                    }else if(respTopicDynamicSwitchOptions.getKey() == 3){
                                        homeService.refreshByOrderType(focusFragment, 3);
                                        orderType = 3;
                                    }
                                }
                            }
                        });
                        sortPopup.showWithData();
                    }
                })
        );

    }

    @Override
    public void initView(View view) {
        // allContentCount is shown as it arrives, so a missing value leaves the label empty.
        binding.tvActiveHot.setText(allContentCount);
    }

    /**
     * The current sort order. It is 0 by default, 1 when shopTopicGradCouch or shopTopicUnread is
     * set, and otherwise the key last chosen in the popup.
     */
    public int orderType = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder message) {
        // Only a message with event id 149 and payload 7 triggers a refresh.
        if (message.getEventId() == 149) {
            // This local variable shadows the field. The refresh below uses this.orderType, the
            // current sort, not the payload.
            int orderType = (int) message.getPayload();
            if(orderType == 7){

                if(homeService == null){
                    return;
                }

                this.homeService.refreshByOrderType(focusFragment, this.orderType);

            }
        }
    }

    /**
     * Filled in onLazyInit and handed to the popup. Index 0 is the hottest option and index 1 the
     * latest, whatever the topic type.
     */
    public final List<RespTopicActiveDynamicSwitchOptions> switchOptions = new ArrayList<>();

    @Override
    public void onLazyInit() {
        //初始化tagLabel
        RespTopicActiveDynamicSwitchOptions hot = null;
        // The options are added in key order: keys 0 and 1 in every case, key 2 unless
        // topicDetailType is 3, and key 3 only when it is 1. So type 1 gives four options, type 3
        // gives two and any other type gives three.
        for(int i = 0; i < 4; i++){
            if(i == 0){
                hot = new RespTopicActiveDynamicSwitchOptions();
                hot.setKey(0);
                hot.setTxt(ResourceUtils.getString(R.string.hottest_content));
                hot.setSelect(true);
                switchOptions.add(hot);
            }else if(i == 1){
                hot = new RespTopicActiveDynamicSwitchOptions();
                hot.setKey(1);
                hot.setTxt(ResourceUtils.getString(R.string.latest_content));
                hot.setSelect(false);
                switchOptions.add(hot);
            }else if(i == 2 && topicDetailType != 3){
                hot = new RespTopicActiveDynamicSwitchOptions();
                hot.setKey(2);
                hot.setTxt(ResourceUtils.getString(R.string.just_look_at_the_work));
                hot.setSelect(false);
                switchOptions.add(hot);
            }else if(i == 3 && topicDetailType == 1){
                hot = new RespTopicActiveDynamicSwitchOptions();
                hot.setKey(3);
                hot.setTxt(ResourceUtils.getString(R.string.just_look_at_the_vote));
                hot.setSelect(false);
                switchOptions.add(hot);
            }
        }

        // Either flag starts the topic on the latest option. The select marks swap, the label
        // shows that option and orderType becomes 1, which matches the key_orderType sent to the
        // feed below.
        if(shopTopicGradCouch || shopTopicUnread){
            switchOptions.get(1).setSelect(true);
            switchOptions.get(0).setSelect(false);
            binding.tvSortType.setText(switchOptions.get(1).getTxt());
            orderType = 1;
        }

        homeService = (IHomeService) ARouter.getInstance().build("/home/HomeServiceImpl").navigation();


        // The feed gets the ids and type values this fragment was routed with. key_product_id is
        // written twice, with secondProductId last; both fields were injected from the same key,
        // so they carry the same value.
        focusFragment = (Fragment) ARouter.getInstance()
                .build("/home/FocusFlowFragment")
                .withString("key_cateId_id", cateId)
                .withString("key_product_id", productId)
                .withInt("key_orderType", shopTopicGradCouch || shopTopicUnread ? 1 : 0)
                .withInt("key_type", type)
                .withString("key_product_id", secondProductId)
                .withString("key_task_type", taskType)
                .withInt("key_focus_from", focusFrom)
                .navigation();

        // A feed that is already added is just shown. Otherwise any stale entry is removed and the
        // feed is added into flFlowContent. commitNowAllowingStateLoss applies the change at once,
        // even after the state is saved. Any exception, including one from a null focusFragment,
        // is only printed.
        try {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (focusFragment.isAdded()) {
                fragmentTransaction.show(focusFragment);
            } else {
                fragmentTransaction.remove(focusFragment);
                fragmentTransaction.add(binding.flFlowContent.getId(), focusFragment);
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
