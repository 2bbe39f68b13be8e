/*
 * Presenter contract for the LotteryDrawContracts view: besides the three callbacks the androidx
 * lifecycle library dispatches, it has loadData, which fetches a draw result by goods and activity
 * id, and getLotteryInfo, which reads that result back, so getLotteryInfo returns a result only
 * after a load has finished.
 */
package activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.dorlenia.active.contract.LotteryDrawContracts;
import com.dorlenia.basebean.resp.RespWinLotteryCode;

import org.jetbrains.annotations.NotNull;

/**
 * LotteryDrawLifecycle
 */
public interface LotteryDrawLifecycle extends LifecyclePresenter<LotteryDrawContracts.IView> {
    /**
     * Runs when the observed owner reaches ON_CREATE.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    /**
     * Runs on ON_DESTROY, the owner's final event.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

    /**
     * ON_ANY delivers every event here, create and destroy included.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    /**
     * The draw result last loaded, or null.
     */
    RespWinLotteryCode getLotteryInfo();

    /**
     * Loads the draw result of the product's lottery.
     */
    void loadData(String goodsId, String activityId);
}
