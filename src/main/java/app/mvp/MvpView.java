/*
 * View side of MVP: it supplies a Context and shows a dialog or hides loading.
 */
package app.mvp;

import android.content.Context;

/**
 * MVP View
 */
public interface MvpView {
    Context getContext();
    void showDialog(String title, String message);
    void hideLoading();
}
