/*
 * Event object tagged with an integer type plus optional string, int, object and boolean payloads;
 * the setters return this, so a sender can build and fill an event in one chained expression.
 */
package com.velrivo.live.utils.event.live;

public class LiveStreamEvent {
    public final static int ORIENTATION = 1;
    public final static int LIVE_PREPARED = 2;
    public final static int LIVE_LEAVE = 3;
    public final static int LIVE_MOBILE = 4;
    public final static int LIVE_REINIT = 5;
    public final static int LIVE_NUMBER = 6;
    public final static int LIVE_END = 7;
    public final static int LIVE_BUFFER = 8;
    public final static int LIVE_BUFFER_END = 9;
    public final static int LIVE_ERROR = 10;
    public final static int LIVE_PARSE_ERROR = 11;

    /**
     * Set by the constructor with no range check, so any int is accepted; set_type replaces it
     * later.
     */
    private int _type;
    private String StringAttribute;
    /**
     * Payload fields stay null, 0 and false until a chained setter fills them.
     */
    private int intAttribute;
    private Object onlineMumber;
    private boolean isAdd;

    public LiveStreamEvent(int type) {
        _type = type;
    }

    public int get_type() {
        return _type;
    }

    public void set_type(int _type) {
        this._type = _type;
    }

    public String getStringAttribute() {
        return StringAttribute;
    }

    /**
     * Returning this allows calls like new
     * LiveStreamEvent(LIVE_NUMBER).setIntAttribute(n).setAdd(true).
     */
    public LiveStreamEvent setStringAttribute(String stringAttribute) {
        StringAttribute = stringAttribute;
        return this;
    }

    public int getIntAttribute() {
        return intAttribute;
    }

    public LiveStreamEvent setIntAttribute(int intAttribute) {
        this.intAttribute = intAttribute;
        return this;
    }

    public Object getOnlineMumber() {
        return onlineMumber;
    }

    public LiveStreamEvent setOnlineMumber(Object onlineMumber) {
        this.onlineMumber = onlineMumber;
        return this;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public LiveStreamEvent setAdd(boolean add) {
        isAdd = add;
        return this;
    }
}
