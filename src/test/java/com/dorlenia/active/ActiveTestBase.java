package com.dorlenia.active;

import static standin.Host.find;
import static standin.Host.withText;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import standin.HostTestBase;
import standin.State;

/**
 * Shared steps of the activity tests: the seeded users, activities and sign-ups, and answering the sign-up form.
 */
public abstract class ActiveTestBase extends HostTestBase {

    static final long WAIT = 8000;

    /** Seeded by ActiveRoutes: a user who joined nothing, a keen tester, and a lottery player. */
    static final String FAN = "13900000301";
    static final String STAR = "13900000302";

    JsonObject activity(String title) {
        return server.state.table("activities").where(a -> a.get("title").getAsString().equals(title)).get(0);
    }

    /** The user's sign-up to the activity as the server keeps it, or null. */
    JsonObject application(String activityId, State.User user) {
        List<JsonObject> found = server.state.table("applications").where(a -> a.get("activity_id").getAsString()
                .equals(activityId) && a.get("uid").getAsInt() == user.id);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Answers the sign-up form in front, row by row: text rows are typed, a choice row takes the option with the
     * answer's text.
     */
    void fillForm(String... answers) {
        RecyclerView rows = host.front().findViewById(R.id.form_rv);
        for (int i = 0; i < answers.length; i++) {
            rows.scrollToPosition(i);
            host.run(100);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            View edit = find(row, v -> v instanceof EditText);
            if (edit != null) {
                ((EditText) edit).setText(answers[i]);
            } else {
                host.click(withText(row, answers[i]));
            }
        }
        host.run(100);
    }
}
