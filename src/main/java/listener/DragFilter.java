package listener;

import android.view.View;

public interface DragFilter {

  /**
   * Returning false keeps the given view from being dragged.
   */
  boolean canDrag(View view);
}
