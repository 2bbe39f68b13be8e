/*
 * Bundles a combined search result into three sections: users, groups and content. Each section is
 * a nested type that pairs an int count with a list of its own item type. Count and list are
 * separate fields, so nothing here keeps the count equal to the list size.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;
import java.util.List;

public class RespMulSearch {

    private RespSearchUser user_list;
    private RespSearchGroupList group_list;
    private RespSearchContent content_list;

    public RespSearchUser getUser_list() {
        return user_list;
    }

    public RespSearchGroupList getGroup_list() {
        return group_list;
    }

    public RespSearchContent getContent_list() {
        return content_list;
    }

    public static class RespSearchContent {

        private int count;
        private List<RespSearchContentList> list;

        public int getCount() {
            return count;
        }

        public List<RespSearchContentList> getList() {
            return list;
        }
    }

    public static class RespSearchGroupList {

        private int count;
        /**
         * Declared as ArrayList rather than List, unlike the content section.
         */
        private ArrayList<RespSearchCircle> list;

        public int getCount() {
            return count;
        }

        public ArrayList<RespSearchCircle> getList() {
            return list;
        }
    }

    public static class RespSearchUser {

        private int count;
        private ArrayList<RespSearchUserList> list;

        public int getCount() {
            return count;
        }

        public ArrayList<RespSearchUserList> getList() {
            return list;
        }
    }
}
