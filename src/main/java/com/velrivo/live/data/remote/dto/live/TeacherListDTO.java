/*
 * Carries one selectable host as a display name and a teacher id, both read-only and null when
 * absent.
 */
package com.velrivo.live.data.remote.dto.live;

import java.io.Serializable;

/**
 * A teacher who can host a live.
 */
public class TeacherListDTO implements Serializable {
    private String name;
    private String teacherId;

    public String getName() {
        return name;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
