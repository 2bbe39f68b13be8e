/*
 * EditItem carrying a tag id, a tag name and start/end offsets behind getters and setters;
 * LinkSpan's click hands this object to its listener.
 */
package app.edit.span;

public class TagItem implements EditItem {
    public String tagId;
    public String tagName;
    /**
     * The offsets are plain ints; the setters do no range or ordering checks between start and
     * end.
     */
    public int start;
    public int end;

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
