package com.dorlenia.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlenia.edit.activity.CropPictureActivity;
import com.dorlenia.edit.activity.EditArticleActivity;
import com.dorlenia.edit.activity.EditDynamicActivity;
import com.dorlenia.edit.activity.EditPictureActivity;
import com.dorlenia.edit.activity.EditSelectorActivity;
import com.dorlenia.edit.activity.EditVideoWorkActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.norberex.basecore.util.DataSaveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.http2.RetrofitManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import resource.ResourceUtils;
import standin.ForumServer;
import standin.Host;
import standin.State;
import standin.routes.EditRoutes;

/**
 * The publish jobs, each started the way a user reaches them, against the stand-in server; pictures are picked from
 * the phone's media store the way the picker shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditJobsTest {

    static final long WAIT = 10000;

    ForumServer server;
    Host host;
    State.User me;
    JsonObject circle;
    final List<Activity> created = new ArrayList<>();
    java.net.ProxySelector proxies;

    @Before
    public void setUp() throws Exception {
        server = new ForumServer().start();
        host = new Host(server);
        PhoneMedia.install();
        proxies = EditRoutes.routeOssHost(server);
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(new Created());
        me = logIn(server.state.users().get(0));
        circle = server.state.table("circles").where(c -> c.get("name").getAsString().equals("Phone Talk")).get(0);
        EditRoutes.addActivity(server.state, circle.get("id").getAsInt(), "夜拍挑战", false);
    }

    @After
    public void tearDown() throws Exception {
        java.net.ProxySelector.setDefault(proxies);
        server.stop();
    }

    /** A picture post: the publish entry, two pictures picked, the first cropped, text, @friend, circle, publish. */
    @Test
    public void publishPicturePostFromThePublishButton() throws Exception {
        PhoneMedia.addPicture("sea.jpg", 800, 600, Color.BLUE);
        PhoneMedia.addPicture("hill.jpg", 600, 800, Color.GREEN);
        host.open("/edit/EditSelectorActivity");

        PictureSelectorActivity picker = host.waitFor(PictureSelectorActivity.class, WAIT);
        assertNotNull(picker);
        click(described("sea.jpg"));
        click(described("hill.jpg"));
        click(text("完成(2/9)"));
        answer(EditSelectorActivity.class, picker);

        EditPictureActivity pictures = host.waitFor(EditPictureActivity.class, WAIT);
        assertNotNull(pictures);
        assertEquals(2, pictures.mediaList.size());
        click(pictures.binding.tvPictureCrop);
        CropPictureActivity crop = host.waitFor(CropPictureActivity.class, WAIT);
        assertNotNull(crop);
        click(crop.binding.rbCrop11);
        click(crop.binding.ivCropSure);
        answer(EditPictureActivity.class, crop);
        host.run(200);
        assertTrue(pictures.mediaList.get(0).isCut());
        assertEquals(pictures.mediaList.get(0).getWidth(), pictures.mediaList.get(0).getHeight());
        click(text(ResourceUtils.getString(com.norberex.edit.R.string.common_next)));

        EditDynamicActivity post = host.waitFor(EditDynamicActivity.class, WAIT);
        assertNotNull(post);
        post.viewBinding.etSendDynamicContent.setText("周末在海边拍的 ");
        click(post.viewBinding.ivSendDynamicAddAt);
        assertTrue(host.until(() -> text("Bo") != null, WAIT));
        click((View) text("Bo").getParent());
        host.run(200);
        assertTrue(post.getContentText().contains("@Bo"));
        assertTrue(host.until(() -> text("夜拍挑战") != null, WAIT));
        click(text("夜拍挑战"));
        assertEquals("Phone Talk", post.viewBinding.tvSendDynamicAddCircle.getText().toString());

        click(text(ResourceUtils.getString(com.norberex.edit.R.string.common_publish)));
        assertTrue(host.until(() -> !posts(p -> p.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        JsonObject published = posts(p -> p.get("uid").getAsInt() == me.id).get(0);
        assertTrue(published.get("content").getAsString().contains("周末在海边拍的"));
        assertEquals(circle.get("id").getAsInt(), published.get("circle_id").getAsInt());
        assertEquals("2,", published.get("remind_list").getAsString());
        assertEquals(2, published.getAsJsonArray("pictures").size());
        JsonObject first = published.getAsJsonArray("pictures").get(0).getAsJsonObject();
        assertEquals(first.get("w").getAsInt(), first.get("h").getAsInt());
        for (JsonElement picture : published.getAsJsonArray("pictures")) {
            assertEquals(200, get(picture.getAsJsonObject().get("pic_url").getAsString()));
        }
    }

    /** A video work: the video tab of the picker, the video uploaded, a cover picked, title, text, circle, publish. */
    @Test
    public void publishVideoWork() throws Exception {
        PhoneMedia.addPicture("sunset.jpg", 1280, 720, Color.ORANGE);
        PhoneMedia.addVideo("clip.mp4", 200_000, 15_000);
        host.open("/edit/EditSelectorActivity");
        PictureSelectorActivity picker = host.waitFor(PictureSelectorActivity.class, WAIT);
        assertNotNull(picker);
        click(text("视频"));
        assertEquals(null, described("sunset.jpg"));
        click(described("clip.mp4"));
        click(text("完成(1/1)"));
        answer(EditSelectorActivity.class, picker);

        EditVideoWorkActivity work = host.waitFor(EditVideoWorkActivity.class, WAIT);
        assertNotNull(work);
        assertTrue(host.until(() -> work.getPresenter().getStep() == work.uploadedState, WAIT));
        JsonObject video = server.state.table("videos").all().get(0);
        assertTrue(video.get("uploaded").getAsBoolean());
        assertEquals(200_000, video.get("size").getAsInt());

        click(work.videoContentBinding.tvEditCover);
        PictureSelectorActivity coverPicker = host.waitFor(PictureSelectorActivity.class, WAIT);
        click(described("sunset.jpg"));
        click(text("完成(1/1)"));
        answer(EditVideoWorkActivity.class, coverPicker);

        work.binding.etTitle.setText("海边日落延时摄影");
        work.binding.etText.setText("用手机拍了十五秒的日落。");
        click(work.binding.fmChooseTopic);
        assertTrue(host.until(() -> text("Phones") != null, WAIT));
        click(row(text("Phones")));
        assertTrue(host.until(() -> text("Phone Talk") != null, WAIT));
        click(row(text("Phone Talk")));
        assertEquals("Phone Talk", work.binding.tvChooseTopicName.getText().toString());
        click(text(ResourceUtils.getString(com.norberex.edit.R.string.edit_publish)));

        assertTrue(host.until(() -> !posts(p -> p.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        JsonObject published = posts(p -> p.get("uid").getAsInt() == me.id).get(0);
        assertEquals("0", published.get("master_type").getAsString());
        assertEquals("4", published.get("type").getAsString());
        assertEquals("海边日落延时摄影", published.get("title").getAsString());
        assertEquals(video.get("video_id").getAsString(), published.get("file_ids").getAsString());
        assertTrue(published.get("content").getAsString().contains("用手机拍了十五秒的日落。"));
        assertEquals(circle.get("id").getAsInt(), published.get("circle_id").getAsInt());
        assertEquals(200, get(published.get("cover").getAsString()));
    }

    /** An article: the article tab of the picker, a cover cut to 16:9, title, text with a picture, circle, publish. */
    @Test
    public void publishArticle() throws Exception {
        PhoneMedia.addPicture("night.jpg", 1600, 1200, Color.DARK_GRAY);
        PhoneMedia.addPicture("street.jpg", 800, 600, Color.RED);
        host.open("/edit/EditSelectorActivity");
        PictureSelectorActivity picker = host.waitFor(PictureSelectorActivity.class, WAIT);
        assertNotNull(picker);
        click(text("图文"));
        answer(EditSelectorActivity.class, picker);

        EditArticleActivity article = host.waitFor(EditArticleActivity.class, WAIT);
        assertNotNull(article);
        click(article.binding.flEditArticleCoverLayout);
        PictureSelectorActivity coverPicker = host.waitFor(PictureSelectorActivity.class, WAIT);
        click(described("night.jpg"));
        click(text("完成(1/1)"));
        answer(EditArticleActivity.class, coverPicker);
        assertEquals(1600, article.getPresenter().getCoverMedia().getWidth());
        assertEquals(900, article.getPresenter().getCoverMedia().getHeight());

        article.binding.etEditArticleTitle.setText("夜景拍摄的十个技巧");
        article.binding.etEditArticleContent.setText("稳住手机，降低感光度。");
        click(article.binding.ivEditArticlePicture);
        PictureSelectorActivity bodyPicker = host.waitFor(PictureSelectorActivity.class, WAIT);
        click(described("street.jpg"));
        click(text("完成(1/9)"));
        answer(EditArticleActivity.class, bodyPicker);
        assertTrue(host.until(() -> article.getBlocks().size() == 2, WAIT));
        assertEquals("image", article.getBlocks().get(1).getBlockType());

        click(article.binding.tvEditArticleAddTopic);
        assertTrue(host.until(() -> text("Phones") != null, WAIT));
        click(row(text("Phones")));
        assertTrue(host.until(() -> text("Phone Talk") != null, WAIT));
        click(row(text("Phone Talk")));
        click(text(ResourceUtils.getString(com.norberex.edit.R.string.edit_publish)));

        assertTrue(host.until(() -> !posts(p -> p.get("uid").getAsInt() == me.id).isEmpty(), WAIT));
        JsonObject published = posts(p -> p.get("uid").getAsInt() == me.id).get(0);
        assertEquals("0", published.get("master_type").getAsString());
        assertEquals("6", published.get("type").getAsString());
        assertEquals("夜景拍摄的十个技巧", published.get("title").getAsString());
        assertEquals("<p>稳住手机，降低感光度。</p>", published.get("content").getAsString());
        assertEquals(circle.get("id").getAsInt(), published.get("circle_id").getAsInt());
        assertEquals(200, get(published.get("cover").getAsString()));
        assertTrue(host.until(article::isFinishing, WAIT));
    }

    // ------------------------------------------------------------------------------------------------------

    /** The list row (adapter item) that holds the view. */
    static View row(View view) {
        View row = view;
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A session of the user as the login leaves it: the stored login and the token header. */
    State.User logIn(State.User user) {
        String token = server.state.logIn(user);
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("accesstoken", token);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        RetrofitManager.getInstance().addHeader("accesstoken", token);
        return user;
    }

    /** Hands the finished screen's result to the last screen of the type, as the system does. */
    void answer(Class<? extends Activity> callerType, Activity finished) {
        assertTrue(host.until(finished::isFinishing, WAIT));
        Activity caller = null;
        for (Activity activity : created) {
            if (callerType.isInstance(activity)) {
                caller = activity;
            }
        }
        assertNotNull(caller);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        host.run(100);
    }

    List<JsonObject> posts(Predicate<JsonObject> test) {
        return server.state.table("posts").where(test);
    }

    int get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes().length > 0 ? response.code() : -1;
        }
    }

    static View find(View view, Predicate<View> test) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A visible view with the text, in the front screen or a dialog over it. */
    View text(String text) {
        return findOnScreen(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    View described(String description) {
        return findOnScreen(v -> description.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription()));
    }

    View findOnScreen(Predicate<View> test) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                View found = find(dialogs.get(i).getWindow().getDecorView(), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return find(host.front().getWindow().getDecorView(), test);
    }

    void click(View view) {
        assertNotNull(view);
        view.performClick();
        host.run(300);
    }

    class Created implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            created.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
