package com.dorlenia.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.news.activity.ChatDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import standin.routes.NewsRoutes;

/**
 * Private chat of Ada (1) with Bo (2), opened the way a conversation row of the Messages tab opens
 * it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest extends NewsTestBase {
    ChatDetailActivity chat;

    @Before
    public void setUp() throws Exception {
        logIn(1);
        chat = openChatWithBo();
        // History loaded and the chat socket open.
        assertTrue(host.until(() -> chat.chatAdapter.getItemCount() > 0
                && NewsRoutes.of(server).openSockets(1) == 1, 10000));
    }

    List<Integer> sentTo(int to, String content) {
        return server.state.table("reuse_messages").where(m -> m.get("to").getAsInt() == to
                && m.get("content").getAsString().equals(content)).stream().map(m -> m.get("id").getAsInt())
                .collect(java.util.stream.Collectors.toList());
    }

    void type(String text) {
        EditText edit = chat.findViewById(R.id.news_chat_edit);
        edit.setText(text);
        chat.findViewById(R.id.news_chat_send).performClick();
    }

    @Test
    public void chatShowsHistorySendsTextAndEmojiAndReceivesOverTheSocket() throws Exception {
        host.capture("news_chat");
        assertTrue(texts(chat).contains("Great, I will save you a seat"));

        type("See you at seven");
        assertTrue(host.until(() -> sentTo(2, "See you at seven").size() == 1, 5000));

        // An emoji from the panel goes into the text at the cursor.
        chat.findViewById(R.id.news_chat_expression).performClick();
        host.run(1200);
        RecyclerView firstPage = (RecyclerView) ((androidx.viewpager.widget.ViewPager) chat.findViewById(R.id.vp)).getChildAt(0);
        firstPage.getChildAt(0).performClick();
        String emoji = new String(Character.toChars(0x1F603));
        assertEquals(emoji, ((EditText) chat.findViewById(R.id.news_chat_edit)).getText().toString());
        chat.findViewById(R.id.news_chat_send).performClick();
        assertTrue(host.until(() -> sentTo(2, emoji).size() == 1, 5000));
        // The sent message reloads the newest page; back closes the emoji panel.
        assertTrue(host.until(() -> emoji.equals(String.valueOf(chat.chatAdapter.getData().get(0).getContent())), 5000));
        chat.onBackPressed();
        host.run(300);

        // Bo answers from his phone; the message arrives over the socket.
        call(2, "message/message/sendchat", "friend_id", "1", "msg_type", "1",
                "content", "The doors open at seven");
        boolean received = host.until(() -> texts(chat).contains("The doors open at seven"), 8000);
        host.capture("news_chat_received");
        assertTrue(texts(chat).toString(), received);
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        int before = server.state.table("reuse_messages").all().size();
        chat.findViewById(R.id.tv_bottom_send).performClick();
        host.run(1500);
        assertEquals(before, server.state.table("reuse_messages").all().size());
    }

    @Test
    public void aDroppedSocketIsOpenedAgainAndMissedMessagesShow() throws Exception {
        NewsRoutes.of(server).dropSockets(1);
        // Bo writes while the socket is down.
        call(2, "message/message/sendchat", "friend_id", "1", "msg_type", "1",
                "content", "Are you there?");
        // The chat waits three seconds (on the main thread's clock, which only moves when told) before
        // it opens the socket again.
        assertTrue(host.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return NewsRoutes.of(server).openSockets(1) == 1;
        }, 10000));
        assertTrue(host.until(() -> texts(chat).contains("Are you there?"), 5000));
    }

    @Test
    public void onlyOwnMessagesCanBeWithdrawn() throws Exception {
        // Message 1 is Bo's, message 2 Ada's (seed).
        JsonObject refused = call(1, "message/message/recallchat", "friend_id", "2", "id", "1");
        assertEquals(403, refused.get("status").getAsInt());
        // Withdrawing her own through the chat's popup.
        int position = 0;
        for (; position < chat.chatAdapter.getItemCount(); position++) {
            if ("2".equals(chat.chatAdapter.getData().get(position).getId())) {
                break;
            }
        }
        chat.getPresenter().recallMessage("2", position, "");
        assertTrue(host.until(() -> server.state.table("reuse_messages").find(2).get("is_del").getAsInt() == 1, 5000));
        assertEquals(0, server.state.table("reuse_messages").find(1).get("is_del").getAsInt());
    }
}
