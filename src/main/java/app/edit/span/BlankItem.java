/*
 * Implements EditItem with no fields, state or behaviour of its own.
 */
package app.edit.span;

//空占位
public class BlankItem implements EditItem {

    public BlankItem() {
    }
}
