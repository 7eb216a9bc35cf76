/*
 * Holds process-wide static containers for animated emoji models, one map and two lists, all
 * created empty and never filled here.
 */
package com.velrivo.live.utils.emoji;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiAnimData {

    public static Map<String ,EmojiAnimModel> emojiMap = new HashMap<>();

    public static List<EmojiAnimModel> emojiTusijiList = new ArrayList<>();

    public static List<EmojiAnimModel> emojiAliList = new ArrayList<>();

}
