/*
 * Records one handout page shown in the live room (image URL, total page count, page order and a
 * timestamp) and turns it into a four-key JSON string. getLiveDocumentAction builds one from a
 * LiveHandoutDTO.Page, stamping it with the current time.
 */
package com.velrivo.live.modules.live.live.chat;

import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDocumentAction {

    private String imgUrl;
    private int allCount;
    private int pageOrder;
    private long occurTime;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getPageOrder() {
        return pageOrder;
    }

    public void setPageOrder(int pageOrder) {
        this.pageOrder = pageOrder;
    }

    public long getOccurTime() {
        return occurTime;
    }

    public void setOccurTime(long occurTime) {
        this.occurTime = occurTime;
    }

    /**
     * A JSONException is only printed, so the returned string may lack the keys after the failing
     * put; a null imgUrl is left out, since org.json drops a key put with null.
     */
    public String getJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("imgUrl", imgUrl);
            json.put("allCount", allCount);
            json.put("pageOrder", pageOrder);
            json.put("occurTime", occurTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public static LiveDocumentAction getLiveDocumentAction(LiveHandoutDTO.Page page) {
        LiveDocumentAction action = new LiveDocumentAction();
        action.setImgUrl(page.getImgUrl());
        action.setAllCount(page.getAllCount());
        action.setPageOrder(page.getPageOrder());
        // Milliseconds since the epoch at the moment of conversion, not a time carried by the
        // page.
        action.setOccurTime(System.currentTimeMillis());
        return action;
    }
}
