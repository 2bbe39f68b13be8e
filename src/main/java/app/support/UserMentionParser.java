/*
 * Turns text holding mention tags of the form <$@<$$uid-type$$>name@$> into display text.
 * toPlainText replaces each tag with "@name". toSpannableText replaces each with " @name " and
 * makes the name clickable; a click opens the user home page through ARouter unless followSource
 * is 4. Both readers split the text on the same pattern to get the pieces between tags, and
 * collect the tags in order with a Matcher. They parse uid, type and name from each tag, then
 * interleave pieces and names by index. formatUserTag and buildUserTag assemble tag strings from
 * the same three values.
 */
package app.support;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resource.ResourceUtils;
import skin.support.content.res.SkinCompatResources;
import log.Logger2;

/**
 * 格式为 <$@<$$uid-type$$>name@$>
 * uid：用户 id
 * type：用户类型
 * name：用户昵称
 */
public class UserMentionParser {

    public final static String TAG = CountdownHelper.class.getName();

    public static String getTag() {
        return TAG;
    }

    /**
     * The user type is always passed as "1".
     */
    public static String buildUserTag(String uid, String uName) {
        return formatUserTag(uid, "1", uName);
    }

    public static String formatUserTag(String uid, String uType, String uName) {
        return String.format("<\\$@<\\$\\$%s-%s\\$\\$>%s@\\$>", uid, uType, uName);
    }

    public static String toPlainText(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // The non-greedy .*? makes two adjacent tags match separately, not as one span from the
        // first "<$@" to the last "@$>". The dot does not match line breaks, so a tag broken
        // across lines is left as text.
        String regex = "<\\$@.*?@\\$>";
        LinkedList<Object> usersInfo = new LinkedList<>();
        // split keeps a leading empty piece but drops trailing ones. "<A>x" gives ["", "x"]. "hi
        // <A>" gives ["hi "]. Text made only of tags gives an empty array.
        String[] contents = content.split(regex);
        Logger2.log(TAG, "content length: " + (contents == null ? 0 : contents.length));
        Pattern mentionPattern = Pattern.compile(regex);
        Matcher matcher = mentionPattern.matcher(content);
        List<String> mentionList = new ArrayList<>();
        while (matcher.find()) {
            mentionList.add(matcher.group());
        }
        for (int i = 0; i < mentionList.size(); i++) {
            String mention = mentionList.get(i);
            Logger2.log(TAG, mention);
            // The uid runs from after the six-character prefix to the first '-'. For example,
            // "<$@<$$42-1$$>Amy@$>" gives uid "42", type "1" and name "Amy". A '-' inside the uid
            // would split it early.
            String uid = mention.substring("<$@<$$".length(), mention.indexOf('-'));
            Logger2.log(TAG, "uid: " + uid);
            String uType = mention.substring(mention.indexOf('-') + 1, mention.indexOf("$$>"));
            Logger2.log(TAG, "uType: " + uType);
            // The +3 skips "$$>". The first "@$>" is the tag's end, because the non-greedy match
            // stops there.
            String uName = mention.substring(mention.indexOf("$$>") + 3, mention.indexOf("@$>"));
            Logger2.log(TAG, "uName: " + uName);
            HashMap map = new HashMap();
            map.put("uid", uid);
            map.put("uType", uType);
            map.put("uName", uName);
            usersInfo.add(map);
        }
        Logger2.log(TAG, "content length of user info list: " + usersInfo.size());
        StringBuilder builder = new StringBuilder();
        for (int i = 0, length = contents.length; i < length; i++) {
            String c = contents[i];
            Logger2.log(TAG, c);
            builder.append(c);
            // Piece i is followed by name i. For example, "hi <A> there" gives pieces ["hi ", "
            // there"] and one tag, producing "hi @Amy there".
            if (usersInfo.size() > i) {
                HashMap uInfo = (HashMap) usersInfo.get(i);
                builder.append('@');
                builder.append((String) uInfo.get("uName"));
            }
        }
        // This is reached when mentions remain after the last piece, including content that held
        // nothing but mentions. Each name is written with a leading '@'.
        if (usersInfo.size() > contents.length) {
            for (int i = contents.length, size = usersInfo.size(); i < size; i++) {
                HashMap uInfo = (HashMap) usersInfo.get(i);
                builder.append('@');
                builder.append((String) uInfo.get("uName"));
            }
        }
        return builder.toString();
    }

