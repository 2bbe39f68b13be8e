/*
 * Shows a list of trial activity cards and opens the trial detail screen when one is tapped.
 * Binding fills the image and title and, for items of type "2", the stock, description,
 * participant count and a status label chosen from act_status. While an open activity has two days
 * or fewer left, a per-row main-thread countdown from CountdownHelper runs in the time text. Its
 * Handler is stored on the holder so the next bind of that holder can cancel it, and
 * handleCountdownFinished switches the label to closed when the countdown reports its end.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespUserRecommendAct;
import com.dorlenia.user.R;

import java.util.List;

import resource.ResourceUtils;
import app.support.CountdownHelper;

/**
 * Description : （试用活动）
 */
public class TrialActiveAdapter extends RecyclerView.Adapter<TrialActiveAdapter.TrialActiveViewHolder> {
    public LayoutInflater inflater;
    public List<RespUserRecommendAct.ActiveData> items;
    public Context context;

    public TrialActiveAdapter(Context context, List<RespUserRecommendAct.ActiveData> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;

    }

    /**
     * 处理倒计时结束消息的静态方法
     * @param holder ViewHolder实例
     * @param msg 接收到的消息
     * @return 是否处理了倒计时结束消息
     */
    public static boolean handleCountdownFinished(TrialActiveAdapter.TrialActiveViewHolder holder, Message msg) {
        // 10102 is the code CountdownHelper sends to its callback once the end time has passed;
        // any other code is left unhandled and reported as false.
        if (msg.what == 10102) { //倒计时结束 已关闭
            if (holder != null && holder.actionText != null) {
                // Only the action label changes; the time text keeps whatever it last showed.
                holder.actionText.setText(ResourceUtils.getString(R.string.closed));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull TrialActiveViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 清理旧的倒计时Handler，防止复用问题
        if (holder.countdownHandler != null) {
            // A recycled holder may still own the previous item's countdown, which would keep
            // ticking into leftTimeText; removing all its callbacks and messages stops it before
            // the new item is bound.
            holder.countdownHandler.removeCallbacksAndMessages(null);
            holder.countdownHandler = null;
        }

        // Only the first row gets a 12 dp left inset; the else branch resets the padding because
        // this holder may have shown row 0 before.
        if (holder.getLayoutPosition() == 0) {
            holder.contentLayout.setPadding(DeviceUtils2.dpToPx(12.0F), 0,0, 0);
        } else {
            holder.contentLayout.setPadding(0, 0, 0, 0);
        }
        // The product image is preferred, falling back to img when product_img is null or empty.
        ImageLoaderHelper.loadRoundedImage(TextUtils.isEmpty(items.get(position).getProduct_img())?items.get(position).getImg():items.get(position).getProduct_img(), holder.coverImage, 2.0F);
        holder.productName.setText(items.get(position).getTitle());
        // Only type "2" gets its detail fields set; for any other type the detail views keep what
        // a previous bind left. type must not be null, since switching on a null String throws.
        switch (items.get(position).getType()){
            case "2"://试用
                holder.infoContainer.setVisibility(View.VISIBLE);
                holder.ratingBar.setVisibility(View.GONE);
                holder.scoreText.setVisibility(View.GONE);
                holder.productNumText.setText(items.get(position).getProduct_num());
                holder.leftLabel.setText(items.get(position).getActive_desc());
                // act_status "0", "1" and "2" choose not started, open and closed; any other value
                // leaves the label, counts and time text unchanged.
                if(TextUtils.equals("0",items.get(position).getAct_status())){
                    holder.actionText.setText(ResourceUtils.getString(R.string.common_has_not_started));
                    holder.joinNumText.setText("");
                }else if(TextUtils.equals("1",items.get(position).getAct_status())){
                    holder.actionText.setText(ResourceUtils.getString(R.string.application));
                    holder.joinNumText.setText(ResourceUtils.getString(R.string.common_people_participated,items.get(position).getVoid_apple_num()));
                    // end_at and server_time are parsed as whole seconds, so a null or non-numeric
                    // value throws NumberFormatException. The day count uses the server's time,
                    // while the countdown below runs against the device clock.
                    int day = getRemainingDays(Long.parseLong(items.get(position).getEnd_at()),Long.parseLong(items.get(position).getServer_time()));
                    // More than two whole days left shows a day count; two or fewer switch to a
                    // live countdown. Example: end_at minus server_time of 200000 seconds gives 2
                    // days, so the countdown starts.
                    if (day > 2){
                        holder.leftTimeText.setText(ResourceUtils.getString(R.string.common_left_days,day));
                    } else {
                        // end_at is turned into milliseconds for CountdownHelper, and the returned
                        // Handler is kept so the next bind of this holder can cancel it.
                        holder.countdownHandler = CountdownHelper.startCountdown(
                            holder.leftTimeText,
                            null,
                            null,
                            1000 * Long.parseLong(items.get(position).getEnd_at()),
                            msg -> handleCountdownFinished(holder, msg)
                        );
                    }
                }else if(TextUtils.equals("2",items.get(position).getAct_status())){
                    holder.actionText.setText(ResourceUtils.getString(R.string.closed));
                    holder.joinNumText.setText(ResourceUtils.getString(R.string.common_people_participated,items.get(position).getCount()));
                }
                break;
        }

        // The item is read at the position captured at bind time when tapped; only type "2"
        // navigates, passing the item id and type to the trial detail route.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (items.get(position).getType()) {
                    case "2":
                        //试用
                        ARouter.getInstance().build("/active/TrialActiveActivity").withString("topic_detail_id",items.get(position).getId()).withString("key_topic_detail_type", items.get(position).getType()).navigation();
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public TrialActiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TrialActiveViewHolder(inflater.inflate(R.layout.my_item_trial_active, parent, false));
    }

    public static class TrialActiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView productName;
        public ConstraintLayout infoContainer;
        public TextView productNumText;
        public TextView leftLabel;
        public TextView leftTimeText;
        public RatingBar ratingBar;
        public TextView scoreText;
        public TextView joinNumText;
        public TextView actionText;
        public ConstraintLayout contentLayout;
        /**
         * The countdown owned by this holder, or null when none runs; only onBindViewHolder sets
         * and clears it.
         */
        public Handler countdownHandler;

        public TrialActiveViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.img_cover);
            productName = itemView.findViewById(R.id.tv_product_name);
            infoContainer = itemView.findViewById(R.id.container_info);
            productNumText = itemView.findViewById(R.id.tv_product_num);
            leftLabel = itemView.findViewById(R.id.tv_left);
            leftTimeText = itemView.findViewById(R.id.tv_left_time);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            scoreText = itemView.findViewById(R.id.tv_product_score);
            joinNumText = itemView.findViewById(R.id.tv_join_num);
            actionText = itemView.findViewById(R.id.tv_get);
            contentLayout = itemView.findViewById(R.id.cl_content);
        }
    }

    //获取剩余天数
    public final int getRemainingDays(long endTime,  long serverTime) {
        // Both times are in seconds; the difference is taken in milliseconds and floored to whole
        // days. Any difference of one day or less, negatives included, returns 0: exactly 86400 s
        // gives 0, and 200000 s gives 2, since 200000000 / 86400000 is about 2.31.
        long diffTime = (endTime * 1000) - (serverTime * 1000);
        long day = 24 * 60 * 60 * 1000;
        if (diffTime > day) {
            return  (int)(diffTime/day);
        }
        return 0;
    }
}
