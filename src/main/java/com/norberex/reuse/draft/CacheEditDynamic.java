package com.norberex.reuse.draft;

import com.dorlenia.basebean.resp.RespActInfo;
import com.dorlenia.basebean.resp.RespRankProducts;
import com.dorlenia.basebean.resp.RespSearchListCircleList;
import com.luck.picture.lib.entity.LocalMedia;
import com.norberex.reuse.share.bean.RespPerson;

import java.util.List;

/**
 * What the dynamic editor keeps of an unfinished post inside a draft (WorkDraft.getEditDynamic):
 * text, media, circle, activity, goods, mentioned friends and vote.
 */
public class CacheEditDynamic {
    public int fromType;
    public String dynamicContent;
    public List<LocalMedia> mediaList;
    public RespSearchListCircleList circleAllData;
    public String activityId;
    public String activityData;
    public RespRankProducts goodsData;
    public List<RespPerson> remindsList;
    public List<RespActInfo> actInfoList;
    public VoteVo voteVo;
}
