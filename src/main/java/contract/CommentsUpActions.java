/*
 * Declares the publish call and a content setter for a presenter bound to a CommentsUpContracts
 * view.
 */
package contract;

import androidx.annotation.Nullable;

import com.dorlenia.basebean.entity.LocalMediaEntity;
import com.norberex.reuse.comments.contracts.CommentsUpContracts;
import com.norberex.reuse.share.bean.RespPerson;

import java.util.List;

import app.mvp.LifecyclePresenter;

/**
 * Presenter that publishes a comment or reply.
 */
public interface CommentsUpActions extends LifecyclePresenter<CommentsUpContracts.IView> {

    /**
     * Only commentId, mediaList and remindList are marked nullable; content and toId carry no such
     * mark.
     */
    void submit(String content, int toId, @Nullable Integer commentId, @Nullable List<LocalMediaEntity> mediaList, @Nullable List<RespPerson> remindList);

    void setContent(String content);
}
