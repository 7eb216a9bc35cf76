/*
 * Holds one chat room question: the asker's name, a time already given as text and not parsed
 * here, the content and a title, plus the orientation colour choice.
 */
package com.velrivo.live.data.remote.dto.live;

import com.velrivo.live.R;

import java.io.Serializable;

/**
 * A question asked in the chat room.
 */
public class QuestionInfoDTO implements Serializable {
    private String userName;
    private String timeString;
    private String content;
    private String messageTitle;

    public String getUserName() {
        return userName;
    }

    public String getTimeString() {
        return timeString;
    }

    public String getContent() {
        return content;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    /**
     * Text colour resource: dark on the light vertical layout, white on the landscape overlay.
     */
    public int getContentColor(boolean vertical) {
        // Follows the same rule as for answers: it returns a resource id for callers to resolve,
        // where true selects the dark colour and false selects white.
        return vertical ? R.color.text_gray_333333 : R.color.white;
    }
}
