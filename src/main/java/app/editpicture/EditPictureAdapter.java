/*
 * Shows picked photos and videos as square grid cells, with a trailing add cell while fewer than
 * maxCount items are picked. Binding picks a source file for each item (crop, compression or
 * filter) and toggles the video and GIF badges. It also wires click handlers that report the
 * holder's current adapter position to listeners set by the host. The host supplies the list
 * through setList, and removeItem keeps the add cell in step when an item is deleted.
 */
package app.editpicture;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.edit.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

/**
 * describe: 编辑照片适配器
 **/

public class EditPictureAdapter extends RecyclerView.Adapter<EditPictureAdapter.PictureViewHolder> {

    public Context context;
    public LayoutInflater inflater;

    public OnItemClickListener2 itemClickListener;//item click
    public OnItemLongClickListener2 itemLongClickListener;//item long click
    public OnCoverClickListener coverClickListener;//cover
    public OnDeleteClickListener deleteClickListener;//delete
    public OnAddClickListener addClickListener;//add
    /**
     * 照片被选中的数据
     */
    public LocalMedia selectedMedia;
    /**
     * Upper limit on picked items; the add cell disappears once the list reaches it.
     */
    public int maxCount = 9;
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Read once at construction and used to size the cells in onBindViewHolder.
     */
    public int screenWidth;

    public EditPictureAdapter(Context context, OnAddClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = listener;

        screenWidth = DeviceUtils2.getDisplayWidth(context);
    }


