package cn.talletia.bbs.adapter;

import cn.talletia.bbs.ui.activity.beta.SubBetaCoupBugActivity;

import java.util.List;

/**
 * Uploaded pictures of the beta bug report; the delete mark calls removeAttachment(position).
 */
public class PictureGridAdapter extends ImageGridAdapter {

    public PictureGridAdapter(SubBetaCoupBugActivity activity, List<String> urls) {
        super(activity, urls, activity::removeAttachment);
    }
}
