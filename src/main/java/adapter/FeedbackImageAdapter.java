/*
 * Shows the picked pictures in a RecyclerView, followed by one trailing add cell while fewer than
 * MAX are held. The add cell calls AddPicListener, a picture tap calls OnItemClickListener with
 * the picture's current position, and the delete button removes that picture from images.
 * getItemCount and onBindViewHolder share one rule: position images.size() is the add cell, so the
 * count is size + 1 below MAX. addImages and the delete button both change images and then redraw
 * the whole list.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.dorlenia.user.databinding.MyItemFeedbackImgBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a feedback, at most four, each with a delete button, and an "add" cell while there is room.
 */
public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.Holder> {
    /**
     * MAX caps both addImages and the item count, so at 4 pictures the add cell disappears.
     */
    public static final int MAX = 4;

    public interface AddPicListener {
        void onAddPic();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    /**
     * getImages returns this live list, so changes made through it skip the limit and need a
     * notify to show.
     */
    public final List<LocalMedia> images = new ArrayList<>();
    public AddPicListener addPicListener;
    public OnItemClickListener itemClickListener;

    public FeedbackImageAdapter(Context context) {
        this.context = context;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    /** Adds the pictures up to the limit. */
    public void addImages(List<LocalMedia> added) {
        // Pictures past the limit are dropped silently, in order: with 3 held and 2 added, only
        // the first of the two is kept.
        for (LocalMedia media : added) {
            if (images.size() < MAX) {
                images.add(media);
            }
        }
        notifyDataSetChanged();
    }

    public void setAddPicListener(AddPicListener listener) {
        addPicListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(MyItemFeedbackImgBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // getItemCount only creates this slot while below MAX. Holders are reused, so each branch
        // sets the delete button's visibility and the click listener again.
        if (position == images.size()) {
            holder.binding.myFeedbackDelete.setVisibility(View.GONE);
            // Resets the image because a reused holder may still show a picture.
            holder.binding.myFeedbackImgAdd.setImageResource(com.dorlenia.user.R.drawable.my_ic_add_picture);
            holder.binding.myFeedbackImgAdd.setOnClickListener(v -> {
                if (addPicListener != null) {
                    addPicListener.onAddPic();
                }
            });
            return;
        }
        LocalMedia media = images.get(position);
        ImageLoaderHelper.loadImage(media.getPath(), holder.binding.myFeedbackImgAdd);
        holder.binding.myFeedbackDelete.setVisibility(View.VISIBLE);
        holder.binding.myFeedbackImgAdd.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after earlier removals.
                itemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.binding.myFeedbackDelete.setOnClickListener(v -> {
            // The full redraw brings the add cell back once the count drops below MAX.
            images.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Example: 2 pictures give 3 items, the last being the add cell; 4 pictures give 4 items
        // and no add cell.
        return images.size() < MAX ? images.size() + 1 : images.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final MyItemFeedbackImgBinding binding;

        public Holder(MyItemFeedbackImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
