/*
 * Inserts a forward of content 1 into the server's forwards table, then hosts a
 * ForwardListFragment for that content. It waits until the adapter holds at least two items and
 * the new text is shown. The first listed forward must be by Bo.
 */
package com.norberex.reuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.Host.withText;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.norberex.reuse.comments.ui.forward.ForwardListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.routes.ReuseRoutes;

/**
 * The forward list of content 1, hosted as the detail screens host it; a forward added on the
 * server shows after a refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class ForwardListTest extends ReuseTestBase {

    @Test
    public void forwardsOfTheContentAreListed() {
        JsonObject forward = new JsonObject();
        forward.addProperty("target", "1");
        // from_uid is a number while target and createtime are strings, matching how the table's
        // rows are read back.
        forward.addProperty("from_uid", 2);
        forward.addProperty("content", "Sharing this with the team");
        forward.addProperty("createtime", "1700000100");
        server.state.table(ReuseRoutes.FORWARDS).insert(forward);

        ForwardListFragment fragment = new ForwardListFragment();
        Bundle args = new Bundle();
        args.putString("key_content_id", "1");
        fragment.setArguments(args);
        host.show(fragment);

        // The bound is at least two because the inserted forward joins whatever forwards the
        // server already holds.
        assertTrue(host.until(() -> fragment.commentAdapter != null && fragment.commentAdapter.getItemCount() >= 2, 5000));
        assertTrue(host.until(() -> withText(fragment.getView(), "Sharing this with the team") != null, 5000));
        assertEquals("Bo", fragment.commentAdapter.comments.get(0).getUser_nickname());
    }
}
