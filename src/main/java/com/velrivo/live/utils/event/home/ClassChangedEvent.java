/*
 * Event object carrying either a flag or a list of ClassItemDTO items; each constructor sets only
 * one, so a flag-built event has null data and a list-built event keeps the flag at -1.
 */
package com.velrivo.live.utils.event.home;

import com.velrivo.live.data.remote.dto.home.ClassItemDTO;

import java.util.List;

public class ClassChangedEvent {
    public static final int FLAG_DATA = 1;
    public static final int FLAG_CHANGED = 2;

    /**
     * -1 remains only on events built from a list, since the other constructor always overwrites
     * it.
     */
    private int flag = -1;
    private List<ClassItemDTO> data;
    private int intAtt1;

    public ClassChangedEvent(int flag) {
        this.flag = flag;
    }

    public ClassChangedEvent(List<ClassItemDTO> data) {
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    public List<ClassItemDTO> getData() {
        return data;
    }

    public int getIntAtt1() {
        return intAtt1;
    }

    public void setIntAtt1(int intAtt1) {
        this.intAtt1 = intAtt1;
    }
}
