package app.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorlenia.login.contracts.ResetPasswordContracts;

import org.jetbrains.annotations.NotNull;

import app.mvp.LifecyclePresenter;

/**
 * Presenter for password reset, driven by the owner's lifecycle.
 */
public interface ResetPasswordPresenter2 extends LifecyclePresenter<ResetPasswordContracts.IView> {

    /**
     * Receives all events, so create and destroy also reach this method.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

    /**
     * New password of the account whose e-mail code was checked.
     */
    void resetPasswordByEmail(String email, String newPassword);

    /**
     * New password of the account whose SMS code was checked; areaCode without "+".
     */
    void resetPasswordByPhone(String phone, String newPassword, String areaCode);
}
