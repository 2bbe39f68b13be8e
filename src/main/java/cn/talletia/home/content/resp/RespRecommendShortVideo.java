/*
 * Holds one page of recommended feed items together with the nextid string returned alongside it.
 */
package cn.talletia.home.content.resp;

import com.dorlenia.basebean.resp.RespFeedRecommend;
import java.util.ArrayList;

public class RespRecommendShortVideo {

    private ArrayList<RespFeedRecommend> list;
    private String nextid;

    public ArrayList<RespFeedRecommend> getList() {
        return list;
    }

    public String getNextid() {
        return nextid;
    }
}
