/*
 * EditItem with no fields or methods of its own.
 */
package app.edit.span;

public class TextItem implements EditItem {
}
