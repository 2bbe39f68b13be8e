/*
 * Holds an error code, message and a list of entries, each with a name and an img string.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MeMedalBean {

    public int errCode;
    public String errMsg;
    public List<Medals> result;

    public class Medals {

        public String name;
        public String img;
    }
}
