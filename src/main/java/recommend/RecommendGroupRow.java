package recommend;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A feed row holding a strip of recommended circle cards.
 */
public interface RecommendGroupRow {

    /**
     * The adapter of the cards.
     */
    RecyclerView.Adapter<?> getAdapter();
}
