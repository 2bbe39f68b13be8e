/*
 * Shows a gift panel for the hosting LiveActivity: up to four gifts from its gift list, the user's
 * energy balance and a list of gift counts to pick from, then asks LivePresenter to send the
 * chosen gift. The chosen slot and count are held in static fields, so they carry over to the next
 * opening of this dialog until resetSelection clears them. initViews binds the data and wires
 * every click. The send handler checks login, the count label and the energy balance before
 * calling presenter.sendGift. The presenter answers through onGiftSendResult, which deducts
 * energy, notifies the listener and dismisses, or else offers to replenish energy.
 */
package com.dorlenia.live.dialogfragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespLiveCommentGift;
import com.dorlenia.basebean.resp.RespLiveCommentList;
import com.dorlenia.common.dialog.base.BaseDialogFragment;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.live.R;
import com.dorlenia.live.activity.LiveActivity;
import com.dorlenia.live.adapter.LiveGiftSelCountAdapter;
import com.dorlenia.live.bean.GiftBean;
import com.dorlenia.live.bean.GiftCountVo;
import com.dorlenia.live.bean.GiftListDto;
import com.dorlenia.live.bean.LiveBean;
import com.dorlenia.live.bean.UserHomeInfoBean;
import com.dorlenia.live.bean.WorksDetailBean2;
import com.dorlenia.live.databinding.LiveDialogGiftBinding;
import com.dorlenia.live.presenter.LivePresenter;

import cache.CacheHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.DateUtils;
import log.Logger2;
import resource.ResourceUtils;
import app.live.mvp.view.GiftDialogView;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import skin.support.content.res.SkinCompatResources;

/**
 * description ：礼物弹窗
 */
public class LiveGiftDialogFragment extends BaseDialogFragment implements GiftDialogView {
    /**
     * Log tag, used when onResume refreshes energy.
     */
    public static final String TAG = LiveGiftDialogFragment.class.getSimpleName();
    /**
     * View binding, set in initViews and cleared in onDestroyView; handlers and presenter
     * callbacks reach views through it.
     */
    public LiveDialogGiftBinding binding;
    /**
     * Gift data taken from the hosting LiveActivity; its energy field is overwritten here after a
     * successful send and after a refresh.
     */
    public GiftListDto giftListDto;
    /**
     * Optional receiver of send and dismiss events; every call to it is null-checked.
     */
    public OnGiftSendListener listener;
    /**
     * Created and bound in initViews, detached in onDestroyView.
     */
    public LivePresenter presenter;
    /**
     * Set in onStop and read in onResume, so energy is fetched again only when the dialog comes
     * back after being stopped (for example after the points web page), not on its first showing.
     */
    public boolean needsRefresh = false;
        //选中礼物索引
    public static int selectedGiftIndex = -1;
//选中礼物数量
    public static String selectedCount = "";


    /**
     * onGiftSent fires only after the server reports success, just before the dialog dismisses.
     * onDismiss fires from every dismissal of this dialog.
     */
    public interface OnGiftSendListener {
        void onGiftSent(GiftBean gift, int count, String welcomeId);

        void onDismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_gift;
    }

