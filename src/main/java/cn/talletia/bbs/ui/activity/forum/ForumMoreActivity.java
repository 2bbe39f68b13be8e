/*
 * Lists the user's own sections in a grid and opens the tapped one. onCreate binds a
 * SectionAdapter to the shared sections list, then loadSections posts a section_list request. Its
 * response appends resultMySection to that same list and notifies the adapter, so the grid redraws
 * from it. A tap goes through openSection, which picks the target screen from sub_section and the
 * section name and always passes the section's fid.
 */
package cn.talletia.bbs.ui.activity.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.BbsBaseAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.SectionListBean;
import cn.talletia.bbs.ui.activity.couple.CoupleBackActivity;
import cn.talletia.bbs.utils.OkHttpUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All of the user's sections ("更多" on the forum tab, mod=section_list, act=list); a tap opens a
 * section as the forum tab does.
 */
public class ForumMoreActivity extends BaseActivity {

    /**
     * The single list that both the adapter and the item click listener read, so a grid position
     * is also an index here. Only loadSections fills it, appending without clearing.
     */
    private final List<SectionListBean.MySectionBean> sections = new ArrayList<SectionListBean.MySectionBean>();
    private SectionAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forum_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTitle("我的版块");
        codingInit();
        GridView grid = find(GridView.class, R.id.forum_more_gv);
        // The adapter is given this list, so the later addAll followed by notifyDataSetChanged is
        // all it takes to refresh the grid.
        adapter = new SectionAdapter(this, sections);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openSection(sections.get(position));
            }
        });
        // Called once from onCreate. Each response is appended to sections rather than replacing
        // it.
        loadSections();
    }

    private void openSection(SectionListBean.MySectionBean section) {
        Intent intent;
        // Any sub_section other than "0", including null, opens SeedForumActivity with the section
        // name as "fName". For example, sub_section "3" goes there.
        if (!"0".equals(section.sub_section)) {
            intent = new Intent(this, SeedForumActivity.class);
            intent.putExtra("fName", section.name);
        } else if ("产品反馈".equals(section.name)) {
            intent = new Intent(this, CoupleBackActivity.class);
        } else {
            intent = new Intent(this, ForumSecondActivity.class);
        }
        // All three branches pass the section's "fid".
        intent.putExtra("fid", section.fid);
        goNextIntentActivity(intent);
    }

    private void loadSections() {
        // Turns the loading indicator on; both callbacks turn it off before doing anything else.
        codingTo(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "section_list");
        map.put("act", "list");
        map.put("uid", getUid());
        map.put("token", getToken());
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                codingTo(false);
                toast(String.valueOf(getResources().getText(R.string.no_internet)));
            }

            @Override
            public void onResponse(String response) {
                codingTo(false);
                try {
                    SectionListBean bean = new Gson().fromJson(response, SectionListBean.class);
                    // A missing resultMySection leaves the list as it is, though the adapter is
                    // still notified. A response that Gson cannot parse goes to the catch and
                    // shows 加载失败.
                    if (bean.resultMySection != null) {
                        sections.addAll(bean.resultMySection);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    toast("加载失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_iv_back) {
            back();
        }
    }

    private static class SectionAdapter extends BbsBaseAdapter<SectionListBean.MySectionBean> {

        SectionAdapter(Activity activity, List<SectionListBean.MySectionBean> list) {
            super(activity, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled. Icon, name and mark are set on every call, so a reused view
            // never keeps the previous item's content.
            if (convertView == null) {
                convertView = inflate(R.layout.item_section);
            }
            SectionListBean.MySectionBean item = getItem(position);
            loadImage(item.icon, (ImageView) convertView.findViewById(R.id.item_section_iv_icon));
            ((TextView) convertView.findViewById(R.id.item_section_tv_name)).setText(item.name);
            // The mark view is hidden for every item in this grid.
            convertView.findViewById(R.id.item_section_iv_mark).setVisibility(View.GONE);
            return convertView;
        }
    }
}
