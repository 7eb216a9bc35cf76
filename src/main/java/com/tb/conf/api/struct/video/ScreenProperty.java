/*
 * Describes one video layout as a count of shown windows plus a list of window slots.
 */
package com.tb.conf.api.struct.video;

import java.util.ArrayList;
import java.util.List;

/** A video layout: the number of shown windows and the window list. */
public class ScreenProperty {
    public int nScreenNum;
    public List<VideoWndProperty> listWndProperty = new ArrayList<VideoWndProperty>();

    public ScreenProperty(int nWndCount) {
        // Pre-fills nWndCount empty windows; nScreenNum is not set here and stays 0, and a count
        // of zero or less leaves the list empty.
        for (int i = 0; i < nWndCount; i++) {
            listWndProperty.add(new VideoWndProperty());
        }
    }

    public void clean() {
        nScreenNum = 0;
        listWndProperty.clear();
    }
}
