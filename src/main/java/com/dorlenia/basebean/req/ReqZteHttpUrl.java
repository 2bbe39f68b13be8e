/*
 * Holds a report link and its header text, each using a placeholder token.
 */
package com.dorlenia.basebean.req;

public class ReqZteHttpUrl {

    public String url;// 上报链接中,主机部分需要统一使用{host}字段表示
    public String headers;// 上报链接中,连接部分需要统一使用{header}字段表示
}
