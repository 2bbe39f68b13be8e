/*
 * Checks the search screen's refusal and empty paths against the test server's tables. openSearch
 * starts the app to the main screen and then opens the search screen by its route, so each test
 * logs in first. submit types into the search box and sends the search editor action, as the
 * keyboard's search key would. Assertions compare the user's search_history rows and the shown
 * views before and after the action.
 */
package cn.talletia.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static resource.ResourceUtils.getString;
import static standin.Host.lastToast;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.talletia.home.R;
import cn.talletia.home.content.ContentTestBase;
import cn.talletia.home.search.ui.AllSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

/**
 * Rules and error paths of the search: an empty search, no results, and clearing the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest extends ContentTestBase {

    AllSearchActivity openSearch() {
        start();
        AllSearchActivity search = host.open(AllSearchActivity.class, "/home/AllSearchActivity");
        return search;
    }

    /**
     * The text is set before the editor action, so the search sent by the action reads the typed
     * words.
     */
    void submit(AllSearchActivity search, String text) {
        EditText box = search.findViewById(R.id.search_edit);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Three spaces count as blank. The test expects the empty-search toast, the same number of
     * history rows as before, and the hot-search fragment still current, so no result page
     * replaced it.
     */
    @Test
    public void aBlankSearchIsRefusedWithoutARequest() {
        State.User me = host.logIn(ME);
        AllSearchActivity search = openSearch();
        int history = server.state.table("search_history").where(row -> row.get("uid").getAsInt() == me.id).size();
        submit(search, "   ");
        assertTrue(host.until(() -> getString(R.string.search_content_is_empty).equals(lastToast()), WAIT));
        assertEquals(history, server.state.table("search_history").where(row -> row.get("uid").getAsInt() == me.id).size());
        assertTrue(search.currentFragment == search.hotSearchFragment);
    }

    /**
     * A keyword matching nothing seeded must leave the comprehensive tab showing its empty layout
     * with the not-found title. The binding is null until that layout is inflated, so it is
     * checked before its visibility.
     */
    @Test
    public void noResultsShowTheEmptyPage() {
        host.logIn(ME);
        AllSearchActivity search = openSearch();
        submit(search, "xylophone");
        assertTrue(host.until(() -> search.contentSearchFragment.comprehensiveFragment.emptyLayoutBinding != null
                && search.contentSearchFragment.comprehensiveFragment.emptyLayoutBinding.getRoot().getVisibility() == View.VISIBLE, WAIT));
        assertEquals(getString(R.string.search_not),
                search.contentSearchFragment.comprehensiveFragment.emptyLayoutBinding.tvEmptyTitle.getText().toString());
    }

    /**
     * The history shows through the word "battery", which the user's seeded history must contain.
     * Deleting asks in a two-option dialog, whose right button confirms. After that, both the
     * user's server rows and the shown word must be gone.
     */
    @Test
    public void theHistoryIsClearedOnTheServer() {
        State.User me = host.logIn(ME);
        AllSearchActivity search = openSearch();
        assertTrue(host.until(() -> host.shows("battery"), WAIT));
        host.click(view(R.id.delete_img));
        assertTrue(host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        ShadowDialog.getLatestDialog().findViewById(com.dorlenia.common.R.id.btn_two_option_right).performClick();
        assertTrue(host.until(() -> server.state.table("search_history").where(row -> row.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        assertTrue(host.until(() -> !host.shows("battery"), WAIT));
    }
}
