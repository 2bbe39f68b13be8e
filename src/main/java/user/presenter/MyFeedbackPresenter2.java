package user.presenter;

import com.dorlenia.user.contract.MyFeedbackContract;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;

import app.mvp.LifecyclePresenter;

/**
 * Presenter of the MyFeedbackContract contract, as its screen sees it (implemented by MyFeedbackPresenter).
 */
public interface MyFeedbackPresenter2 extends LifecyclePresenter<MyFeedbackContract.IView> {

    void loadFeedbackCategories();

    void submitFeedback(Map<String, Object> param);

    void joinPicsAndSubmit(List<String> picUrls, Map<String, Object> param);

    void uploadMediaAndSubmit(List<LocalMedia> medias, Map<String, Object> param);
}
