/*
 * Event object holding one flag for whether the network is usable, set at construction and
 * changeable through setNetworkUsalbe.
 */
package com.velrivo.live.utils.event.live;

public class LivingEvent {
    private boolean isNetworkUsable;

    public LivingEvent(boolean isNetworkUsable) {
        this.isNetworkUsable = isNetworkUsable;
    }

    public boolean isNetworkUsable() {
        return isNetworkUsable;
    }

    public void setNetworkUsalbe(boolean isNetworkUsable) {
        this.isNetworkUsable = isNetworkUsable;
    }


}
