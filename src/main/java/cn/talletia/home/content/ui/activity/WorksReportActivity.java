/*
 * Screen for reporting a work, news item or post: initData asks the presenter for report
 * categories, which arrive in showReportList and fill a selectable list whose taps set
 * selectedIndex. The user adds a note, with a remaining-characters counter, and picks images
 * through a picker whose result comes back to onActivityResult under request code 188. The commit
 * button builds the params map from the chosen category, the note and reportType, then hands it
 * and the selected images to the presenter. onReportSuccess closes the screen, and onReportFailed
 * only hides the loading dialog. initListener uses imageAdapter, which initView creates, so
 * initView has to run first.
 */
package cn.talletia.home.content.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.PictureSelectHelper;

import skin.support.content.res.SkinCompatResources;

import cn.talletia.home.content.adapter.CategoryAdapter;
import cn.talletia.home.content.adapter.ReportImageAdapter;

import click.DebouncedClickListener;

import cn.talletia.home.R;
import cn.talletia.home.content.contract.WorkReportContracts;
import cn.talletia.home.content.presenter.WorkReportPresenter;
import cn.talletia.home.databinding.HomeActivityWorksReportBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespReportList;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.response.BaseResponse;

import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/WorksReportActivity")
public class WorksReportActivity extends BaseBindingActivity<HomeActivityWorksReportBinding, WorkReportContracts.IView, WorkReportPresenter>
        implements WorkReportContracts.IView, View.OnClickListener {


    /**
     * Only ever appended to in this class, so every showReportList call adds to what is already
     * shown.
     */
    public ArrayList<RespReportList> reportList       = new ArrayList<>();
    public    CategoryAdapter        categoryAdapter;//tag
    /**
     * Index into categoryAdapter's data that is read at submit; it starts at 0, so the first
     * category is sent when the user taps none.
     */
    public    int                    selectedIndex    = 0;//当前选择的第几个tag
    public    ReportImageAdapter     imageAdapter;//图片
    /**
     * Created once in initView and reused by each submit, so each key holds the value from the
     * latest submit that set it.
     */
    public    HashMap<String, Object> params;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    /**
     * The injector passes these initial values as fallbacks, so they apply when the launching
     * intent lacks the extra.
     */
    @Autowired(name = "key_content_id")
    public int    contentId  = -1;//内容id
    @Autowired(name = "key_news_another_id")
    public String anotherId  = "";//资讯id
    @Autowired(name = "key_report_type")
    public int    reportType = 1;//举报类型
    /**
     * The four type values are compared with reportType to pick the title, and the content_id and
     * report_type sent on submit.
     */
    public int typeWorkReport = 1;//作品举报
    public int typeNews       = 2;//资讯举报
    public int typeContent    = 3;
    public int typeDynamicReport    = 4;//动态举报
    /**
     * This class uses it only for the counter text and its colour.
     */
    public int maxWords             = 200;//输入框可以输入的最大字数


    @Override
    public void initListener() {
        super.initListener();
        imageAdapter.setOnItemClickListener(itemClickListener);
        binding.tvCommitReport.setOnClickListener(new DebouncedClickListener(this));

        binding.etInputWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //字数变化，计数器跟着变化
                binding.tvWordsNum.setText(String.valueOf(maxWords - s.length()));
                //字数到达上限后改变颜色
                if (s.length() == maxWords) {
                    binding.tvWordsNum.setTextColor(SkinCompatResources.getColor(activity, R.color.c29));
                } else {
                    binding.tvWordsNum.setTextColor(SkinCompatResources.getColor(activity, R.color.c4));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Resizes the window when the keyboard opens instead of letting the keyboard cover the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setStatusBarStyle(DeviceUtils2.isLightTheme());
        // News reports, content reports and any other type share the generic report title.
        if (reportType == typeWorkReport) {
            setTitleSubject(ResourceUtils.getString(R.string.work_report));
        } else if (reportType == typeDynamicReport) {
            setTitleSubject(ResourceUtils.getString(R.string.dynamic_report));
        } else {
            setTitleSubject(ResourceUtils.getString(R.string.report));
        }

        params = new HashMap<>();
        categoryAdapter = new CategoryAdapter(this,
                new CategoryAdapter.OnCategoryChangeListener() {
                    @Override
                    public void onCategoryChanged(int index) {
                        selectedIndex = index;
                        // Pushes the new index back so the adapter's highlight matches what submit
                        // will send.
                        categoryAdapter.setSelectedIndex(selectedIndex);
                    }
                });
        binding.rec.setLayoutManager(new LinearLayoutManager(this));
        binding.rec.setAdapter(categoryAdapter);

        imageAdapter = new ReportImageAdapter(this);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        // Selected images show as a horizontal strip.
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        binding.reportImgRv.setLayoutManager(manager2);
        binding.reportImgRv.setAdapter(imageAdapter);
        imageAdapter.setAddPicListener(addPicListener);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.etInputWords.setTextCursorDrawable(SkinCompatResources.getDrawable(this,R.drawable.common_cursor_color));
        }
    }


    @Override
    public WorkReportPresenter getPresenter() {
        return new WorkReportPresenter();
    }


    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // Reapplies the status bar colours and redraws the images so both follow the new theme.
        setStatusBarStyle(lightMode);
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public WorkReportContracts.IView getMvpView() {
        return this;
    }

    @Override
    public HomeActivityWorksReportBinding createContentBinding() {
        return HomeActivityWorksReportBinding.inflate(getLayoutInflater());
    }

    /**
     * Each setSystemUiVisibility call replaces the whole flag set, so the later call overwrites
     * LAYOUT_STABLE; with lightMode true only LIGHT_STATUS_BAR is left.
     */
    public final void setStatusBarStyle(boolean lightMode) {
        Window window = getWindow();
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (lightMode) {
            window.setStatusBarColor(SkinCompatResources.getColor(activity, R.color.c9));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(SkinCompatResources.getColor(activity, R.color.c9_dark));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The categories come back through showReportList.
        getCreatedPresenter().loadReportList();
    }

    public ReportImageAdapter.OnAddPicListener addPicListener =
            new ReportImageAdapter.OnAddPicListener() {
                @Override
                public void onAddPic() {
                    // Passes the current selection into the picker; 188 is the request code that
                    // onActivityResult matches.
                    PictureSelectHelper.getInstance()
                            .openImagesWithList(activity,
                                    imageAdapter.getSelectList(),
                                    188);
                }
            };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and other request codes; an empty pick leaves the earlier
        // selection in place, while a non-empty one replaces it.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                imageAdapter.setSelectList(list);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    public ReportImageAdapter.OnItemClickListener itemClickListener =
            new ReportImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Opens a preview of the selected images, starting at the tapped one.
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(false)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, imageAdapter.getSelectList());
                }
            };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit_report) {
            // Without loaded categories there is nothing for selectedIndex to point at, so the tap
            // does nothing.
            if (categoryAdapter.getData() == null || categoryAdapter.getData().size() == 0) {
                return;
            }
            params.put("cate_id", categoryAdapter.getData().get(selectedIndex).getId());
            params.put("notes", binding.etInputWords.getText().toString());
            // Type 1 or 4 sends contentId with report_type 0, type 2 sends anotherId with 3, and
            // type 3 sends contentId with 1; any other type puts neither key.
            if (reportType == typeWorkReport || reportType == typeDynamicReport) {
                //作品、动态举报
                params.put("content_id", contentId);
                params.put("report_type", 0);
            } else if (reportType == typeNews) {
                //资讯举报
                params.put("content_id", anotherId);
                params.put("report_type", 3);
            } else if (reportType == typeContent) {
                params.put("content_id", contentId);
                params.put("report_type", 1);
            }
            // The loading dialog is hidden by onReportSuccess or onReportFailed.
            showLoading(ResourceUtils.getString(R.string.detail_repost_submit));
            getCreatedPresenter().reportWithMedia(params, imageAdapter.getSelectList(), 1);
        }
    }

    @Override
    public void showReportList(List<RespReportList> data) {
        reportList.addAll(data);
        categoryAdapter.updateData(false, reportList);
    }

    @Override
    public void onReportFailed() {
        // The entered note, category and images stay, so the user can submit again.
        hideLoading();
    }

    @Override
    public void onReportSuccess(BaseResponse model) {
        hideLoading();
        finish();
    }
}