    public static SpannableStringBuilder toSpannableText(String content, int followSource) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }
        String regex = "<\\$@.*?@\\$>";
        LinkedList<Object> usersInfo = new LinkedList<>();
        String[] contents = content.split(regex);
        Pattern mentionPattern = Pattern.compile(regex);
        Matcher matcher = mentionPattern.matcher(content);
        List<String> mentionList = new ArrayList<>();
        while (matcher.find()) {
            mentionList.add(matcher.group());
        }
        for (int i = 0; i < mentionList.size(); i++) {
            String mention = mentionList.get(i);
            Logger2.log(TAG, mention);
            String uid = mention.substring("<$@<$$".length(), mention.indexOf('-'));
            Logger2.log(TAG, "uid: " + uid);
            String uType = mention.substring(mention.indexOf('-') + 1, mention.indexOf("$$>"));
            Logger2.log(TAG, "uType: " + uType);
            String uName = mention.substring(mention.indexOf("$$>") + 3, mention.indexOf("@$>"));
            Logger2.log(TAG, "uName: " + uName);
            HashMap map = new HashMap();
            map.put("uid", uid);
            map.put("uType", uType);
            map.put("uName", uName);
            usersInfo.add(map);
        }
        Logger2.log(TAG, "content length of user info list: " + usersInfo.size());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0, length = contents.length; i < length; i++) {
            String c = contents[i];
            Logger2.log(TAG, c);
            builder.append(c);
            if (usersInfo.size() > i) {
                // On the last piece, every remaining tag from i onward is appended here. For
                // example, "hi <A><B>" gives pieces ["hi "], producing "hi  @Amy  @Bob ".
                if (i == length - 1) {
                    for (int j = i, size = usersInfo.size(); j < size; j++) {
                        HashMap userInfo = (HashMap) usersInfo.get(j);
                        builder.append(' ').append('@').append((CharSequence) userInfo.get("uName")).append(' ');
                        String userInfoString = builder.toString();
                        // The span runs from the last '@' to the trailing space just appended, so
                        // it covers "@name" without the surrounding spaces. A name that holds '@'
                        // starts the span at its own last '@' instead.
                        int start = userInfoString.lastIndexOf('@');
                        int end = userInfoString.lastIndexOf(' ');
                        // Each span captures its own userInfo map, so a click always resolves to
                        // that tag's uid.
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Logger2.log(getTag(), "click user: " + userInfo.get("uName"));
                                // A followSource of 4 only logs the click and does not open the
                                // user page.
                                if (followSource != 4) {
                                    ARouter.getInstance().build("/user/UserHomeActivity")
                                            .withString("key_person_uid", (String) userInfo.get("uid"))
                                            .withInt("key_follow_source", followSource)
                                            .navigation();
                                }
                            }
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // The colour is looked up through the skin resources on every
                                // draw, not stored in the span.
                                ds.setColor(SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c7_fixed));
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // All tags are consumed and this is the last piece anyway, so the loop ends
                    // here.
                    break;
                }
                // When more pieces follow, only tag i is linked before moving on to piece i + 1.
                HashMap userInfo = (HashMap) usersInfo.get(i);
                builder.append(' ').append('@').append((CharSequence) userInfo.get("uName")).append(' ');
                String userInfoString = builder.toString();
                int start = userInfoString.lastIndexOf('@');
                int end = userInfoString.lastIndexOf(' ');
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Logger2.log(getTag(), "click user: " + userInfo.get("uName"));
                        if (followSource != 4) {
                            ARouter.getInstance().build("/user/UserHomeActivity")
                                    .withString("key_person_uid", (String) userInfo.get("uid"))
                                    .withInt("key_follow_source", followSource)
                                    .navigation();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c7_fixed));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Reached only when the content held nothing but tags. For example, "<A><B>" becomes "
        // @Amy  @Bob ", with both names linked.
        if (contents.length == 0) {
            for (int i = 0, size = usersInfo.size(); i < size; i++) {
                HashMap userInfo = (HashMap) usersInfo.get(i);
                builder.append(' ').append('@').append((CharSequence) userInfo.get("uName")).append(' ');
                String userInfoString = builder.toString();
                int start = userInfoString.lastIndexOf('@');
                int end = userInfoString.lastIndexOf(' ');
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Logger2.log(getTag(), "click user: " + userInfo.get("uName"));
                        if (followSource != 4) {
                            ARouter.getInstance().build("/user/UserHomeActivity")
                                    .withString("key_person_uid", (String) userInfo.get("uid"))
                                    .withInt("key_follow_source", followSource)
                                    .navigation();
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(SkinCompatResources.getColor(ResourceUtils.getContext(), R.color.c7_fixed));
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Clicks reach these spans only if the TextView showing the text has a movement method
        // such as LinkMovementMethod.
        return builder;
    }
}
