/*
 * Holds one chat room message, either received or built locally from the signed-in user's profile,
 * and can copy its fields into a string map for sending. Its integer type drives how it is
 * handled: types 0 to 4 are shown immediately, types 1 to 4 are not counted, and type 7 or any
 * type above 8 is filtered out. Types 3 to 6 and 8 also pick a fixed icon, text colour and summary
 * text. Two messages are equal when their msgId values match.
 */
package com.velrivo.live.modules.live.live.chat;

import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.UserInfo;
import com.velrivo.live.utils.util.LogUtil;

import java.util.Map;

public class ChatRoomMessage {
    private String senderId;//发送者ID
    private String alias;//别名
    private String imgPath;//用户头像地址
    private String chatroomId;//聊天室ID
    private long msgId;//消息id
    private int type;//消息类型
    private String content;//消息内容
    private long createTime;//创建时间
    private String userType;//用户类型

    /**
     * iconId is only stored and returned; the two fields after it act as caches that their getters
     * write.
     */
    private int iconId;
    private int chatOtherItemIcon;
    private int chatOtherItemTextColor;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Fills sender id, alias, avatar path and user type from the current user in AppHelper, so a
     * user must be signed in; msgId and createTime stay 0.
     */
    public static ChatRoomMessage creatMsg(int type, String content,String chatroomId) {
        ChatRoomMessage message = new ChatRoomMessage();
        UserInfo userInfo = AppHelper.getInstance().getUserInfo();
        message.setSenderId(userInfo.getUserId());
        message.setAlias(userInfo.getUserName());
        message.setImgPath(userInfo.getOrginAvatar());
        LogUtil.e(" imgPath="+userInfo.getOrginAvatar());
        message.setChatroomId(chatroomId);
        message.setContent(content);
        message.setType(type);
        // String.valueOf turns the user type into text, so a user type of 2 becomes "2".
        message.setUserType(String.valueOf(userInfo.getUserType()));
        LogUtil.e("msg=chatroomId="+chatroomId+" senderId="+ message.getSenderId()+
                "alias="+message.getAlias()+"content="+ message.getContent()+
                "userType="+message.getUserType());
        return message;
    }

    /**
     * Writes six fields into the caller's map under fixed keys, replacing any values already
     * there; userType, msgId and createTime are not sent, and type is sent as decimal text.
     */
    public void buildSendMap(Map<String, String> map) {
        map.put("chatroomId", chatroomId);
        map.put("senderId", senderId);
        map.put("imgPath", imgPath);
        map.put("alias", alias);
        map.put("content", content);
        map.put("type", String.valueOf(type));
    }

    /**
     * 消息是否需要计数
     *
     * 以下类型的msg不需要计数：
     * 1进入直播间
     * 2退出直播间
     * 3点赞
     * 4签到
     *
     * @return true 需要计数 false 不需要计数
     */
    public boolean isNeedCount(){
        // For example, type 0 or 5 returns true and type 3 returns false; any type outside 1 to 4,
        // including negative ones, is counted.
        return !(type == 1 || type == 2 || type == 3 || type == 4);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;
        ChatRoomMessage that = (ChatRoomMessage) o;
        // Only msgId is compared, so two messages from creatMsg, both with msgId 0, count as equal
        // whatever their content.
        return msgId == that.getMsgId();
    }


    /**
     * @return true：当前用户发送的消息
     */
    public boolean isFromUser() {
        // Reads the current user's id on every call; senderId must be non-null, or equals throws
        // NullPointerException.
        return senderId.equals(AppHelper.getInstance().getUserInfo().getUserId());
    }


    /**
     * @return true:过滤掉
     */
    public boolean isNeedFilter() {
        // For example, types 7, 9 and 12 are filtered out, while types 0 to 6 and 8 are kept.
        return (type == 7) || (type > 8);
    }


    /**
     * Types 1 to 4 and 6 append a fixed phrase to the alias, type 5 shows the content alone, and
     * type 8 appends the content to the alias with no space. Any other type, such as 0 or 7, gives
     * an empty string, and alias must be non-null for the concat branches.
     */
    public String getOtherMsgStr() {
        String msg = "";
        if (type == 1) {
            msg = alias.concat("进来了");
        } else if (type == 2) {
            msg = alias.concat("退出了");
        } else if (type == 3) {
            msg = alias.concat("已点赞");
        } else if (type == 4) {
            msg = alias.concat("已签到");
        } else if (type == 6) {
            msg = alias.concat("提了问题");
        } else if (type == 5) {
            msg = content;
        } else if (type == 8) {
            msg = alias.concat(content);
        }
        return msg;
    }

    public int getChatOtherItemTextColor() {
        // The result is written back to the field, so a type outside 3 to 6 and 8 returns whatever
        // was stored last: the value from setChatOtherItemTextColor, or 0 by default.
        if (type == 3) {
            chatOtherItemTextColor = R.color.text_purple_A162FF;
        } else if (type == 4) {
            chatOtherItemTextColor = R.color.text_green_35C687;
        } else if (type == 5) {
            chatOtherItemTextColor = R.color.text_pink_FC5383;
        } else if (type == 6) {
            chatOtherItemTextColor = R.color.mainColor;
        }else if (type == 8) {
            chatOtherItemTextColor = R.color.text_pink_F25783;
        }
        return chatOtherItemTextColor;
    }

    public int getChatOtherItemIcon() {
        // Uses the same caching as the colour getter: types 3 to 6 and 8 overwrite the field, and
        // any other type returns the previous value.
        if (type == 3) {
            chatOtherItemIcon = R.mipmap.icon_thumb;
        } else if (type == 4) {
            chatOtherItemIcon = R.mipmap.icon_sign_up;
        } else if (type == 5) {
            chatOtherItemIcon = R.mipmap.icon_prize;
        } else if (type == 6) {
            chatOtherItemIcon = R.mipmap.icon_quest;
        }else if (type == 8) {
            chatOtherItemIcon = R.mipmap.interactive_exceptional;
        }
        return chatOtherItemIcon;
    }

    public void setChatOtherItemIcon(int chatOtherItemIcon) {
        this.chatOtherItemIcon = chatOtherItemIcon;
    }

    public void setChatOtherItemTextColor(int chatOtherItemTextColor) {
        this.chatOtherItemTextColor = chatOtherItemTextColor;
    }

    /**
     * 判断是否立即显示
     * 文字、进入直播间、退出直播间、点赞、签到
     */
    public static boolean showImmediately(ChatRoomMessage msg) {
        // Types 0 to 4 give true; any other type, such as 5 or 8, gives false.
        int type = msg.getType();
        return (type == 0)
                || (type == 1) || (type == 2)
                || (type == 3)||(type == 4);
    }
}
