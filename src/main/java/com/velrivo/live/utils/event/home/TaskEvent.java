/*
 * An event object with no fields or accessors; only its posting carries meaning.
 */
package com.velrivo.live.utils.event.home;

/**
 * Posted by TaskQueue with what happened (e.g. "finish_task") and the task's tag. Nothing
 * subscribes to it, so neither value is kept.
 */
public class TaskEvent {

    public TaskEvent(String order, String tag) {
    }
}
