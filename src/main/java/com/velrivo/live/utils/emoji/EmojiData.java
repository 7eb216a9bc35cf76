/*
 * Builds one shared catalogue of static emoji, each pairing a drawable resource with a bracketed
 * text tag, and exposes it three ways: the raw array, a list view over it and a map keyed by each
 * entry's id. The constructor fills the array first, then wraps it and indexes it, so both the
 * list and the map come from the array. The instance is created lazily through a nested holder
 * class the first time get() is called. EmojiSpannbleHelper looks entries up in the map by the
 * bracketed tag it finds in text.
 */
package com.velrivo.live.utils.emoji;

import com.velrivo.live.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiData {

    /**
     * The list and map are derived from this array, so replacing it afterwards leaves the map on
     * the old data until initMap runs again; the list is assigned only in the constructor.
     */
    public Emoji[] emojiArray;
    /**
     * Fixed-size view from Arrays.asList that shares storage with emojiArray: setting an element
     * in one shows in the other, while add or remove throws UnsupportedOperationException.
     */
    public List<Emoji> emojiList;
    /**
     * EmojiSpannbleHelper queries this with bracketed names such as "[smile]", so an entry is
     * found only if its id equals that string exactly.
     */
    public Map<String, Emoji> map;



    /**
     * The first call initializes EmojiDataHolder, which runs the constructor; class initialization
     * happens only once even if several threads call get() together, so no explicit locking is
     * needed.
     */
    public static EmojiData get() {
        return EmojiDataHolder.sInstance;
    }

    /**
     * sInstance is created when this holder is first initialized, which happens on the first
     * get(), not when EmojiData itself is loaded.
     */
    public static final class EmojiDataHolder {
        private static final EmojiData sInstance = new EmojiData();
    }

    /**
     * These steps must stay in this order: asList and initMap both read emojiArray and would throw
     * NullPointerException if it were still null.
     */
    private EmojiData() {
        initEmojiArray();// 初始化emoji对象
        emojiList = Arrays.asList(emojiArray);
        initMap();
    }

    /**
     * Returns the shared fixed-size list itself, not a copy, in the order entries are declared in
     * initEmojiArray.
     */
    public List<Emoji> getEmojiList() {
        return emojiList;
    }

    /**
     * Replaces map with a new HashMap each call instead of adding to the old one. If two entries
     * share an id, put keeps the later one, so only the second of two "[smile]" entries would be
     * found.
     */
    public void initMap() {
        map = new HashMap<>();
        for (int i = 0; i < emojiArray.length; i++) {
            map.put(emojiArray[i].getId(), emojiArray[i]);
        }
    }

    /**
     * Declares 108 entries in blocks of eight plus a final block of four, in the order
     * getEmojiList returns them. Text must contain the tag, which does not always match the
     * drawable name: emo_grimacing is "[grin]", emo_shit is "[poop]" and emo_thumbsup is "[+1]".
     */
    private void initEmojiArray() {
        emojiArray = new Emoji[]{
                new Emoji(R.drawable.emo_blush, "[blush]"),
                new Emoji(R.drawable.emo_smiley, "[smiley]"),
                new Emoji(R.drawable.emo_smirk, "[smirk]"),
                new Emoji(R.drawable.emo_grimacing, "[grin]"),
                new Emoji(R.drawable.emo_wink, "[wink]"),
                new Emoji(R.drawable.emo_stuck_out_tongue_closed_eyes, "[stuck_out_tongue_closed_eyes]"),
                new Emoji(R.drawable.emo_joy, "[joy]"),
                new Emoji(R.drawable.emo_smile, "[smile]"),

                new Emoji(R.drawable.emo_kissing_face, "[kissing_face]"),
                new Emoji(R.drawable.emo_kissing_heart, "[kissing_heart]"),
                new Emoji(R.drawable.emo_relaxed, "[relaxed]"),
                new Emoji(R.drawable.emo_satisfied, "[satisfied]"),
                new Emoji(R.drawable.emo_fearful, "[fearful]"),
                new Emoji(R.drawable.emo_mask, "[mask]"),
                new Emoji(R.drawable.emo_flushed, "[flushed]"),
                new Emoji(R.drawable.emo_unamused, "[unamused]"),

                new Emoji(R.drawable.emo_rage, "[rage]"),
                new Emoji(R.drawable.emo_wink2, "[wink2]"),
                new Emoji(R.drawable.emo_cold_sweat, "[cold_sweat]"),
                new Emoji(R.drawable.emo_disappointed, "[disappointed]"),
                new Emoji(R.drawable.emo_angry, "[angry]"),
                new Emoji(R.drawable.emo_heart_eyes, "[heart_eyes]"),
                new Emoji(R.drawable.emo_scream, "[scream]"),
                new Emoji(R.drawable.emo_sweat, "[sweat]"),

                new Emoji(R.drawable.emo_disappointed_relieved, "[disappointed_relieved]"),
                new Emoji(R.drawable.emo_pensive, "[pensive]"),
                new Emoji(R.drawable.emo_persevere, "[persevere]"),
                new Emoji(R.drawable.emo_confounded, "[confounded]"),
                new Emoji(R.drawable.emo_sleepy, "[sleepy]"),
                new Emoji(R.drawable.emo_astonished, "[astonished]"),
                new Emoji(R.drawable.emo_sob, "[sob]"),
                new Emoji(R.drawable.emo_cry, "[cry]"),

                new Emoji(R.drawable.emo_boy, "[boy]"),
                new Emoji(R.drawable.emo_girl, "[girl]"),
                new Emoji(R.drawable.emo_man, "[man]"),
                new Emoji(R.drawable.emo_woman, "[woman]"),
                new Emoji(R.drawable.emo_older_man, "[older_man]"),
                new Emoji(R.drawable.emo_older_woman, "[older_woman]"),
                new Emoji(R.drawable.emo_angel, "[angel]"),
                new Emoji(R.drawable.emo_alien, "[alien]"),

                new Emoji(R.drawable.emo_ghost, "[ghost]"),
                new Emoji(R.drawable.emo_eyes, "[eyes]"),
                new Emoji(R.drawable.emo_imp, "[imp]"),
                new Emoji(R.drawable.emo_skull, "[skull]"),
                new Emoji(R.drawable.emo_dancers, "[dancers]"),
                new Emoji(R.drawable.emo_runner, "[runner]"),
                new Emoji(R.drawable.emo_walking, "[walking]"),
                new Emoji(R.drawable.emo_couple, "[couple]"),

                new Emoji(R.drawable.emo_couplekiss, "[couplekiss]"),
                new Emoji(R.drawable.emo_heart, "[heart]"),
                new Emoji(R.drawable.emo_broken_heart, "[broken_heart]"),
                new Emoji(R.drawable.emo_pray, "[pray]"),
                new Emoji(R.drawable.emo_star, "[star]"),
                new Emoji(R.drawable.emo_sparkles, "[sparkles]"),
                new Emoji(R.drawable.emo_zap, "[zap]"),
                new Emoji(R.drawable.emo_pill, "[pill]"),

                new Emoji(R.drawable.emo_four_leaf_clover, "[four_leaf_clover]"),
                new Emoji(R.drawable.emo_shit, "[poop]"),
                new Emoji(R.drawable.emo_santa, "[santa]"),
                new Emoji(R.drawable.emo_christmas_tree, "[christmas_tree]"),
                new Emoji(R.drawable.emo_gift, "[gift]"),
                new Emoji(R.drawable.emo_cake, "[cake]"),
                new Emoji(R.drawable.emo_rose, "[rose]"),
                new Emoji(R.drawable.emo_jack_o_lantern, "[jack_o_lantern]"),

                new Emoji(R.drawable.emo_tada, "[tada]"),
                new Emoji(R.drawable.emo_balloon, "[balloon]"),
                new Emoji(R.drawable.emo_beers, "[beers]"),
                new Emoji(R.drawable.emo_icecream, "[icecream]"),
                new Emoji(R.drawable.emo_fries, "[fries]"),
                new Emoji(R.drawable.emo_hamburger, "[hamburger]"),
                new Emoji(R.drawable.emo_notes, "[notes]"),
                new Emoji(R.drawable.emo_fire, "[fire]"),


                new Emoji(R.drawable.emo_bomb, "[bomb]"),
                new Emoji(R.drawable.emo_rocket, "[rocket]"),
                new Emoji(R.drawable.emo_loudspeaker, "[loudspeaker]"),
                new Emoji(R.drawable.emo_warning, "[warning]"),
                new Emoji(R.drawable.emo_zzz, "[zzz]"),
                new Emoji(R.drawable.emo_facepunch, "[facepunch]"),
                new Emoji(R.drawable.emo_thumbsup, "[+1]"),
                new Emoji(R.drawable.emo_thumbsdown, "[thumbsdown]"),


                new Emoji(R.drawable.emo_fist, "[fist]"),
                new Emoji(R.drawable.emo_v, "[v]"),
                new Emoji(R.drawable.emo_wave, "[wave]"),
                new Emoji(R.drawable.emo_point_up, "[point_up]"),
                new Emoji(R.drawable.emo_ok_hand, "[ok_hand]"),
                new Emoji(R.drawable.emo_clap, "[clap]"),
                new Emoji(R.drawable.emo_muscle, "[muscle]"),
                new Emoji(R.drawable.emo_raised_hands, "[raised_hands]"),

                new Emoji(R.drawable.emo_point_up_2, "[point_up_2]"),
                new Emoji(R.drawable.emo_point_down, "[point_down]"),
                new Emoji(R.drawable.emo_point_left, "[point_left]"),
                new Emoji(R.drawable.emo_point_right, "[point_right]"),
                new Emoji(R.drawable.emo_hand, "[hand]"),
                new Emoji(R.drawable.emo_mouse, "[mouse]"),
                new Emoji(R.drawable.emo_cow, "[cow]"),
                new Emoji(R.drawable.emo_rabbit, "[rabbit]"),

                new Emoji(R.drawable.emo_snake, "[snake]"),
                new Emoji(R.drawable.emo_horse, "[horse]"),
                new Emoji(R.drawable.emo_monkey_face, "[monkey_face]"),
                new Emoji(R.drawable.emo_chicken, "[chicken]"),
                new Emoji(R.drawable.emo_dog, "[dog]"),
                new Emoji(R.drawable.emo_pig, "[pig]"),
                new Emoji(R.drawable.emo_bear, "[bear]"),
                new Emoji(R.drawable.emo_koala, "[koala]"),

                new Emoji(R.drawable.emo_whale, "[whale]"),
                new Emoji(R.drawable.emo_dolphin, "[dolphin]"),
                new Emoji(R.drawable.emo_octopus, "[octopus]"),
                new Emoji(R.drawable.emo_frog, "[frog]")
        };
    }
}
