package app.callback;

/**
 * The screen behind the activity task list: opens the editor for a task.
 */
public interface ActiveTaskCallback {
    /**
     * @param postType 0 publish a post, 1 write a comment
     */
    void goPublish(int postType);
}
