/*
 * Declares the article editor presenter for EditArticleContract.IView. Setters gather post
 * settings such as cover URL or media, original flag, location, publish mode, shop column, circle
 * and activity. Converters turn rich editor blocks and ranked products into strings, and publish,
 * saveDraft, loadDraft and uploadImages start the editor's actions. The lifecycle callbacks are
 * annotated for a lifecycle observer.
 */
package app.edit.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.edit.bean.entity.RichEditorBlock;
import com.dorlenia.edit.contract.EditArticleContract;

import draft.WorkDraft;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EditArticlePresenter2 extends LifecyclePresenter<EditArticleContract.IView> {
    String getDividerHtml();

    void publish();

    boolean hasOriginalPermission();

    void setCover(String url);

    void setOriginalFlag(String flag);

    void setLocation(String location);

    void saveDraft(boolean fromDraft);

    void setPublishMode(int mode);

    /**
     * getCoverMedia and setCoverMedia pair with setCover, which takes a URL string instead of a
     * LocalMedia item.
     */
    LocalMedia getCoverMedia();

    void checkOriginalPermission();

    void setCoverMedia(LocalMedia media);

    List<String> getOriginalContents();

    void setShopColumn(RespShopTopicSubColumn shopColumn);

    String getOriginalTitle();

    RespRankProducts getRankProducts();

    /**
     * Takes the products as an argument rather than reading getRankProducts, so any
     * RespRankProducts value can be formatted.
     */
    String formatProducts(RespRankProducts rankProducts);

    void loadDraft(WorkDraft draft, int draftIndex);

    String convertBlock(RichEditorBlock block);

    List<String> getAvailUrls();

    RespSearchListCircleList getCircleList();

    void setCircleList(RespSearchListCircleList circle);

    void uploadImages(List<LocalMedia> images);

    void setActivity(RespActInfo respActInfo);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NotNull LifecycleOwner owner);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event);
}
