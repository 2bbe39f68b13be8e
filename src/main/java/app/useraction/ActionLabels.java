/*
 * Holds localized action labels as interface constants. Each is read from resources once, when the
 * interface is first initialized, and is not refreshed afterwards.
 */
package app.useraction;

import com.dorlenia.common.R;

import resource.ResourceUtils;

/** Action label constants. */
public interface ActionLabels {
    String followLabel = ResourceUtils.getString(R.string.common_follow);
    String unfollowLabel = ResourceUtils.getString(R.string.unfollow);
    String reportLabel = ResourceUtils.getString(R.string.report);
    String shieldLabel = ResourceUtils.getString(R.string.shield);
    String deleteLabel = ResourceUtils.getString(R.string.common_delete);
}
