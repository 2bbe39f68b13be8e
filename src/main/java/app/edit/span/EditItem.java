package app.edit.span;

/**
 * What a span of the rich editor stands for: a picture (MediaItem), a product card placeholder
 * (BlankItem), a divider (TextItem) or a link tag (TagItem).
 */
public interface EditItem {
}
