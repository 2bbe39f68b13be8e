package com.dorlenia.topic;

import static standin.Host.withText;

import android.view.View;

import com.google.gson.JsonObject;

import standin.HostTestBase;

/**
 * Shared steps of the circle tests: the seeded circles and their join buttons.
 */
public abstract class CircleTestBase extends HostTestBase {

    static final long WAIT = 8000;

    JsonObject circle(String name) {
        return server.state.table("circles").where(c -> c.get("name").getAsString().equals(name)).get(0);
    }

    /** The join button of the list row whose title is the circle's name. */
    View joinButtonOf(String name) {
        return joinButtonOf(host.front().getWindow().getDecorView(), name);
    }

    /** The join button of the row under root whose title is the circle's name. */
    static View joinButtonOf(View root, String name) {
        return ((View) withText(root, name).getParent()).findViewById(R.id.tv_topic_join);
    }
}
