// Stand-in for the WeChat open SDK (a share/sign-in service no registry serves): the "send a message to a chat or the timeline" request and its response.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    public static final int TYPE = 2;

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {
    }
}
