/*
 * Checks how CountFormatter shortens counts and how UserMentionParser turns mention markup into
 * plain text and into clickable spans.
 */
package app.support;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Count formatting and @-mention parsing, which the feed, detail and comment screens show. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void countsShortenToThousandsAndTenThousands() {
        // Traced results: a negative count gives "0", and 9999.9 gives "9999", neither shortened
        // nor rounded up. 12345 becomes "12.3K", 123456 becomes "12.3W", and an empty string gives
        // "0".
        assertEquals("0", CountFormatter.formatCount(-3));
        assertEquals("9999", CountFormatter.formatCount(9999.9));
        assertEquals("12.3K", CountFormatter.formatCount(12345));
        assertEquals("12.3W", CountFormatter.formatCount(123456));
        assertEquals("0", CountFormatter.formatCountString(""));
    }

    @Test
    public void mentionsBecomeClickableNames() {
        // Each mention is wrapped in the <$@ … @$> markers with a bracketed id pair before the
        // name. Only "@" and the name survive into plain text.
        String content = "hi <$@<$$7-1$$>Ann@$> and <$@<$$8-1$$>Bob@$>";
        assertEquals("hi @Ann and @Bob", UserMentionParser.toPlainText(content));

        SpannableStringBuilder text = UserMentionParser.toSpannableText(content, 1);
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // There is exactly one ClickableSpan per mention, in order, and each covers only "@" plus
        // the name.
        assertEquals(2, spans.length);
        assertEquals("@Ann", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("@Bob", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
    }

    @Test
    public void contentOfOnlyMentionsKeepsEveryName() {
        // Two mentions with no text between them must both survive, joined directly.
        assertEquals("@Ann@Bob", UserMentionParser.toPlainText("<$@<$$7-1$$>Ann@$><$@<$$8-1$$>Bob@$>"));
    }
}
