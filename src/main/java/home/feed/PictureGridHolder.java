/*
 * Shows an entry's pictures in a nine-cell grid backed by PictureAdapter, and hides the grid when
 * the list is null or empty. Both constructors find the grid in the inflated content layout and
 * attach one divider decoration. bindContent installs a fresh adapter on each bind and opens a
 * full-screen preview of all pictures at the tapped index.
 */
package home.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.talletia.home.R;

import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.preview.ImagePreviewManager;
import com.norberex.preview.bean.ImageInfo;
import com.norberex.reuse.view.adapter.gridpicture.GridPictureRecyclerView;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;

import app.decoration.GridDividerDecoration;
import app.picture.PictureAdapter;
import app.support.CollectionUtils;

/**
 * 动态图片样式：多张图片，使用九宫格形式展示
 */
public class PictureGridHolder extends BaseFeedViewHolder {
    public GridPictureRecyclerView pictureGrid;
    public GridDividerDecoration itemDecoration;

    public PictureGridHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
        pictureGrid = findView(R.id.v_dynamic_content);
        pictureGrid.setVisibility(View.VISIBLE);
        // Added once here and not per bind, because each addItemDecoration call stacks another
        // decoration on the grid.
        itemDecoration = new GridDividerDecoration(context);
        pictureGrid.addItemDecoration(itemDecoration);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.home_item_focus_list_dynamic_picture;
    }

    @Override
    public void bindContent(RespFocusFlow dataBean) {
        if (dataBean == null) {
            return;
        }
        ArrayList<RespPicture> pictureList = dataBean.getPicture();
        if (CollectionUtils.isNotEmpty(pictureList)) {
            // A new adapter per bind carries nothing from the previous entry; the grid learns the
            // picture count before the adapter gets the list.
            PictureAdapter pictureAdapter = new PictureAdapter(1);
            pictureGrid.setAdapter(pictureAdapter);
            pictureGrid.setPictures(pictureList.size());
            pictureAdapter.setPictures(pictureList);
            pictureAdapter.setItemClickListener(new PictureAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int pos, RespPicture pic) {
                    // Builds the full list with sizes, thumbnail and origin URLs and response
                    // positions, opens at pos and tags it with entry id and author uid;
                    // pictureList is the one captured in this bind.
                    ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0, n = pictureList.size(); i < n; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setHeight(pictureList.get(i).getH());
                        info.setWidth(pictureList.get(i).getW());
                        info.setThumbnailUrl(ImageLoaderHelper.getThumbnailUrl(pictureList.get(i).getPic_url()));
                        info.setOriginUrl(ImageLoaderHelper.getOriginUrl(pictureList.get(i).getPic_url()));
                        //图片的原始Pos
                        info.setRespPos(pictureList.get(i).getPos());
                        imageInfoList.add(info);
                    }
                    ImagePreviewManager.getInstance().show(context, pos, imageInfoList, dataBean.getId(), dataBean.getUserInfo().getUid());
                }
            });
            // Set again explicitly because an earlier entry with no pictures may have hidden the
            // grid.
            pictureGrid.setVisibility(View.VISIBLE);
        } else {
            pictureGrid.setVisibility(View.GONE);
        }
    }

    /**
     * 多传入一个topicId，先调用setTopicFromId，其余与上一个构造方法相同
     * @param context Context
     * @param parent ViewGroup
     * @param layoutId int
     * @param topicId String
     */
    public PictureGridHolder(Context context, ViewGroup parent, int layoutId, String topicId) {
        // Same setup as the three-argument constructor. setTopicFromId runs only after the base
        // constructor has inflated the content stub and called the abstract hooks.
        super(context, parent, layoutId);
        setTopicFromId(topicId);
        pictureGrid = findView(R.id.v_dynamic_content);
        pictureGrid.setVisibility(View.VISIBLE);
        itemDecoration = new GridDividerDecoration(context);
        pictureGrid.addItemDecoration(itemDecoration);
    }

    /**
     * Static accessor for the holder's context.
     */
    public static Context getContext(PictureGridHolder holder) {
        return holder.context;
    }
}
