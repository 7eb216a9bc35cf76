/*
 * Holds the answerer's name and the answer text, and picks the text colour for the current
 * orientation.
 */
package com.velrivo.live.data.remote.dto.live;

import com.velrivo.live.R;

import java.io.Serializable;

/**
 * An answer to a chat room question.
 */
public class AnswerInfoDTO implements Serializable {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    /**
     * Text colour resource: dark on the light vertical layout, white on the landscape overlay.
     */
    public int getContentColor(boolean vertical) {
        // Returns a resource id, not a colour value, so callers resolve it through Resources
        // before applying it.
        return vertical ? R.color.text_gray_333333 : R.color.white;
    }
}
