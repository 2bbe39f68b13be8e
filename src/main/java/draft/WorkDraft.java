/*
 * A plain data holder for one saved draft, stored as an element of DraftManager's JSON list. All
 * fields are public, and most also have accessors. title, summary and cover have setters but no
 * getters, so reading them goes through the fields. Writing goes through GsonUtils, which by
 * default uses field names as JSON keys, so renaming a field changes the stored key and drafts
 * already saved would no longer fill it.
 */
package draft;

import com.norberex.reuse.draft.CacheEditDynamic;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;

public class WorkDraft {
    public int type;
    public String title;
    public String content;
    public String coverPath;
    public String videoPath;
    public String cover;
    public String draftId;
    /**
     * Nested response objects such as this one and circle are serialised whole inside the draft's
     * JSON.
     */
    public RespRankProducts product;
    public String summary;
    public String topic;
    public String tag;
    public String category;
    public int status;
    public RespSearchListCircleList circle;
    public String circleName; //圈子名称
    public String location; //位置title
    public boolean published;
    /**
     * The field is named second but is reached through setEditDynamic and getEditDynamic, so its
     * JSON key is "second" and not the accessor name.
     */
    public CacheEditDynamic second;
    public String remark;
    public boolean anonymous;
    public long timestamp;
    /**
     * The setter and getter for second use a different name from the field, so search for both
     * names when tracing the edit state.
     */
    public void setEditDynamic(CacheEditDynamic second) {
        this.second = second;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setProduct(RespRankProducts product) {
        this.product = product;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getCircleName() {
        return circleName;
    }
    public RespSearchListCircleList getCircle() {
        return circle;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getCategory() {
        return category;
    }

    public CacheEditDynamic getEditDynamic() {
        return second;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getStatus() {
        return status;
    }

    public String getTopic() {
        return topic;
    }

    public String getTag() {
        return tag;
    }

    public RespRankProducts getProduct() {
        return product;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLocation() {
        return location;
    }

    public String getDraftId() {
        return draftId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getType() {
        return type;
    }

    /**
     * Boolean accessors use the is prefix, while every other accessor uses get.
     */
    public boolean isPublished() {
        return published;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setCircle(RespSearchListCircleList circle) {
        this.circle = circle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
