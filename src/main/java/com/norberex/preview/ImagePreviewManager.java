/*
 * Builds a full-screen dialog in code for each show call: a black FrameLayout holding a ViewPager2
 * over the pictures and a counter TextView at the bottom centre. The adapter makes one full-size
 * ImageView per page and loads it with Glide; every ImageView's click listener dismisses the
 * dialog, and a page callback rewrites the counter. The list is copied first, so later changes to
 * the caller's list do not reach the pager.
 */
package com.norberex.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.norberex.preview.bean.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens pictures full screen: swipe between them, "n/total" at the bottom, a tap closes.
 * The pictures are ImageInfo items (the thumbnail shows until the original has loaded) or plain
 * URL strings.
 */
public class ImagePreviewManager {

    /**
     * Holds no state; every show call builds its own dialog and views.
     */
    private static final ImagePreviewManager INSTANCE = new ImagePreviewManager();

    public static ImagePreviewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Same as {@link #show(Context, int, List)}; the content id and the author's uid name whose
     * pictures these are and are not needed by the preview itself.
     */
    public void show(Context context, int index, List<?> images, String contentId, String uid) {
        show(context, index, images);
    }

    public void show(Context context, int index, List<?> images) {
        // Nothing opens for a null context or a null or empty list, which also keeps the clamp
        // below from ever seeing a size of zero.
        if (context == null || images == null || images.isEmpty()) {
            return;
        }
        final List<Object> items = new ArrayList<>(images);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager2 pager = new ViewPager2(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 32 dp converted to pixels, e.g. 64 px at density 2.0.
        indicatorParams.bottomMargin = (int) (32 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorParams);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // FIT_CENTER scales the whole picture into the page without cropping, leaving
                // black bars where the aspect ratios differ.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                Object item = items.get(position);
                if (item instanceof ImageInfo) {
                    ImageInfo info = (ImageInfo) item;
                    Glide.with(imageView).load(info.getOriginUrl())
                            .thumbnail(Glide.with(imageView).load(info.getThumbnailUrl()))
                            .into(imageView);
                } else {
                    // Any item that is not an ImageInfo is handed to Glide as
                    // String.valueOf(item), so a null entry becomes the text "null".
                    Glide.with(imageView).load(String.valueOf(item)).into(imageView);
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the first page reads 1/total.
                indicator.setText((position + 1) + "/" + items.size());
            }
        });
        // Clamps index into 0..size-1, e.g. index 7 with 3 items opens position 2 and index -1
        // opens position 0; false skips the scroll animation.
        pager.setCurrentItem(Math.max(0, Math.min(items.size() - 1, index)), false);
        // Fills the counter for the opening page directly from the pager's current item.
        indicator.setText((pager.getCurrentItem() + 1) + "/" + items.size());
        dialog.setContentView(root);
        dialog.show();
    }
}
