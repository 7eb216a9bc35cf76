/*
 * Holds one student's display data, with preset name, number and referrer values, and derives a
 * join message and an icon from fromType.
 */
package com.velrivo.live.modules.live.live.student;

import com.velrivo.live.R;

public class StudentEntity {
    private String name = "没有翅膀的天使";
    private String number = "1231894801023";
    private String imgPath;
    private int fromType;
    private String fromWho = "张三";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * fromType 0, the default, yields 通过 + fromWho + the phone-share suffix; any other value uses
     * the second suffix, so fromType 1 with fromWho 张三 picks the second one.
     */
    public String getFromString() {
        return fromType == 0 ? "通过".concat(fromWho).concat("手机分享链接加入") : "通过".concat(fromWho).concat("微信分享链接加入");
    }

    /**
     * Follows the same split as getFromString: 0 gives the phone icon and any other value gives
     * wx_icon.
     */
    public int getFromIcon() {
        return fromType == 0 ? R.mipmap.phone : R.mipmap.wx_icon;
    }

    public String getFromWho() {
        return fromWho;
    }

    public void setFromWho(String fromWho) {
        this.fromWho = fromWho;
    }
}
