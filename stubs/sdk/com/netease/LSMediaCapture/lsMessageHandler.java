// Stand-in for the Netease live-capture SDK (a camera and streaming device no registry serves): the message callback.
package com.netease.LSMediaCapture;

public interface lsMessageHandler {
    void handleMessage(int what, Object obj);
}
