package com.velrivo.live.utils.emoji;

/**
 * Entry type of the animated emoji tables in EmojiAnimData; nothing reads its contents yet.
 */
public class EmojiAnimModel {
}
