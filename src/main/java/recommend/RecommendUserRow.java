package recommend;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A feed row holding a strip of recommended user cards.
 */
public interface RecommendUserRow {

    /**
     * The adapter of the cards.
     */
    RecyclerView.Adapter<?> getAdapter();
}
