/*
 * Declares one accessor returning a span's type string; ImageEditSpan implements it.
 */
package app.edit.span;

public interface EditSpan {
    String getType();
}
