package com.velrivo.live.utils.event.home;

/**
 * Posted by TaskQueue: order names what happened (e.g. "finish_task"), tag is the task's tag.
 */
public class TaskEvent {

    private final String order;
    private final String tag;

    public TaskEvent(String order, String tag) {
        this.order = order;
        this.tag = tag;
    }

    public String getOrder() {
        return order;
    }

    public String getTag() {
        return tag;
    }
}
