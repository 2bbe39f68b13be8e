/*
 * Wraps an adapter item-click listener and forwards a click only if at least one second has passed
 * since the previous forwarded one, dropping quicker repeats whichever item they hit.
 */
package click;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Description: 防抖点击Item监听
 */
public class DebouncedItemClickListener implements OnItemClickListener{

    public final OnItemClickListener delegate;
    /**
     * Fixed at one second here; unlike the view listener, it cannot be changed per instance.
     */
    public  final long intervalMillis = 1000;
    public  long lastClickTime = 0;


    public DebouncedItemClickListener(OnItemClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,@NonNull  View view, int position) {
        if (System.currentTimeMillis() - lastClickTime >= intervalMillis) {
            delegate.onItemClick(adapter,view,position);
            // Stamped only after forwarding; because lastClickTime starts at 0, the first click
            // goes through.
            lastClickTime = System.currentTimeMillis();
        }
    }
}
