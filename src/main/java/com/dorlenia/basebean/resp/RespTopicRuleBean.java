/*
 * Holds a single rule string, returned as stored.
 */
package com.dorlenia.basebean.resp;

public class RespTopicRuleBean {

    private String rule;

    public String getRule() {
        return rule;
    }
}
