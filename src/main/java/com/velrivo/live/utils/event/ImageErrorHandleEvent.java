/*
 * Carries an image-handling notice: a type code plus untyped int, string and object slots that the
 * creator fills and the receiver reads back through getters and setters. Nothing in the class
 * checks type against the constants or reads the constants itself.
 */
package com.velrivo.live.utils.event;

/**
 * 专门用于处理图片异常的对象
 */
public class ImageErrorHandleEvent {

    public static final String USER_PROFILE = "user_profile";
    public static final String CREATE_LIVE = "create_live";
    public static final String TEMPLATE_CHOICE = "template_choice";

    //头像错误处理的type
    public static final int AVATAR_ERROR = 1;
    public static final int AVATAR_UPDATE = 2;
    public static final int AVATAR_BLUR = 3; //头像模糊类型
    public static final int AVATAR_CANCEL  = 4;  //头像取消类型


    /**
     * Generic slots whose meaning depends on type; both are 0 when unset.
     */
    private int intAtt1;
    private int intAtt2;

    /**
     * att1 is set by the two-argument constructor and is a separate slot from StringAttr1.
     */
    private String att1;
    private String StringAttr1;
    private String StringAttr2;
    private int type;  //错误类型
    private Object object;

    public int getIntAtt1() {
        return intAtt1;
    }

    public void setIntAtt1(int intAtt1) {
        this.intAtt1 = intAtt1;
    }

    public int getIntAtt2() {
        return intAtt2;
    }

    public void setIntAtt2(int intAtt2) {
        this.intAtt2 = intAtt2;
    }

    public String getStringAttr1() {
        return StringAttr1;
    }

    public void setStringAttr1(String stringAttr1) {
        StringAttr1 = stringAttr1;
    }

    public String getStringAttr2() {
        return StringAttr2;
    }

    public void setStringAttr2(String stringAttr2) {
        StringAttr2 = stringAttr2;
    }





    /**
     * Leaves every other slot at its default: 0 for the ints, null for the strings and object.
     */
    public ImageErrorHandleEvent(int type ) {
        this.type = type;
    }

    public ImageErrorHandleEvent(int type, String att1) {
        this.type = type;
        this.att1 = att1;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getAtt1() {
        return att1;
    }

    public void setAtt1(String att1) {
        this.att1 = att1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
