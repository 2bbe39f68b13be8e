/*
 * Provides the edit module's service: showCarryOnEdit builds a two-option dialog about the comment
 * cached under "key_comments_content", and init does nothing.
 */
package com.dorlenia.edit.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.service.IEditService;
import com.norberex.edit.R;

import cache.CacheHelper;
import resource.ResourceUtils;

/**
 * Edit module service: offers to continue the comment left unfinished (kept under
 * "key_comments_content"), or drops it.
 */
@Route(path = "/edit/EditServiceImpl")
public class EditServiceImpl implements IEditService {

    /**
     * Needs no set-up, because the service keeps no state.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void showCarryOnEdit(Activity activity) {
        TwoOptionDialog dialog = new TwoOptionDialog(activity);
        dialog.setOptions(ResourceUtils.getString(R.string.continue_to_edit_the_last_activity),
                v -> {
                    // This choice discards the cached comment text, so a later visit starts empty.
                    CacheHelper.getInstance().remove("key_comments_content");
                    dialog.dismiss();
                },
                ResourceUtils.getString(R.string.do_not_continue),
                v -> {
                    dialog.dismiss();
                    // This choice keeps the cache and opens the comment publish screen, using the
                    // activity as context.
                    ARouter.getInstance().build("/edit/PublishCommentsActivity").navigation(activity);
                },
                ResourceUtils.getString(R.string.do_continue), true);
    }
}
