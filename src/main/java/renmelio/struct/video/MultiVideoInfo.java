/*
 * Describes one remote video channel by uid, channel id and device type, all fixed at
 * construction. Only the subscription flag can change afterwards, through setSubscribe, so one
 * object can be kept and updated as subscriptions come and go.
 */
package renmelio.struct.video;

/** A remote video channel; subscribe tells whether its stream is currently subscribed. */
public class MultiVideoInfo {
    private short uid;
    private int channelId;
    private byte devType;
    private boolean subscribe;

    public MultiVideoInfo(short uid, int channelId, byte devType, boolean subscribe) {
        this.uid = uid;
        this.channelId = channelId;
        this.devType = devType;
        this.subscribe = subscribe;
    }

    public short getUid() {
        return uid;
    }

    public int getChannelId() {
        return channelId;
    }

    public byte getDevType() {
        return devType;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
