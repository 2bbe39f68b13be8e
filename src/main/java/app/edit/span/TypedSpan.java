/*
 * Declares a type-string accessor; LinkSpan implements it and returns "link".
 */
package app.edit.span;

public interface TypedSpan {
    String getType();
}
