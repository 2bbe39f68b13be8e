/*
 * Shows pictures in a RecyclerView. When viewMode is 1 and the list holds exactly one picture, it
 * uses one large single-picture holder; otherwise every item gets a square grid holder.
 * setMaxWidth must be called before holders are created, because each new holder copies that
 * width. setPictures replaces the list and rebinds every item.
 */
package app.picture;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.basebean.resp.RespPicture;

import java.util.ArrayList;

public class PictureAdapter extends RecyclerView.Adapter<PictureViewHolder> {

    public Context context;
    public ArrayList<RespPicture> pictures;
    public int maxWidth;
    public OnItemClickListener2 itemClickListener;
    public int viewMode;

    public PictureAdapter(int viewMode) {
        this.viewMode = viewMode;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is made, and it is what the
        // holder inflates with.
        context = parent.getContext();

        // viewType selects the holder kind (1 = single picture); maxWidth must be set beforehand.
        if (viewType == 1) {
            return new SinglePictureViewHolder(context, maxWidth);
        } else {
            return new MultiPictureViewHolder(context, maxWidth);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        // Bind is only asked for when getItemCount is above zero, so the list is non-null here.
        holder.bind(position, pictures.get(position), itemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // With viewMode 1, one picture gives type 1; three pictures give type 0 at every position,
        // and any other viewMode always gives 0.
        return viewMode == 1 && pictures.size() == 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return pictures == null ? 0 : pictures.size();
    }

    public void setPictures(ArrayList<RespPicture> pictures) {
        // The list is kept as given rather than copied, so later edits to it only show after
        // another notify call.
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setMaxWidth(int maxWidth) {
        // No notify is made here, so only holders created after this call get the new width.
        this.maxWidth = maxWidth;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, RespPicture picture);
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
