/*
 * Serializable contract for types that supply a string from chinese().
 */
package com.dorlenia.common.cn;

import java.io.Serializable;

public interface CN extends Serializable {
    String chinese();
}
