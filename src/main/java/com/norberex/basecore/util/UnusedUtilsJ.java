/*
 * Declares an empty public class with no fields or methods.
 */
package com.norberex.basecore.util;

public class UnusedUtilsJ {
}
