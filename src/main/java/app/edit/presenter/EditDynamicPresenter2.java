/*
 * Declares the dynamic editor presenter on EditDynamicContract.IView, mostly as getter and setter
 * pairs over the editor's state: topics, at persons, vote, position map, circle, activity and
 * clock-in. Load methods fetch product topics, hot activities, circle columns and vote settings,
 * and other getters supply guide texts. Draft handling shows up three ways: setDraftSource records
 * the source, while retainDraft and publish take the same fromDraft and draftIndex pair. The
 * lifecycle callbacks are annotated for a lifecycle observer.
 */
package app.edit.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.LifecyclePresenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.reuse.draft.VoteVo;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.entity.ChooseTopicBean;
import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespGetHotAct;
import com.dorlenia.basebean.resp.RespPos;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import com.dorlenia.basebean.resp.RespVote;
import com.dorlenia.edit.contract.EditDynamicContract;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the dynamic editor. It keeps text, topics, at persons, vote, position map, media
 * and activities, gives the guide and original declaration texts, and saves the draft.
 */
public interface EditDynamicPresenter2 extends LifecyclePresenter<EditDynamicContract.IView> {
    String getActivityGuide();

    String getVoteGuide();

    void setOriginal(String status);

    RespSearchListCircleList getCircleList();

    List<String> getOriginalDeclareContent();

    void setShopColumn(RespShopTopicSubColumn column);

    void setContentText(String content);

    void loadProductTopics(String productId);

    void loadHotActivities();

    void checkHasOriginal();

    /**
     * setClockIn toggles clock-in with a boolean while setClockInId sets its id; the interface
     * declares them as separate setters.
     */
    void setClockInId(String clockInId);

    void loadCircleColumns(String circleId);

    /**
     * Gives the view a boolean, next to getActivityGuide, which supplies the guide text itself.
     */
    boolean shouldShowActivityGuide();

    void setHasLottery(boolean hasLottery);

    void setDraftSource(boolean fromDraft, int draftIndex);

    String getActivityTitle();

    void setClockIn(boolean enable);

    void setAtPersons(List<RespPerson> atPersons);

    /**
     * Adds one person, whereas setAtPersons replaces the whole list that getAtPersons returns.
     */
    void addAtPerson(RespPerson person);

    String getProductGuide();

    /**
     * Maps a string key to a list of positions; setPositionMap takes the same map type.
     */
    Map<String, List<RespPos>> getPositionMap();

    void setActivity(String activityId, String activityTitle);

    RespGetHotAct findHotAct(RespActInfo respActInfo);

    VoteVo getVote();

    /**
     * getVote and setVote work on the VoteVo value, while getVotes and getVoteOptions return
     * RespVote lists.
     */
    void setVote(VoteVo voteVo);

    RespRankProducts getRankProducts();

    /**
     * Publishes the post as the given type; a post from a draft removes the draft at draftIndex.
     */
    void publish(int publishType, boolean fromDraft, int draftIndex);

    void setCircleInfo(RespSearchListCircleList circleList);

    List<ChooseTopicBean> getTopics();

    List<RespVote> getVoteOptions();

    void setTopics(List<ChooseTopicBean> chooseTopicBeans);

    List<RespPerson> getAtPersons();

    String getOriginalDeclareTitle();

    void uploadMedia(List<LocalMedia> mediaList);

    /**
     * Takes the media list together with the fromDraft and draftIndex pair that publish also
     * takes.
     */
    void retainDraft(List<LocalMedia> mediaList, boolean fromDraft, int draftIndex);

    void setActList(List<RespActInfo> actList);

    void setPositionMap(Map<String, List<RespPos>> positionMap);

    void loadVoteSettings();

    List<RespVote> getVotes();

    void setFromType(int fromType);

    String getFeedTips();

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
