/*
 * A singleton that stores the user's work drafts as one JSON list string under "key_works_draft"
 * in DataSaveUtils. Each operation reads the whole list through getDrafts, changes it in memory
 * and writes the complete list back as JSON. saveDraft enforces a count rule by opening dialog
 * screens instead of saving. addDraft and moveDraftToFront write without that check.
 */
package draft;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.common.R;

import java.util.ArrayList;
import java.util.List;

import app.support.JsonUtils;
import log.Logger2;
import resource.ResourceUtils;

public class DraftManager {

    public static DraftManager getInstance() {
        return DraftManager.InstanceHolder.getInstance();
    }

    /**
     * 静态内部类持有单例
     *
     */
    public static class InstanceHolder {
        /**
         * JVM class initialisation creates this exactly once, on the first getInstance call,
         * without explicit locking.
         */
        public static final DraftManager instance = new DraftManager();

        public static DraftManager getInstance() {

            return instance;
        }
    }

    /**
     * 获取所有草稿
     *
     * @return drafts
     */
    public List<WorkDraft> getDrafts() {
        Logger2.debug("hc_tag" + DataSaveUtils.getInstance().getString("key_works_draft"));
        // The result comes straight from JsonUtils.parseList; saveDraft and addDraft replace a
        // null result with an empty list.
        return JsonUtils.parseList(DataSaveUtils.getInstance().getString("key_works_draft"), WorkDraft.class);
    }

    /**
     * 移除指定下标的草稿
     *
     * @param position 草稿下标
     */
    public void removeDraft(int position) {
        // A null list or an out-of-range position throws inside this try, is caught, and leaves
        // the stored drafts unchanged.
        try {
            List<WorkDraft> drafts = getDrafts();
            if (drafts.size() == 0) {
                return;
            }
            drafts.remove(position);
            DataSaveUtils.getInstance().put("key_works_draft", GsonUtils.toJson(drafts));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存草稿
     *
     * @param workDraft 要保存的草稿
     */
    public void saveDraft(Context context, WorkDraft workDraft) {
        try {
            List<WorkDraft> drafts = getDrafts();
            if (drafts == null) {
                drafts = new ArrayList<>();
            } else if (drafts.size() >= 2 && drafts.size() < 5) {
                ARouter.getInstance()
                        .build("/reuse/DraftDoubleDialogActivity")
                        .withObject("key_edit_draft_data", workDraft)
                        .navigation(context);
                return;
            } else if (drafts.size() >= 5) {
                ARouter.getInstance()
                        .build("/reuse/DraftDialogActivity")
                        .navigation(context);
                return;
            }
            drafts.add(workDraft);
            Logger2.log("hc_tag", GsonUtils.toJson(drafts));
            DataSaveUtils.getInstance().put("key_works_draft", GsonUtils.toJson(drafts));
            ToastUtils.showShort(ResourceUtils.getString(R.string.draft_save_to_my_work));
        } catch (JSONException e) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.draft_save_fail));
        }
    }

    /**
     * Appends and saves with no count check, unlike saveDraft.
     */
    public void addDraft(WorkDraft workDraft) {
        try {
            List<WorkDraft> drafts = getDrafts();
            if (drafts == null) {
                drafts = new ArrayList<>();
            }
            drafts.add(workDraft);
            DataSaveUtils.getInstance().put("key_works_draft", GsonUtils.toJson(drafts));
            ToastUtils.showShort(ResourceUtils.getString(R.string.draft_save_to_my_work));
        } catch (JSONException e) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.draft_save_fail));
        }
    }

    /**
     * Replaces the entry at position with the given draft and moves it to index 0, for example [A,
     * B, C] with position 2 and C' gives [C', A, B]; it returns false for an empty or null list,
     * and an out-of-range position throws because nothing catches it here.
     */
    public boolean moveDraftToFront(int position, WorkDraft workDraft) {
        List<WorkDraft> drafts = getDrafts();
        if (drafts != null && drafts.size() > 0) {
            drafts.remove(position);
            drafts.add(0, workDraft);
            DataSaveUtils.getInstance().put("key_works_draft", GsonUtils.toJson(drafts));
            return true;
        } else {
            return false;
        }
    }

}
