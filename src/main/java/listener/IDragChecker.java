/*
 * A single check that decides whether the given view may be dragged.
 */
package listener;

import android.view.View;

public interface IDragChecker {

  boolean canDrag(View view);
}
