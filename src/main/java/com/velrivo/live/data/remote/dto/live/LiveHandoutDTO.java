/*
 * Models a lecture handout: its id, name, page count, a selection flag, and a list of Page
 * objects. Each Page holds one page's relative url, id, order, selection flag and a total count.
 * getImgUrl turns a page's url into a full address. getTextColor maps the handout's selection flag
 * to a color resource for display.
 */
package com.velrivo.live.data.remote.dto.live;

import com.velrivo.live.R;
import com.velrivo.live.utils.L;

import java.util.List;

public class LiveHandoutDTO {
    /**
     * Each page keeps its own isSelect, separate from the handout's, so selecting a page does not
     * mark its handout and the reverse also holds.
     */
    public static class Page {
        /**
         * Starts with a preset value so getImgUrl returns a non-null result even when setUrl is
         * never called.
         */
        private String url = "http://restest.example/web/res/upload/img/videolive/297ebe0e58d1e0770158d1fe3f9f0091/297ebe0e58d1e0770158d1fe4022009e/e43d2bd022df44ab8d28ba00cec5a201/e43d2bd022df44ab8d28ba00cec5a201.noimage";
        private String handoutPageId;
        /**
         * Defaults to 1 rather than 0, so a page whose order was never set sorts as the first
         * page.
         */
        private int pageOrder = 1;
        private boolean isSelect;
        private int allCount;

        public int getPageOrder() {
            return pageOrder;
        }

        public void setPageOrder(int pageOrder) {
            this.pageOrder = pageOrder;
        }

        public String getHandoutPageId() {
            return handoutPageId;
        }

        public void setHandoutPageId(String handoutPageId) {
            this.handoutPageId = handoutPageId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Places L.FILE_SERVER in front of url with concat. setUrl(null) makes this call throw a
         * NullPointerException, because concat rejects a null argument.
         */
        public String getImgUrl() {
            return L.FILE_SERVER.concat(url);
        }

        public boolean isSelect() {
            return isSelect;
        }


        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

    }

    private String handoutId;
    private String name;
    private List<Page> pages;
    private boolean isSelect;

    /**
     * Returns an Android color resource id, not a color value, so the caller must resolve it
     * through Resources before painting. For example, a selected handout yields R.color.mainColor.
     */
    public int getTextColor() {
        return isSelect ? R.color.mainColor : R.color.text_gray_666666;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Set on its own and never derived from pages, so it can differ from pages.size().
     */
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getHandoutId() {
        return handoutId;
    }

    public void setHandoutId(String handoutId) {
        this.handoutId = handoutId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

}
