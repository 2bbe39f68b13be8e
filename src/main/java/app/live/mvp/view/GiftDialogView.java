package app.live.mvp.view;

import com.dorlenia.live.contact.LiveContract;

/**
 * The gift dialog as a view of LivePresenter, with one callback of its own.
 */
public interface GiftDialogView extends LiveContract.IView {

    void onCommentsUpdated(String cursor, String commentData);
}
