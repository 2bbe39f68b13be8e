/*
 * Loads a page of content a user has liked. It copies a width and height from each item's picture
 * JSON onto the item, then shows the resulting list on the view.
 */
package com.dorlenia.user.presenter;

import android.text.TextUtils;

import app.http.HttpObserver;
import app.support.JsonUtils;
import app.user.api.UserApiClient;
import user.presenter.MyLikePresenter2;

import com.norberex.basecore.base.BasePresenter;
import com.dorlenia.basebean.bean.UserCenterPictureBean;
import com.dorlenia.basebean.resp.RespUserContent;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.user.contract.MyLikeContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我的喜欢 Presenter
 */
public class MyLikePresenter extends BasePresenter<MyLikeContract.IView> implements MyLikePresenter2 {

    public void loadLikedContents(int page, int pageSize, String userID) {
        UserApiClient.getInstance().getUserInterestsData(page, pageSize, userID)
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<List<RespUserContent>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RespUserContent>> response) {
                        if (response != null) {
                            // 取图片信息中的宽高设置到内容上
                            final List<RespUserContent> list = new ArrayList<>();
                            // A null data list is treated as an empty one.
                            for (RespUserContent resp_mydata : response.getData() != null ? response.getData() : new ArrayList<RespUserContent>()) {
                                // Items without picture text are kept as they are, with no size
                                // set.
                                if (!TextUtils.isEmpty(resp_mydata.getPicture()) && resp_mydata.getPicture() != null) {
                                    // The picture text is parsed as a list, and each entry
                                    // overwrites the size, so the last entry wins. Pictures of w
                                    // 100, h 50 and w 200, h 80 leave the item at w 200, h 80.
                                    for (UserCenterPictureBean picture : JsonUtils.parseList(resp_mydata.getPicture(), UserCenterPictureBean.class)) {
                                        resp_mydata.setH(picture.getH());
                                        resp_mydata.setW(picture.getW());
                                    }
                                }
                                // Every item is added, with or without pictures, so the list keeps
                                // the server's order and length.
                                list.add(resp_mydata);
                            }
                            // Unlike the other presenters shown, this one null-checks the view
                            // before using it.
                            if (getView() != null) getView().showLikedContents(list);
                        }

                    }
                });
    }
}
