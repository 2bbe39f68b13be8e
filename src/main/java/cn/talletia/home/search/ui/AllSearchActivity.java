/*
 * Runs a search screen that swaps between a hot-search fragment, a content-results fragment and a
 * plain keyword row, based on the text in the search view. Typing non-blank text shows the keyword
 * row. Tapping that row or pressing the search key posts event 32 on EventBus; this same activity
 * receives it in onEvent, records it in history when the login flag allows, and passes it to
 * performSearch. Pressing search on an empty box posts event 38 with the hint text instead, which
 * searches by the injected category. The scan button asks for camera plus media or storage
 * permission and opens the QR scanner, and onActivityResult sends the decoded JSON either to a
 * detail page or to the scan-login page.
 */
package cn.talletia.home.search.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import cache.CacheHelper;

import cn.talletia.home.R;
import cn.talletia.home.databinding.HomeActivityAllSearchBinding;
import cn.talletia.home.search.contract.AllSearchContracts;
import cn.talletia.home.search.presenter.AllSearchPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.zxing.zxing.android.CaptureActivity;
import com.norberex.zxing.zxing.bean.ZxingConfig;
import com.dorlenia.basebean.bean.ScanInfoBean;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.widget.searchview.OnCancelClickListener;
import com.dorlenia.common.widget.searchview.OnInputChangeListener;
import com.dorlenia.common.widget.searchview.OnSearchClearListener;

import holder.Holder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.support.JsonUtils;

import org.greenrobot.eventbus.Subscribe;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import resource.ResourceUtils;

/**
 * description ：搜索activity
 * <p>
 * use arouter  String of context is "/home/AllSearchActivity";
 */
@Route(path = "/home/AllSearchActivity")
public class AllSearchActivity extends BaseBindingActivity<HomeActivityAllSearchBinding, AllSearchContracts.IView, AllSearchPresenter> implements AllSearchContracts.IView, View.OnClickListener {
    /**
     * Both fragments are created in initView and added once to the container R.id.fl; after that,
     * switchFragment only hides and shows them.
     */
    public HotSearchFragment hotSearchFragment;
    public ContentSearchFragment contentSearchFragment;
    @Autowired(name = "key_home_search_type")
    public int searchType;
    @Autowired(name = "key_home_search_result")
    public String searchResult;
    @Autowired(name = "key_home_search_category")
    public String searchCategory;//搜索分类 wiki 内容 code
    /**
     * Set only by switchFragment's hot and content branches; showing the keyword row leaves it
     * naming the fragment shown before.
     */
    public Fragment currentFragment;
    /**
     * Raw text from the search view, kept untrimmed: emptiness checks trim it, but the posted
     * search uses it exactly as typed.
     */
    public String keyword = "";
    /**
     * Matched in onActivityResult to recognise the scanner's result.
     */
    public int scanRequestCode = 111;

    @Override
    public boolean isEventBusEnabled() {
        // onEvent depends on EventBus delivery of the 32 and 38 events that this same screen
        // posts.
        return true;
    }


