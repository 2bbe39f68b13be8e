package listener;

/**
 * A DragContainer was dragged past its threshold and released.
 */
public interface DragListener {
    void onDragComplete();
}
