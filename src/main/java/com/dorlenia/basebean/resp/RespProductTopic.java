/*
 * Wraps a list of ChooseTopicBean entries for a product; the getter returns the stored list.
 */
package com.dorlenia.basebean.resp;

import com.dorlenia.basebean.entity.ChooseTopicBean;
import java.util.List;

public class RespProductTopic {

    private List<ChooseTopicBean> product_choose_topic;

    public List<ChooseTopicBean> getProduct_choose_topic() {
        return product_choose_topic;
    }
}
