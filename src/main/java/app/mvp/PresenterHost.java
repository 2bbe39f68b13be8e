/*
 * Gives access to a screen's presenter and view, with matching generic types.
 */
package app.mvp;

/**
 * MVP PresenterHost
 */
public interface PresenterHost<V extends MvpView, P extends LifecyclePresenter<V>> {
    P getPresenter();

    V getMvpView();
}
