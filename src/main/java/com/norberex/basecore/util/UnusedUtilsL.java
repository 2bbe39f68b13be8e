/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package com.norberex.basecore.util;

public final class UnusedUtilsL {
}
