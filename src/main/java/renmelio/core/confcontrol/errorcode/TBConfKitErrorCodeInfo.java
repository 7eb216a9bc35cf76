/*
 * Maps a long code to a reason number and a short text. Specific codes are checked first and take
 * priority over the ranges. The ranges are told apart by the code's upper 32 bits.
 */
package renmelio.core.confcontrol.errorcode;

/**
 * Sorts a leave or failure code (see TBConfSDKErrorCode) into the reason reported in the
 * conference log: 1 left on purpose, 2 removed by the host, 3 conference server, 4 web service,
 * 5 other client errors.
 */
public final class TBConfKitErrorCodeInfo {

    /** Returns {reason, text}; the reason is an int in decimal text. */
    public static String[] getErrorCodeInfo(long code) {
        int reason;
        String info;
        if (code == TBConfSDKErrorCode.APP_ERRORCODE_IM_NOTIFY_EXPORT_EXIT
                || code == TBConfSDKErrorCode.APP_ERRORCODE_IM_NOTIFY_EXPORT_CLOSE
                || code == TBConfSDKErrorCode.APP_ERRORCODE_MANUAL_KILL_APP
                || code == TBConfSDKErrorCode.SDEMP_ERRORCODE_BASE_CODE) {
            reason = 1;
            info = "left the conference";
        } else if (code == TBConfSDKErrorCode.APP_ERRORCODE_KICK_OUT_BY_HOST) {
            reason = 2;
            info = "removed by the host";
        } else if (code == TBConfSDKErrorCode.APP_ERRORCODE_CONF_TIME_OUT) {
            reason = 3;
            info = "conference timed out";
        } else if ((code >> 32) == 3) {
            reason = 3;
            info = "conference server error " + (code - TBConfSDKErrorCode.SDEMP_ERRORCODE_BASE_CODE);
        } else if ((code >> 32) == 2) {
            reason = 4;
            info = "web service error " + (code - 0x200000000L);
        } else {
            reason = 5;
            info = "client error 0x" + Long.toHexString(code);
        }
        return new String[]{String.valueOf(reason), info};
    }
}
