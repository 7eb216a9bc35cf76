/*
 * Plain holder for a handout page change: the handout id, its page count and the target page, read
 * and written only through getters and setters.
 */
package com.velrivo.live.modules.live.live.chat;

public class PPtPageChangeAction {

    private String handoutId;
    private int pageCount;
    private int toPage;

    public String getHandoutId() {
        return handoutId;
    }

    public void setHandoutId(String handoutId) {
        this.handoutId = handoutId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getToPage() {
        return toPage;
    }

    public void setToPage(int toPage) {
        this.toPage = toPage;
    }
}