    @SuppressLint("AutoDispose")
    @Override
    public void onClick(View v) {
        // Tapping the content area outside the input takes focus away from the search view.
        if (v == binding.contentRl) {
            binding.searchView.lostFocus();
        } else if (v == binding.backImg) {
            // The back image is visible only while results are shown, and it returns to hot
            // search.
            switchFragment(hotSearchFragment);
        } else if (v == binding.tvSearchKey) {
            // Posting the event instead of calling performSearch sends the tap through onEvent, so
            // the keyword is also written to history.
            EventBus.getDefault().post(new Holder<>(32, keyword));
        } else if (v == binding.scanImg){
            // On Android 13 and later, image-media permission replaces external-storage read;
            // apart from that, both branches behave the same.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                XXPermissions.with(activity).permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean isAll) {
                        // A denial opens this app's system settings page and shows a
                        // no-camera-permission toast.
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        ToastUtils.showShort(ResourceUtils.getString(R.string.no_camera_permission));
                    }
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        // isAll is true only when every requested permission was granted; a
                        // partial grant is handled like a denial.
                        if (isAll) {
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            config.setReactColor(R.color.c1);
                            config.setFullScreenScan(false);
                            intent.putExtra("zxingConfig", config);
                            // The scan result comes back in onActivityResult under
                            // scanRequestCode.
                            startActivityForResult(intent, scanRequestCode);
                        } else {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            ToastUtils.showShort(ResourceUtils.getString(R.string.no_camera_permission));
                        }
                    }
                });
            } else {
                // 存储权限
                XXPermissions.with(activity).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean isAll) {
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        ToastUtils.showShort(ResourceUtils.getString(R.string.no_camera_permission));
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        if (isAll) {
                            Intent intent = new Intent(activity, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            config.setReactColor(R.color.c1);
                            config.setFullScreenScan(false);
                            intent.putExtra("zxingConfig", config);
                            startActivityForResult(intent, scanRequestCode);
                        } else {
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            ToastUtils.showShort(ResourceUtils.getString(R.string.no_camera_permission));
                        }
                    }
                });
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored, and resultCode is not checked.
        if (requestCode == scanRequestCode && data != null) {
            ScanInfoBean scanInfoBean = null;
            // Scanned text that is not valid JSON for ScanInfoBean is logged and leaves
            // scanInfoBean null, so handling stops without a message.
            try {
                scanInfoBean = JsonUtils.fromJson(data.getStringExtra("codedContent"), ScanInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (scanInfoBean == null) {
                return;
            }
            // Any type other than "login", including null, opens a detail page through the login
            // service with the content id; a login code opens the scan result page with the code.
            if (!TextUtils.equals("login", scanInfoBean.getType())) {
                ((ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation()).goDetailNavigation(activity, scanInfoBean.getType(), "", scanInfoBean.getContentId());
            } else {
                ARouter.getInstance().build("/user/ScanResultActivity").withString("key_scan_code", scanInfoBean.getCode()).navigation();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);
        // The toolbar is hidden, so the search bar gets a top margin equal to the status-bar
        // height; the cast requires searchLin to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.searchLin.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        binding.searchLin.setLayoutParams(layoutParams);
        // Both fragments receive the injected searchType, which is 0 when the extra was absent.
        hotSearchFragment = HotSearchFragment.createWithType(searchType);
        contentSearchFragment = ContentSearchFragment.newInstance(searchType);
        currentFragment = hotSearchFragment;
        addFragments();
        binding.searchView.setCancelText(ResourceUtils.getString(R.string.common_cancel));
        // searchResult serves as the hint text and also as the fallback query posted with event 38
        // when search is pressed on an empty box.
        if (searchResult != null) {
            binding.searchView.setHintText(searchResult);
        }

    }

    /**
     * Removes any HotSearchFragment or ContentSearchFragment the manager already holds, for
     * example ones restored on recreation, before adding the new pair, so the container never
     * holds duplicates.
     */
    public final void addFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HotSearchFragment || f instanceof ContentSearchFragment) {
                ft.remove(f);
            }
        }
        ft.add(R.id.fl, hotSearchFragment);
        ft.add(R.id.fl, contentSearchFragment);
        ft.hide(contentSearchFragment);
        ft.show(currentFragment);
        // Commits synchronously so both fragments are attached when this returns; allowing state
        // loss avoids an exception if state was already saved.
        ft.commitNowAllowingStateLoss();
    }



    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.contentRl.setOnClickListener(this);
        binding.scanImg.setOnClickListener(this);
        binding.backImg.setOnClickListener(this);
        binding.tvSearchKey.setOnClickListener(this);

        // A runnable posted to a view runs only after the view is attached, and here it opens the
        // keyboard and takes focus 500 ms after setup.
        binding.searchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.searchView);
                binding.searchView.getFocus();
            }
        }, 500);
        binding.searchView.setOnCancelClickListener(new OnCancelClickListener() {
            @Override
            public void onClickListener(View v) {
                // Cancel closes the screen.
                finish();
            }
        });
        binding.searchView.setOnSearchClearListener(new OnSearchClearListener() {
            @Override
            public void onClearListener(View view) {
                //刷新为热搜
                switchFragment(hotSearchFragment);
            }
        });
        binding.searchView.setOnInputChangeListener(new OnInputChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit picks the view again: empty or whitespace-only text shows hot search,
                // and anything else shows the keyword row labelled with the text, so typing "a"
                // and deleting it goes hot, then row, then hot.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword.trim())) {
                    switchFragment(hotSearchFragment);
                } else {
                    // null selects the keyword row; switchFragment commits only when the row was
                    // hidden, so later keystrokes just update the label.
                    switchFragment(null);
                    binding.tvSearchKey.setText(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.searchView.getInputView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; event is
                // null for a plain keyboard action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Real text posts event 32 with it, whitespace-only text shows an
                    // empty-content toast, and a fully empty box posts event 38 with searchResult,
                    // which may be null.
                    if (!TextUtils.isEmpty(keyword.trim())) {
                        EventBus.getDefault().post(new Holder<>(32, keyword));
                    } else {
                        if (!TextUtils.isEmpty(keyword)) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.search_content_is_empty));
                        } else {
                            EventBus.getDefault().post(new Holder<>(38, searchResult));
                        }
                    }
                    // Returning true consumes the action so the keyboard does not handle it as
                    // well.
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Shows one of three states. null shows the keyword row with both fragments hidden; any
     * HotSearchFragment shows hot search with the scan button; any ContentSearchFragment shows
     * results with the back button. The branches use this activity's own fragment fields, not the
     * argument.
     */
    public final void switchFragment(Fragment fragment) {
        FragmentManager fmg = getSupportFragmentManager();
        FragmentTransaction ft = fmg.beginTransaction();
        if (null == fragment) {
            // Only the first null call after another state shows the row and hides the fragments;
            // later null calls leave the transaction uncommitted.
            if (binding.llSearch.getVisibility() == View.GONE) {
                binding.llSearch.setVisibility(View.VISIBLE);
                ft.hide(hotSearchFragment);
                ft.hide(contentSearchFragment);
                ft.commitNowAllowingStateLoss();
            }
            return;
        }
        if (fragment instanceof HotSearchFragment) {
            currentFragment = hotSearchFragment;
            binding.llSearch.setVisibility(View.GONE);
            binding.backImg.setVisibility(View.GONE);
            binding.scanImg.setVisibility(View.VISIBLE);
            binding.searchView.getFocus();
            ft.hide(contentSearchFragment);
            ft.show(hotSearchFragment);
            ft.commitNowAllowingStateLoss();
        }
        if (fragment instanceof ContentSearchFragment) {
            currentFragment = contentSearchFragment;
            binding.llSearch.setVisibility(View.GONE);
            binding.backImg.setVisibility(View.VISIBLE);
            binding.scanImg.setVisibility(View.GONE);
            ft.hide(hotSearchFragment);
            ft.show(contentSearchFragment);
            ft.commitNowAllowingStateLoss();
            // Unlike the hot-search branch, which takes focus, the results branch drops focus
            // after the commit.
            binding.searchView.lostFocus();
        }
    }

    public final void performSearch(boolean isNeedPosition, String searchKeyword) {
        // Read before switching, because switchFragment below always sets currentFragment to the
        // results fragment.
        boolean wasContent = currentFragment instanceof ContentSearchFragment;
        binding.searchView.getInputView().setText(searchKeyword);
        /* show content and hide hot search Fragment */
        switchFragment(contentSearchFragment);
        // -1 means no tab was chosen, so ContentSearchFragment falls back to refreshing the page
        // it is showing.
        int category = -1;
        // A search from event 38 with a category jumps to that category's tab, and parseInt throws
        // if the category is not numeric. A search made while results were already visible keeps
        // the current tab; any other search passes true.
        if (isNeedPosition && !TextUtils.isEmpty(searchCategory)) {
            contentSearchFragment.search(searchKeyword, Integer.parseInt(searchCategory), true);
        } else if (wasContent) {
            contentSearchFragment.search(searchKeyword, category, false);
        } else {
            contentSearchFragment.search(searchKeyword, category, true);
        }
        binding.searchView.lostFocus();
    }

    @Subscribe
    public void onEvent(Holder holder) {
        // Event 32 carries a typed or tapped keyword, event 38 the empty-box search with the hint
        // text; other ids are ignored.
        if (holder.getEventId() == 32) {
            /* 记录当前热搜历史 */
            if (DataSaveUtils.getInstance().getIntOrDefault("is_login", 0) == 2) {
                List<String> historyKey = null;
                // searchType 0 uses the home history list and 2 the product list; any other type
                // gets a fresh list that is never saved.
                if (searchType == 0) {
                    historyKey = (List<String>) CacheHelper.getInstance().get("key_preferences_home_search_history");
                } else if (searchType == 2) {
                    historyKey = (List<String>) CacheHelper.getInstance().get("key_preferences_product_search_history");
                }
                if (historyKey == null) {
                    historyKey = new ArrayList<>();
                }
                // Passing the list through a LinkedHashSet keeps the first occurrence of each
                // entry in its original order, so [a, b] plus a stays [a, b] and a repeated
                // keyword does not move.
                historyKey.add((String) holder.getPayload());
                Set<String> set = new LinkedHashSet<>();
                set.addAll(historyKey);
                historyKey.clear();
                historyKey.addAll(set);
                if (searchType == 0) {
                    CacheHelper.getInstance().put("key_preferences_home_search_history", historyKey);
                } else if (searchType == 2) {
                    CacheHelper.getInstance().put("key_preferences_product_search_history", historyKey);
                }
            }
            // The search runs whether or not history was saved.
            performSearch(false, (String) holder.getPayload());
        } else if (holder.getEventId() == 38) {
            performSearch(true, (String) holder.getPayload());
        }
    }

    @Override
    public AllSearchContracts.IView getMvpView() {
        return this;
    }

    @Override
    public AllSearchPresenter getPresenter() {
        // A new presenter is created on each call.
        return new AllSearchPresenter();
    }

    @Override
    public HomeActivityAllSearchBinding createContentBinding() {
        return HomeActivityAllSearchBinding.inflate(getLayoutInflater());
    }
}
