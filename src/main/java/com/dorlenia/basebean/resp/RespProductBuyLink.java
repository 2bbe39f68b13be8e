/*
 * An empty response type with no fields or methods.
 */
package com.dorlenia.basebean.resp;

public class RespProductBuyLink {
}
