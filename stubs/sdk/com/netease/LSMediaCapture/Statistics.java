// Stand-in for the Netease live-capture SDK (a camera and streaming device no registry serves):
// one sample of the push statistics; frame rate in fps, bit rates in kbit/s.
package com.netease.LSMediaCapture;

public class Statistics {
    public int videoEncodeFrameRate;
    public int videoEncodeBitRate;
    public int audioEncodeBitRate;
    public int totalRealSendBitRate;
}