    /**
     * Binds the view, attaches a presenter, fills the four gift slots and the count list from the
     * activity's gift data, and restores the highlight for the remembered slot. Click streams use
     * bindLifecycle, so their subscriptions end with this fragment's lifecycle.
     */
    @SuppressLint("AutoDispose")
    @Override
    public void initViews(View rootView) {
        binding = LiveDialogGiftBinding.bind(rootView);

        bindPresenter(presenter = new LivePresenter(), this);

        getChildFragmentManager();
        // The cast requires the host to be a LiveActivity. Without gift data the dialog closes
        // before any listener is wired.
        giftListDto = ((LiveActivity) getActivity()).getGiftListDto();
        if (null == giftListDto) {
            dismiss();
            return;
        }

        // The "get energy" link is shown only when the points action is enabled; a tap opens the
        // points page directly, and taps within 1s are dropped.
        if (isPointActionEnabled()) {
            binding.mLiveGetEnergyTxt.setVisibility(View.VISIBLE);
            RxView.clicks(binding.mLiveGetEnergyTxt)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .as(bindLifecycle())
                    .subscribe((o) -> {
                        onGetEnergyClicked(o);
                    });
        } else {
            binding.mLiveGetEnergyTxt.setVisibility(View.GONE);
        }

        // Taps within 1000 ms are dropped so a double tap cannot send the same gift twice; the two
        // count toggles use a shorter 200 ms window.
        RxView.clicks(binding.mLiveGiftSendBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe((o) -> {
            onSendGiftClicked(o);
        });

        RxView.clicks(binding.mLiveGiftCountTxt).throttleFirst(200, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe((o) -> {
            toggleCountCard(o);
        });

        RxView.clicks(binding.mLiveGiftCountBtn).throttleFirst(200, TimeUnit.MILLISECONDS).as(bindLifecycle()).subscribe((o) -> {
            toggleCountCardOnTap(o);
        });

        // A tap on the container around the panel closes the dialog.
        binding.mLiveDialogContainer.setOnClickListener((v) -> {
            onBackgroundClicked(v);
        });

        // The main panel takes its own clicks, so taps inside it close only the count list and
        // never reach the container's dismiss handler.
        binding.mLiveDialogMain.setOnClickListener((v) -> {
            onMainPanelClicked(v);
        });

        binding.mLiveDialogGift01.setOnClickListener((v) -> {
            onGift01Clicked(v);
        });
        binding.mLiveDialogGift02.setOnClickListener((v) -> {
            onGift02Clicked(v);
        });
        binding.mLiveDialogGift03.setOnClickListener((v) -> {
            onGift03Clicked(v);
        });
        binding.mLiveDialogGift04.setOnClickListener((v) -> {
            onGift04Clicked(v);
        });

        LiveGiftSelCountAdapter adapter = new LiveGiftSelCountAdapter();
        binding.mLiveGiftCountRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.mLiveGiftCountRecyclerView.setLayoutManager(layoutManager);
        // The list background comes from the skin library, so it follows the current skin.
        binding.mLiveGiftCountRecyclerView.setBackgroundDrawable(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_live_gift_dialog_count_dark));

        // Each row is a count string; the "other amounts" row opens a custom count dialog instead.
        adapter.setOnItemClickListener((a, v, position) -> {
            onGiftCountSelected(adapter, a, v, position);
        });

        // Count strings keep the order of gift_count_list; a null list leaves the count menu
        // empty.
        List<String> giftCountList = new LinkedList<>();
        if (null != giftListDto) {
            if(null != giftListDto.gift_count_list){
                for (GiftCountVo giftCount : giftListDto.gift_count_list) {
                    giftCountList.add(giftCount.count);
                }
            }
            // Energy is a decimal value shown truncated: 12.9 appears as "12".
            binding.mLiveEnergyTxt.setText(String.valueOf((int)giftListDto.energy));
            if(null != giftListDto.give){
                // A count kept from an earlier opening wins; the server's default count is used
                // only when the static count is empty, for example after resetSelection.
                if(TextUtils.isEmpty(selectedCount)){selectedCount = giftListDto.give.count;}
                binding.mLiveGiftCountTxt.setText(selectedCount);
                binding.mLiveGiftSendBtn.setText(giftListDto.give.value);
            }
            //开始绑定礼物数据
            binding.mLiveDialogGift01.setVisibility(View.GONE);
            binding.mLiveDialogGift02.setVisibility(View.GONE);
            binding.mLiveDialogGift03.setVisibility(View.GONE);
            binding.mLiveDialogGift04.setVisibility(View.GONE);
            // All four slots are hidden first and only min(4, list size) are shown: a list of two
            // gifts shows slots 1 and 2, and gifts past the fourth are never displayed.
            if(null != giftListDto.gift_list){
                for(int i=0; i<4 && i<giftListDto.gift_list.size(); i++){
                    GiftBean mItemGift = giftListDto.gift_list.get(i);
                    switch (i){
                        case 0:
                            binding.mLiveDialogGift01.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.loadImage(mItemGift.image, binding.mLiveDialogGiftImg01);
                            binding.mLiveDialogGiftName01.setText(mItemGift.name);
                            // The gift price is formatted into the energy-coin string resource;
                            // slots 2 to 4 repeat this binding for their own views.
                            binding.mLiveDialogGiftEnergy01.setText(String.format(ResourceUtils.getString(R.string.how_many_energy_coin), mItemGift.price));
                            break;
                        case 1:
                            binding.mLiveDialogGift02.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.loadImage(mItemGift.image, binding.mLiveDialogGiftImg02);
                            binding.mLiveDialogGiftName02.setText(mItemGift.name);
                            binding.mLiveDialogGiftEnergy02.setText(String.format(ResourceUtils.getString(R.string.how_many_energy_coin), mItemGift.price));
                            break;
                        case 2:
                            binding.mLiveDialogGift03.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.loadImage(mItemGift.image, binding.mLiveDialogGiftImg03);
                            binding.mLiveDialogGiftName03.setText(mItemGift.name);
                            binding.mLiveDialogGiftEnergy03.setText(String.format(ResourceUtils.getString(R.string.how_many_energy_coin), mItemGift.price));
                            break;
                        case 3:
                            binding.mLiveDialogGift04.setVisibility(View.VISIBLE);
                            ImageLoaderHelper.loadImage(mItemGift.image, binding.mLiveDialogGiftImg04);
                            binding.mLiveDialogGiftName04.setText(mItemGift.name);
                            binding.mLiveDialogGiftEnergy04.setText(String.format(ResourceUtils.getString(R.string.how_many_energy_coin), mItemGift.price));
                            break;
                    }
                }
            }
        }
        adapter.setList(giftCountList);

        // -1 means nothing has been chosen yet. The default to slot 0 depends on the count list,
        // not the gift list, having entries. An index remembered from an earlier opening gets its
        // slot highlighted again.
        if(-1 == selectedGiftIndex){
            //默认显示第一个选中礼物
            if( adapter.getItemCount() > 0 ){
                selectedGiftIndex = 0;
                binding.mLiveDialogGift01.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
            }
        } else if(selectedGiftIndex == 0){
            binding.mLiveDialogGift01.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
        } else if(1 == selectedGiftIndex) {
            binding.mLiveDialogGift02.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
        } else if(2 == selectedGiftIndex) {
            binding.mLiveDialogGift03.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
        } else if(3 == selectedGiftIndex) {
            binding.mLiveDialogGift04.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
        }
    }


    /**
     * 赠送礼物数量匹配
     * @param giftCount 礼物数量
     */
    public void setGiftCount(int giftCount) {
        // Writes the static count, so the custom amount also shows the next time the dialog opens.
        this.selectedCount = giftCount+"";
        binding.mLiveGiftCountTxt.setText(selectedCount);
    }

    /**
     * 检测积分的状态和配置
     */
    public final boolean isPointActionEnabled() {
        // Reads cached app info first. With no cache, falls back to a saved int flag that must
        // equal 1. With a cache, it needs a points object whose action type is 1.
        RespAppInfo appInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
        if (appInfo == null) {
            return 1 == DataSaveUtils.getInstance().getIntOrDefault("key_preferences_point_action", 0);
        }
        return appInfo.getPoints() != null && 1 == appInfo.getPoints().getActionType();
    }

    public final String getPointsOtherUrl() {
        // Same source order as isPointActionEnabled; returns "" when the cached info has no points
        // object.
        RespAppInfo appInfo = (RespAppInfo) CacheHelper.getInstance().get("key_preferences_app_info");
        if (appInfo == null) {
            return DataSaveUtils.getInstance().getStringOrDefault("key_preferences_point_other", "");
        }

        return appInfo.getPoints() != null ? appInfo.getPoints().getOther() : "";
    }

    /**
     * 打开补充积分页
     */
    public final void openPointsWebPage() {
        String url = getPointsOtherUrl();
        // A null or empty URL opens nothing.
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The token, current time and theme name are appended, joined with "&" when the URL
        // already has a query and with "?" otherwise.
        String parameterUrl = url.contains("?")
                ? String.format("%s&token=%s&time=%s&theme=%s", url, UserManager.getInstance().getToken(),
                DateUtils.currentTimeMillis(), DeviceUtils2.getThemeStyleName())
                : String.format("%s?token=%s&time=%s&theme=%s", url, UserManager.getInstance().getToken(),
                DateUtils.currentTimeMillis(), DeviceUtils2.getThemeStyleName());
        // Logged-in users get the web view route with the task panel on; others are sent to the
        // login route, and the built URL goes unused.
        if (UserManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                    .withString("common_web_url", parameterUrl)
                    .withBoolean("common_web_delayed", false)
                    .withBoolean("key_common_web_show_task", true)
                    .navigation();
        } else {
            ILoginService iApiService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
            iApiService.goLogin(getActivity());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching stops presenter callbacks from reaching this fragment after its views are
        // gone.
        if (null != presenter) {
            presenter.detachView();
        }
        binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // The listener is told after the base dismissal handling runs.
        super.onDismiss(dialog);

        if (null != listener) {
            listener.onDismiss();
        }


    }

    /**
     * These presenter view callbacks are not used by this dialog and do nothing.
     */
    @Override
    public void onLiveInfoLoaded(BaseResponse<LiveBean> response) {
    }

    @Override
    public void onCommentsUpdated(String cursor, String commentData) {}

    @Override
    public void onCommentsAndGiftsLoaded(String heat, String shareNum, List<RespLiveCommentList> commentList, List<RespLiveCommentGift> giftList, int commentCursor, int giftCursor) {}

    @Override
    public void onPublishLiveResult(boolean published, String msg, String title, String cover, String description, Integer wid) {}

    /**
     * On success, looks up the sent gift by id and deducts price times count: price 10 and count 5
     * take an energy of 100 down to 50. It stops at the first match, and the dialog stays open if
     * no id matches. Any failure shows the insufficient-energy popup.
     */
    @Override
    public void onGiftSendResult(boolean giveStat, int giftId, int giftCount, String welcomeId) {
        if (giveStat) {
            if (null == giftListDto) {
                return;
            }
            for (GiftBean giftBean : giftListDto.gift_list) {
                if (giftBean.id == giftId) {
                    int totalConsume = giftBean.price * giftCount;
                    giftListDto.energy = giftListDto.energy - totalConsume;
                    binding.mLiveEnergyTxt.setText(String.valueOf((int) giftListDto.energy));
                    if (null != listener) {
                        listener.onGiftSent(giftBean, giftCount, welcomeId);
                    }
                    this.dismiss();
                    break;
                }
            }
        } else {
            showEnergyDialog(true);
        }
    }

    /**
     * Result of refreshEnergy. It is ignored when there is no gift data.
     */
    @Override
    public void showEnergyAmount(float newEnergy) {
        if (null == giftListDto) {
            return;
        }
        giftListDto.energy = newEnergy;
        binding.mLiveEnergyTxt.setText(String.valueOf((int) newEnergy));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh also requires a logged-in user; the flag is cleared either way so the next
        // resume does not fetch again unless another stop happens.
        if (needsRefresh && UserManager.getInstance().isLogin()) {
            Logger2.log(TAG,"刷新能量");
            presenter.refreshEnergy();
        }
        needsRefresh = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        needsRefresh = true;
    }

    @Override
    public void onBaseResponse(BaseResponse response) {
    }

    @Override
    public void showUserHomeInfo(UserHomeInfoBean response) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the count label again from the static count after the base setup.
        binding.mLiveGiftCountTxt.setText(selectedCount);
    }

    @Override
    public void showWorksDetail(boolean isSuccess, WorksDetailBean2 bean) {}


    /**
     * true shows a two-option popup whose first action only closes it and whose second closes it
     * and opens the points page; false opens the page at once.
     */
    public final void showEnergyDialog(boolean isPopup) {
        if (isPopup) {
            TwoOptionDialog energyDialog = new TwoOptionDialog(getActivity());
            energyDialog.setCanceledOutside(true);
            energyDialog.showDialog(ResourceUtils.getString(R.string.your_energy_is_insufficient),
                    (view) -> {
                        energyDialog.dismiss();
                    },
                    ResourceUtils.getString(R.string.common_cancel),
                    (view) -> {
                        onReplenishCancelled(energyDialog,view);
                    },
                    ResourceUtils.getString(R.string.replenish_energy),
                    ResourceUtils.getString(R.string.insufficient_energy),
                    true
            );
        } else {
            openPointsWebPage();
        }
    }



    /**
     * The link skips the popup and opens the points page directly.
     */
    private void onGetEnergyClicked(Object arg) throws Exception{
        showEnergyDialog(false);
    }



    /**
     * Logged-out users go to login. Otherwise a send needs a chosen slot within the gift list and
     * a count label made only of digits; it then fails locally when energy is below price times
     * count. Example: price 20 and count 3 need 60, so an energy of 59.5 shows the popup instead.
     */
    private void onSendGiftClicked(Object arg) throws Exception{
        if (!UserManager.getInstance().isLogin()) {
            ILoginService apiService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
            apiService.goLogin(getActivity());
        } else {
            if (selectedGiftIndex != -1 && selectedGiftIndex < giftListDto.gift_list.size()
                    && !TextUtils.isEmpty(binding.mLiveGiftCountTxt.getText())
                    && TextUtils.isDigitsOnly(binding.mLiveGiftCountTxt.getText())) {
                GiftBean targetGift = giftListDto.gift_list.get(selectedGiftIndex);
                int giftId = targetGift.id;
                // The count label is parsed here rather than read from selectedCount; a label
                // that is not a plain number sends nothing.
                int giftCount = Integer.parseInt(binding.mLiveGiftCountTxt.getText().toString());
                int price = targetGift.price;
                if (giftListDto.energy >= price * giftCount) {
                    // The receiver's uid and the live id come from the activity's works detail,
                    // and the uid must parse as an int.
                    WorksDetailBean2 works = ((LiveActivity) getActivity()).getWorksDetail();
                    int uid = Integer.parseInt(works.getUser().getUid());
                    String liveId = works.getId();
                    // Saved uid 42 at second 1000 gives the id "421000".
                    String welcomeId = DataSaveUtils.getInstance().getStringOrDefault("user_uid", "") + System.currentTimeMillis() / 1000; //欢迎信息的标识 用户id + 时间戳
                    presenter.sendGift(liveId, giftId, giftCount, uid, welcomeId);
                } else {
                    showEnergyDialog(true);
                }
            }
        }
    }

    /**
     * Any other row becomes the count directly. The "other amounts" row opens a count dialog and
     * hides the container while it is up; the container comes back on a pick or on that dialog's
     * dismissal, and a pick goes through setGiftCount. The count list is closed in both cases.
     */
    private void onGiftCountSelected(LiveGiftSelCountAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        String countTxt = adapter.getData().get(position);
        if (TextUtils.equals(ResourceUtils.getString(R.string.other_amounts),countTxt)) {
            LiveGiftCountDialogFragment fragment = LiveGiftCountDialogFragment.showDialog((AppCompatActivity) getActivity());
            fragment.setOnCountListener(new LiveGiftCountDialogFragment.OnCountListener() {
                @Override
                public void onCountSelected(int count) {
                    binding.mLiveDialogContainer.setVisibility(View.VISIBLE);

                    LiveGiftDialogFragment.this.setGiftCount(count);

                }

                @Override
                public void onDismiss() {
                    binding.mLiveDialogContainer.setVisibility(View.VISIBLE);
                }
            });
            binding.mLiveDialogContainer.setVisibility(View.GONE);
        }else {
            selectedCount = countTxt;
            binding.mLiveGiftCountTxt.setText(selectedCount);
        }
        //购买数量点击 隐藏选择列表
        binding.mLiveGiftCardView.setVisibility(View.GONE);
        binding.mLiveGiftCountBtn.setSelected(false);
    }

    /**
     * The button's selected state tracks whether the count list is open, and each tap flips both.
     * toggleCountCardOnTap does the same for the count button.
     */
    private void toggleCountCard(Object arg) throws Exception{
        if (binding.mLiveGiftCountBtn.isSelected()) {
            binding.mLiveGiftCardView.setVisibility(View.GONE);
        } else {
            binding.mLiveGiftCardView.setVisibility(View.VISIBLE);
        }
        binding.mLiveGiftCountBtn.setSelected(!binding.mLiveGiftCountBtn.isSelected());
    }

    private void toggleCountCardOnTap(Object arg) throws Exception{
        if (binding.mLiveGiftCountBtn.isSelected()) {
            binding.mLiveGiftCardView.setVisibility(View.GONE);
        } else {
            binding.mLiveGiftCardView.setVisibility(View.VISIBLE);
        }
        binding.mLiveGiftCountBtn.setSelected(!binding.mLiveGiftCountBtn.isSelected());
    }


    private void onBackgroundClicked(View v) {
        this.dismiss();
    }

    /**
     * Closes the count list and clears the toggle state so the next toggle opens it again.
     */
    private void onMainPanelClicked(View v) {
        binding.mLiveGiftCardView.setVisibility(View.GONE);
        binding.mLiveGiftCountBtn.setSelected(false);
    }

    /**
     * Each of the four slot handlers closes the count list, stores its own index in the static
     * selection, highlights its slot and clears the other three backgrounds.
     */
    private void onGift01Clicked(View v) {
        binding.mLiveGiftCardView.setVisibility(View.GONE);
        binding.mLiveGiftCountBtn.setSelected(false);
        selectedGiftIndex = 0;
        binding.mLiveDialogGift01.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
        binding.mLiveDialogGift02.setBackground(null);
        binding.mLiveDialogGift03.setBackground(null);
        binding.mLiveDialogGift04.setBackground(null);
    }

    private void onGift02Clicked(View v) {
        binding.mLiveGiftCardView.setVisibility(View.GONE);
        binding.mLiveGiftCountBtn.setSelected(false);
        selectedGiftIndex = 1;
        binding.mLiveDialogGift02.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
        binding.mLiveDialogGift01.setBackground(null);
        binding.mLiveDialogGift03.setBackground(null);
        binding.mLiveDialogGift04.setBackground(null);
    }

    private void onGift03Clicked(View v) {
        binding.mLiveGiftCardView.setVisibility(View.GONE);
        binding.mLiveGiftCountBtn.setSelected(false);
        selectedGiftIndex = 2;
        binding.mLiveDialogGift03.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
        binding.mLiveDialogGift01.setBackground(null);
        binding.mLiveDialogGift02.setBackground(null);
        binding.mLiveDialogGift04.setBackground(null);
    }

    private void onGift04Clicked(View v) {
        binding.mLiveGiftCardView.setVisibility(View.GONE);
        binding.mLiveGiftCountBtn.setSelected(false);
        selectedGiftIndex = 3;
        binding.mLiveDialogGift04.setBackground(SkinCompatResources.getInstance().getDrawable(R.drawable.bg_live_gift_dialog_give_dark));
        binding.mLiveDialogGift02.setBackground(null);
        binding.mLiveDialogGift03.setBackground(null);
        binding.mLiveDialogGift01.setBackground(null);
    }

    /**
     * 重置选中的礼物和数量
     */
    public static void resetSelection() {
        // Clears the static selection, so the next initViews falls back to slot 0 and the server's
        // default count.
        selectedGiftIndex = -1;
        selectedCount = "";
    }


    /**
     * Closes the popup first, then opens the points page.
     */
    private void onReplenishCancelled(TwoOptionDialog dialog,View ignored) {
        dialog.dismiss();
        openPointsWebPage();
    }

}
