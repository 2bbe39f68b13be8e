/*
 * Holds an error code and message plus two nested objects: ThreadInfo with per-thread counters and
 * flags, and ShareInfo with text, link, picture, author and description strings. Printing the
 * outer bean prints both nested objects through their own toString methods.
 */
package cn.talletia.bbs.bean;

//点赞和分享
public class ForumCommonBean {

    public int errCode;
    public String errmsg;
    public ThreadInfo threadInfo;
    public ShareInfo shareInfo;

    /**
     * Delegates to ThreadInfo and ShareInfo toString; a null nested object prints as null.
     */
    @Override
    public String toString() {
        return "ForumCommonBean{" +
                "errCode=" + errCode +
                ", errmsg='" + errmsg + '\'' +
                ", threadInfo=" + threadInfo +
                ", shareInfo=" + shareInfo +
                '}';
    }

    public class ThreadInfo {

        public String replies;
        public String recommend_add;
        /**
         * These flags are strings, so any check on them compares text, not booleans.
         */
        public String is_common;
        public String is_collected;

        /**
         * Omits is_collected, so a printed ThreadInfo does not show that flag.
         */
        @Override
        public String toString() {
            return "ThreadInfo{" +
                    "replies='" + replies + '\'' +
                    ", recommend_add='" + recommend_add + '\'' +
                    ", is_common='" + is_common + '\'' +
                    '}';
        }
    }

    public class ShareInfo {

        public String text;
        public String link;
        public String picUrl;
        public String author;
        public String description;

        /**
         * Prints all five share fields, e.g. ShareInfo{text='t', link='null', picUrl='null',
         * author='null', description='null'} when only text is set.
         */
        @Override
        public String toString() {
            return "ShareInfo{" +
                    "text='" + text + '\'' +
                    ", link='" + link + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", author='" + author + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }
}