    public List<LocalMedia> getData() {
        // Returns a fresh empty list when mediaList is null, so anything written to it in that
        // case is not kept.
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 9: 3 items give 4 cells, with the add cell at position 3. 9 items
        // give 9 cells and no add cell.
        return mediaList.size() < maxCount ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            // Type 1 marks the add cell and type 2 a media cell; onBindViewHolder branches on
            // these values.
            return 1;
        } else {
            return 2;
        }
    }

    public final boolean isAddItem(int position) {
        // The add cell sits just past the last media item, so when shown it is always last.
        return position == mediaList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull PictureViewHolder holder, int position) {

        ViewGroup.LayoutParams layoutParams = holder.layout.getLayoutParams();
        // Cells are square, with a side of a third of (screen width minus dp_48). For example, a
        // 1080 px screen with 144 px for dp_48 gives 312 px per side.
        layoutParams.height = (screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_48)) / 3;
        layoutParams.width = (screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_48)) / 3;
        holder.layout.setLayoutParams(layoutParams);
        if (getItemViewType(position) == 1) {
            //set add
            holder.image.setImageResource(R.drawable.shape_add_picture);
            // Calls the listener passed to the constructor. INVISIBLE hides the delete icon but
            // keeps its space in the layout.
            holder.image.setOnClickListener(v -> addClickListener.onAddClick());
            holder.deleteIcon.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == 2) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // Deletion is left to deleteClickListener, which receives the adapter position at
            // click time.
            holder.deleteIcon.setOnClickListener(v -> EditPictureAdapter.this.onDeleteClick(holder, v));
            LocalMedia media = mediaList.get(position);
            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                final String path;
                Object data;
                // Source choice: a crop without compression gives the crop path, any compression
                // gives the compressed path, and otherwise the original path is used.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                    data = path;
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                    data = path;
                } else {
                    // 原图
                    path = media.getPath();
                    data = path;
                }
                // Filter paths override the chosen source. Without them, an uncropped,
                // uncompressed path that PictureMimeType.isContent accepts is loaded as a parsed
                // Uri instead of a string.
                if (TextUtils.isEmpty(media.getFilterPath()) && TextUtils.isEmpty(media.getFilterCutPath())) {
                    // 没有滤镜路径 加载普通图片或压缩过图片
                    if (PictureMimeType.isContent(path)
                            && !media.isCut() && !media.isCompressed()) {
                        data = Uri.parse(path);
                    }
                    ImageLoaderHelper.loadImage(data, holder.image);
                } else {
                    // 加载裁剪滤镜图 或滤镜图
                    if (media.isCut() && !TextUtils.isEmpty(media.getFilterCutPath())) {
                        ImageLoaderHelper.loadFilterImage(media.getFilterCutPath(), holder.image);
                    } else {
                        ImageLoaderHelper.loadFilterImage(media.getFilterPath(), holder.image);
                    }
                }
                // Listeners are attached only if set before binding; one set later takes effect
                // only after a rebind.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> EditPictureAdapter.this.onItemClick(holder, v));
                }
                if (itemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(v -> EditPictureAdapter.this.onItemLongClick(holder, v));
                }
                // Video items show the cover text and video icon, and GIF items show the tag.
                // Other media hide all three, which clears state left on a recycled holder.
                holder.coverText.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
                holder.videoIcon.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
                holder.gifTag.setVisibility(PictureMimeType.isGif(media.getMimeType()) ? View.VISIBLE : View.GONE);
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    if (coverClickListener != null) {
                        holder.coverText.setOnClickListener(v -> EditPictureAdapter.this.onCoverClick(media, v));
                    }
                    // For video, this second load into the same image uses the cover if one is
                    // set, otherwise the original path.
                    ImageLoaderHelper.loadRoundImage(TextUtils.isEmpty(media.getCover()) ? media.getPath() : media.getCover(), holder.image
                            , 4.0F
                            , null
                            , false);

                } else if (PictureMimeType.isGif(media.getMimeType())) {
                    holder.gifTag.setText("GIF");
                }
            }
        }

    }

    @NotNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches item
        // views itself.
        View view = inflater.inflate(R.layout.edit_item_layout_edit_picture, parent, false);
        return new PictureViewHolder(view);
    }

    public void setMaxCount(int maxCount) {
        // Takes effect the next time the count is queried; no refresh is triggered here.
        this.maxCount = maxCount;
    }

    public void setSelectedMedia(LocalMedia selectedMedia) {
        // Only a non-null value triggers a full rebind; passing null clears the field without
        // refreshing.
        this.selectedMedia = selectedMedia;
        if (this.selectedMedia != null) {
            notifyDataSetChanged();
        }
    }


    /**
     * Positions of -1 or past the end are ignored. The range refresh rebinds from pos onward; for
     * example, removing index 2 of 5 refreshes positions 2 to 5. Removing from a full list brings
     * the add cell back at the end.
     */
    public void removeItem(int pos) {
        if (pos != -1 && mediaList.size() > pos) {
            // Captured before removal, because the removal changes the size this test reads.
            boolean wasFull = mediaList.size() >= maxCount;
            mediaList.remove(pos);
            notifyItemRemoved(pos);
            if (wasFull) {
                notifyItemInserted(mediaList.size());
            }
            notifyItemRangeChanged(pos, mediaList.size());
        }
    }

    public void setOnCoverClickListener(OnCoverClickListener coverClickListener) {
        this.coverClickListener = coverClickListener;
    }


    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private void onCoverClick(LocalMedia media, View view) {
        coverClickListener.onCoverClick(media);
    }

    private void onDeleteClick(PictureViewHolder holder, View view) {
        if (deleteClickListener != null) {
            // Read at click time, so earlier removals are accounted for. It can be -1
            // (RecyclerView.NO_POSITION), which removeItem ignores.
            int adapterPosition = holder.getAdapterPosition();
            deleteClickListener.onDelete(adapterPosition);
        }
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list by reference, so later edits by either side are shared; no
        // refresh is issued.
        this.mediaList = list;
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Layout
         */
        public ConstraintLayout layout;
        /**
         * 添加的图片
         */
        public ImageView image;
        /**
         * 删除
         */
        public ImageView deleteIcon;
        /**
         * 封面
         */
        public TextView coverText;
        /**
         * video icon
         */
        public ImageView videoIcon;
        /**
         * GIF 标签
         */
        public TextView gifTag;

        /**
         * Looks up all six child views once per holder from the inflated item layout.
         */
        public PictureViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.cl_dynamic_picture_layout);
            image = itemView.findViewById(R.id.iv_dynamic_select_pic);
            deleteIcon = itemView.findViewById(R.id.iv_dynamic_icon_pic_del);
            coverText = itemView.findViewById(R.id.tv_dynamic_video_cover);
            videoIcon = itemView.findViewById(R.id.iv_dynamic_video_icon);
            gifTag = itemView.findViewById(R.id.tv_dynamic_media_tag);
        }


    }

    public interface OnCoverClickListener {
        void onCoverClick(LocalMedia media);
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public void setItemLongClickListener(OnItemLongClickListener2 itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;

    }

    private boolean onItemLongClick(PictureViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        itemLongClickListener.onItemLongClick(holder, adapterPosition, v);
        // Returning true consumes the long press, so the click listener does not fire as well.
        return true;
    }

    public interface OnItemLongClickListener2 {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    private void onItemClick(PictureViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        // Arguments are passed view first, then position, which is the reverse of the long-click
        // listener's order.
        itemClickListener.onItemClick(v, adapterPosition);
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }
}
