/*
 * Lets the user type extra domains into a list, pick one, and switch the app's base URL to it.
 * initView builds the adapter that initListener then wires up, so initView must run first. A row
 * tap stores the chosen entry in the shared selected field. The confirm button reads that field,
 * applies and saves the URL, clears the image caches and restarts from the splash screen.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norberex.basecore.constants.BaseApplication;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityDomainSwitchBinding;

import com.norberex.basecore.util.DataSaveUtils;

import org.jetbrains.annotations.NotNull;

@Route(path = "/user/DomainSwitchActivity")
public class DomainSwitchActivity extends BaseUIActivity<MyActivityDomainSwitchBinding> {

    /**
     * Created in initView and dereferenced in initListener, so it is null until initView has run.
     */
    public DomainAdapter adapter;

    @Override
    public MyActivityDomainSwitchBinding createContentBinding() {
        return MyActivityDomainSwitchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.btnDomainAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming and then removing every space means input such as " a b.com " becomes
                // "ab.com". Input made only of spaces therefore counts as empty.
                String domain = binding.etDomainInput.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(domain)) {
                    ToastUtils.showShort("域名不能为空");
                    return;
                }
                // Every added entry gets the same fixed key label, so rows differ only by value;
                // duplicate domains are allowed.
                DomainEntry domainEntry = new DomainEntry();
                domainEntry.setKey("自增");
                domainEntry.setValue(domain);
                adapter.addData(domainEntry);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rebinds every row through notifyDataSetChanged before the tapped entry is
                // recorded as the selection.
                DomainSwitchActivity.this.adapter.refresh(position);
                selected = DomainSwitchActivity.this.adapter.getData().get(position);
            }
        });
        binding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a row has been tapped and that row has a non-null value.
                if (selected != null && selected.getValue() != null) {
                    // Apply the new base URL, then restart from the splash screen
                    try {
                        // The URL is set in memory and also saved under a preference key. Any
                        // exception from these steps, the cache clears or the navigation lands in
                        // the catch and only shows a toast.
                        BaseApplication.getInstance().setBaseUrl(selected.getValue());
                        DataSaveUtils.getInstance().put("key_preferences_base_url", selected.getValue());
                        ImageLoaderHelper.clearMemoryCache(activity);
                        ImageLoaderHelper.clearDiskCache(activity);
                        Object splash = ARouter.getInstance().build("/app/splashActivity").navigation();
                        // The object returned by the splash navigation is the one activity kept
                        // open. Every other tracked activity is finished, so the app is left on a
                        // fresh splash screen.
                        BaseApplication.getInstance().getActivityManager().finishAllExcept((Activity) splash);
                    } catch (Exception e) {
                        ToastUtils.showShort("请输入合法域名！");
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        setTitleSubject("域名切换");


        binding.rvDomainList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        adapter = new DomainAdapter();
        binding.rvDomainList.setAdapter(adapter);

    }

    /**
     * Holds the last tapped entry. It stays null until a tap, which keeps the confirm button
     * inert.
     */
    public DomainEntry selected;


    public static class DomainAdapter extends BaseQuickAdapter<DomainEntry, BaseViewHolder> {
        public DomainAdapter() {
            super(R.layout.my_item_domain);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, DomainEntry item) {
            helper.setText(R.id.tv_domain_key, item.getKey());
            helper.setText(R.id.tv_domain_value, item.getValue());
        }

        /**
         * Ignores the position and redraws the whole list.
         */
        public void refresh(int position) {
            notifyDataSetChanged();
        }
    }


    public static class DomainEntry {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
