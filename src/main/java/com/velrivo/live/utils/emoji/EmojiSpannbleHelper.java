/*
 * Turns bracketed emoji tags inside a string into inline images by splitting on "[", rebuilding
 * each candidate tag, finding where it sits in the original text and attaching a square ImageSpan
 * when EmojiData knows the tag.
 */
package com.velrivo.live.utils.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.velrivo.live.App;

/**
 * 把聊天的[emoji] 标签替换为图片
 */
public class EmojiSpannbleHelper {

    private static final Context context = App.getLiveApplicationContext();

    public static SpannableString build(String restr, int drawableSize) {

        String txtStr =restr;
        String txtTmp = restr;
        SpannableString spannable = new SpannableString(txtStr);
        if(txtStr.contains("[")){
            //发现有表情
            String[] texs = txtStr.split("\\[");
            for(int i=1; i<texs.length; i++){

                String emojiName= texs[i].substring(0,texs[i].indexOf(']')+1);  //描述,加上方括号
                emojiName = "["+emojiName;

                //去除之前的
                txtTmp = txtTmp.substring(txtTmp.indexOf(emojiName));

                // txtTmp is always a suffix of txtStr, so lastIndexOf returns length minus suffix
                // length: in "hi [smile] x", txtTmp is "[smile] x", beginIndex is 3 and the span
                // covers 3 to 10.
                int beginIndex = txtStr.lastIndexOf(txtTmp);

                txtTmp = txtTmp.substring(emojiName.length());//去除当前 后面的字符串继续匹配


                Emoji emoji = EmojiData.get().map.get(emojiName);


                // Unknown tags stay as plain text.
                if(emoji!=null){

                    Drawable drawable = context.getResources().getDrawable(emoji.getResId());
                    drawable.setBounds(0,0,drawableSize,drawableSize);
                    ImageSpan span=new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

                    spannable.setSpan(span,beginIndex, beginIndex+emojiName.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                }

            }
        }
        return spannable;
    }
}
