// Stand-in for the Netease live-capture SDK (a camera and streaming device no registry serves): log levels.
package com.netease.LSMediaCapture;

public class lsLogUtil {
    public enum LogLevel { DEBUG, INFO, WARN, ERROR }
}
