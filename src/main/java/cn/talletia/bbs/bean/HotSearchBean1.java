/*
 * Holds an error code, message and a list of entries, each a words string with a type string.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//搜索热词---热搜词
public class HotSearchBean1 {

    public int errCode;
    public String errMsg;
    public List<SearchBean1> result;

    public class SearchBean1 {

        public String words;
        public String type;
    }
}
