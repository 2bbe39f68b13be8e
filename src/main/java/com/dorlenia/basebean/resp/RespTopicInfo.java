/*
 * Topic details with a nested button. BtnDTO holds an int status, a description and an ActionDTO
 * with a link type, a jump string and untyped data. RespTopicBase.MasterUserBean reuses BtnDTO for
 * its own button.
 */
package com.dorlenia.basebean.resp;

public class RespTopicInfo {

    private String advert;
    private String name;
    /**
     * Kept as a String; RespTopicInterest holds its users count as a double instead.
     */
    private String users_count;
    private String summary;
    private BtnDTO btn;

    public String getAdvert() {
        return advert;
    }

    public String getName() {
        return name;
    }

    public String getUsers_count() {
        return users_count;
    }

    public String getSummary() {
        return summary;
    }

    public BtnDTO getBtn() {
        return btn;
    }

    public static class BtnDTO {

        /**
         * Int status with no named values here, so callers compare raw numbers.
         */
        private int btn_status;
        private ActionDTO action;
        private String btn_desc;

        public int getBtn_status() {
            return btn_status;
        }

        public ActionDTO getAction() {
            return action;
        }

        public String getBtn_desc() {
            return btn_desc;
        }

        public static class ActionDTO {

            private String link_type;
            private String jump;
            /**
             * Declared as Object, so callers must check or cast its runtime type before use.
             */
            private Object data;

            public String getLink_type() {
                return link_type;
            }

            public String getJump() {
                return jump;
            }

            public Object getData() {
                return data;
            }
        }
    }
}
