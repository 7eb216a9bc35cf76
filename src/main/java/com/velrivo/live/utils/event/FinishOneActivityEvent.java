/*
 * Immutable carrier of a single activity name, set once at construction.
 */
package com.velrivo.live.utils.event;

/**
 * Asks the activity with the given name to finish itself.
 */
public class FinishOneActivityEvent {

    private final String activityName;

    public FinishOneActivityEvent(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
