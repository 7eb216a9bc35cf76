/*
 * Immutable pair of a drawable resource id and the text tag that stands for it.
 */
package com.velrivo.live.utils.emoji;

/**
 * One emoji of the picker: its image and its tag (e.g. "[smile]"), which is what goes into text.
 */
public class Emoji {

    private final int resId;
    private final String id;

    public Emoji(int resId, String id) {
        this.resId = resId;
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public String getId() {
        return id;
    }

    /**
     * The tag without its brackets, e.g. "smile" for "[smile]".
     */
    public String getName() {
        // The length check keeps a lone "[" from matching both ends. "[" has length 1 and is
        // returned unchanged, while "[]" gives "".
        if (id != null && id.length() > 1 && id.startsWith("[") && id.endsWith("]")) {
            return id.substring(1, id.length() - 1);
        }
        return id;
    }
}
