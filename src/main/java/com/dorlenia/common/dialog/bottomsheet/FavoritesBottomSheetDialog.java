/*
 * Lets the user put a content into one of their favorites lists, or create a new list first.
 * initViews wires the list, the buttons and a FavoritesPresenter. onViewReady asks the presenter
 * for the lists, and the presenter answers through the FavoritesContracts.IView callbacks below.
 * Creating or deleting a list, or receiving a collection, reloads the lists. A successful add is
 * reported to the FeedListener, and the sheet then dismisses itself.
 */
package com.dorlenia.common.dialog.bottomsheet;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorlenia.basebean.resp.RespCollection;
import com.dorlenia.basebean.resp.RespFavoritesData;
import com.dorlenia.basebean.resp.RespFavoritesList;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.common.R;
import com.dorlenia.common.adapter.FavoritesListAdapter;
import com.dorlenia.common.databinding.CommonDialogFavoritesBinding;
import com.dorlenia.common.dialog.AddFavoritesTypeDialog;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;
import com.dorlenia.common.presenter.FavoritesPresenter;
import com.dorlenia.common.presenter.contracts.FavoritesContracts;

import listener.FeedListener;

/**
 * Sheet for collecting a content into one of the user's favorites lists: the lists (the first is
 * checked), a button to create a list, cancel and confirm. After the content is added the
 * listener hears it (onItemSelected(contentId, 1) for a detail page, onFocusFlowResult for a
 * feed row) and the sheet closes; closing the sheet calls the listener's onDismiss.
 */
public class FavoritesBottomSheetDialog extends BaseBottomSheetDialogFragment implements FavoritesContracts.IView {

    /**
     * Id sent to the presenter as the content to collect. It is taken from focusFlow when the
     * feed-row constructor is used.
     */
    private String contentId;
    /**
     * Feed row index, handed back with onFocusFlowResult. It stays -1 for the detail-page
     * constructor.
     */
    private int position = -1;
    /**
     * Non-null only with the feed-row constructor; it decides which listener method
     * onFavoriteAddedOrRemoved calls.
     */
    private RespFocusFlow focusFlow;
    private FeedListener feedListener;
    private CommonDialogFavoritesBinding binding;
    private FavoritesListAdapter adapter;
    private FavoritesPresenter presenter;

    /**
     * The Fragment framework needs a no-argument constructor to recreate the sheet. Through it the
     * fields keep their defaults: contentId null, position -1, no listener.
     */
    public FavoritesBottomSheetDialog() {
    }

    public FavoritesBottomSheetDialog(String contentId, FeedListener listener) {
        this.contentId = contentId;
        this.feedListener = listener;
    }

    /**
     * focusFlow must not be null, since its id is read at once.
     */
    public FavoritesBottomSheetDialog(int position, RespFocusFlow focusFlow, FeedListener listener) {
        this.position = position;
        this.focusFlow = focusFlow;
        this.contentId = focusFlow.getId();
        this.feedListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_favorites;
    }

    @Override
    public void initViews(View view) {
        binding = CommonDialogFavoritesBinding.bind(view);
        adapter = new FavoritesListAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        // A tap only moves the check mark; nothing is saved until the confirm button.
        adapter.setOnItemClickListener((a, v, itemPosition) -> adapter.setCheckedPosition(itemPosition));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.ivCreateFavorites.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            // The chosen type is ignored; only the name reaches the presenter. Its reply arrives
            // in onFavoriteAdded.
            new AddFavoritesTypeDialog(getActivity()).showCreate((name, type) -> presenter.addFavorite(name), 0);
        });
        binding.tvSure.setOnClickListener(v -> {
            // With no lists loaded there is no row to read, so confirm does nothing.
            if (adapter.getData().isEmpty()) {
                return;
            }
            RespFavoritesData checked = adapter.getItem(adapter.getCheckedPosition());
            // The checked list's id, the content and type 1 go to the presenter. The result comes
            // back through onFavoriteAddedOrRemoved.
            presenter.addOrRemoveFavorite(checked.getId(), contentId, 1);
        });
        // The presenter is created after the listeners, but they only use it on a later click.
        presenter = new FavoritesPresenter();
        bindPresenter(presenter, this);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Relies on initViews having created and bound the presenter.
        presenter.loadFavorites();
    }

    @Override
    public void showFavoritesList(RespFavoritesList data) {
        // Replaces the whole list each time, so each reload shows the server's current lists.
        adapter.setList(data.getList());
    }

    /**
     * The content was added to the checked list.
     */
    @Override
    public void onFavoriteAddedOrRemoved() {
        if (feedListener != null) {
            if (focusFlow != null) {
                feedListener.onFocusFlowResult(position, focusFlow);
            } else {
                feedListener.onItemSelected(contentId, 1);
            }
        }
        // Dismissing also runs onDismiss below, so the listener hears onDismiss after the result.
        dismiss();
    }

    /**
     * A new list was created: the lists are loaded again.
     */
    @Override
    public void onFavoriteAdded() {
        presenter.loadFavorites();
    }

    @Override
    public void showCollection(RespCollection data) {
        presenter.loadFavorites();
    }

    @Override
    public void onFavoriteDeleted() {
        presenter.loadFavorites();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (feedListener != null) {
            feedListener.onDismiss();
        }
    }
}
