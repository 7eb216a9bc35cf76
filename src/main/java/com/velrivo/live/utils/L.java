/*
 * Collects constants shared across the app: orientation styles, request codes, preference and file
 * names, live permission and quality strings, codes for page, toolbar-image, form-field and live
 * states, and a directory tree on external storage.
 */
package com.velrivo.live.utils;

import android.os.Environment;

import java.io.File;

public class L {
    /**
     * Neither value is -1, which Config.getLiveStyle returns when no style is stored, so an unset
     * style can be told apart from either one.
     */
    public static final int HORIZONTAL_STYLE = 2;
    public static final int VERTICAL_STYLE = 1;

    public static final int TAKE_PICKTURE_REQUEST_CODE = 0X101;

    public static final String USERINFO_FILENAME = "user_info";

    public static String FILE_SERVER = "http://res.sampleapp.example";

    /**
     * Built from the external storage root when the class is first initialized; nothing in this
     * class creates this directory or the subdirectories below it.
     */
    public static final File FILEDIR = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sampleapp");
    public static final File IMAGE_FILEDIR = new File(FILEDIR,"images");

    public static final File PATCH_FILEDIR = new File(FILEDIR,"patch");
    public static final File CRASH_FILEDIR = new File(FILEDIR,"crash");

    public static final File CROP_IMAGE_FILENAME = new File(IMAGE_FILEDIR,"crop.sampleapp_live");
    public static final File TAKE_PIC_IMAGE_FILENAME = new File(IMAGE_FILEDIR,"take_pic.sampleapp_live");
    /**
     * A bare name, not a File; MyComponent.setBlurImage joins it with the app cache directory.
     */
    public static final String AVATAR_BLUR_IMAGE_FILENAME = "avatar_blur.sampleapp_live";

    public static final String COOKIES_SET = "cookie";
    public static final String SECRECT = "YOUR_SECRET_HERE";

    public static final String LIVE_PERMISSION_PUBLIC = "public";
    public static final String LIVE_PERMISSION_ORG = "limitOrg";
    public static final String LIVE_PERMISSION_CLASS = "limitClass";
    public static final String LIVE_PERMISSION_SUBSCRIBE = "orderWatch";

    public static final String LIVE_ARTICULATION_HD = "HD";
    public static final String LIVE_ARTICULATION_SD = "SD";
    public static final String LIVE_ARTICULATION_LD = "LD";

    /**
     * Values read by PageStatus; PAGE_STATUS_HAS_DATE has no branch there, so it gets the loading
     * tip and image and no retry button.
     */
    public static final int PAGE_STATUS_LOADING = 1;
    public static final int PAGE_STATUS_PAGE_ERROR = 2;
    public static final int PAGE_STATUS_NO_NETWORK = 3;
    public static final int PAGE_STATUS_NO_LIVE= 4;
    public static final int PAGE_STATUS_NO_MESSAGE = 5;
    public static final int PAGE_STATUS_HAS_DATE = 6;

    public static final int CONSTANT_STARTACTIVITY_NORMAL = 1;
    public static final int CONSTANT_STARTACTIVITY_FINISH = 2;

    /**
     * Codes read by MyComponent.setlandscapeimage; 9 is not defined.
     */
    public static final int LANDSCAPE_IMAGE_CHAT_NOR = 1;
    public static final int LANDSCAPE_IMAGE_CHAT_CHOICE = 2;
    public static final int LANDSCAPE_IMAGE_QUESTION_NOR = 3;
    public static final int LANDSCAPE_IMAGE_QUESTION_CHOICE = 4;
    public static final int LANDSCAPE_IMAGE_DOC_NOR = 5;
    public static final int LANDSCAPE_IMAGE_DOC_CHOICE = 6;
    public static final int LANDSCAPE_IMAGE_CAMERA_SHOW = 7;
    public static final int LANDSCAPE_IMAGE_DOCUMENT_SHOW = 8;
    public static final int LANDSCAPE_NOTHING_CHOICE = 10;

    /**
     * These are plain codes to compare with ==, not bit flags: 0X03 equals 0X01 | 0X02, and the
     * values skip 4 and 5.
     */
    public static final int FLAG_CREATE_LIVE_TITLE = 0X01;
    public static final int FLAG_CREATE_LIVE_PERMISSION = 0X02;
    public static final int FLAG_CREATE_LOVE_QRCODE_TEMPLATE = 0X03;
    public static final int FLAG_CREATE_LIVE_CUSTOM_TEMPLATE = 0X08;
    public static final int FLAG_CREATE_LIVE_DOCUMENT = 0X06;
    public static final int FLAG_CREATE_LIVE_TEACHER = 0X07;
    public static final int FLAG_CREATE_COVER = 0X10;


    /**
     * 0X1000 to 0X1003 are 4096 to 4099, well apart from the FLAG_CREATE codes.
     */
    public static final int FLAG_PROFILE_NICKNAME = 0X1000;
    public static final int FLAG_PROFILE_REALNAME = 0X1001;
    public static final int FLAG_PROFILE_SIGNATURE = 0X1002;
    public static final int FLAG_PROFILE_SEX = 0X1003;



    /**
     * Codes turned into icons by MyComponent.setLiveStatus; 0X04 is not defined.
     */
    public static final int STATUS_PREVIEW_LIVE = 0X01;
    public static final int STATUS_LIVE_LIVE = 0X02;
    public static final int STATUS_PREBACK_LIVE = 0X03;
    public static final int STATUS_PAUSE_LIVE = 0X05;
    public static final int STATUS_GENERATING_LIVE = 0X06;
    public static final int STATUS_COMPLETE_LIVE = 0X07;
    public static final int STATUS_ERROR_LIVE = 0X08;
    public static final int STATUS_END_LIVE = 0X09;

    public static final String LIVE_STYLE_KEY = "_live_style";
}
