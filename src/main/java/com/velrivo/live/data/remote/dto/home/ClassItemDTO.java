/*
 * Carries one switchable class as an id, a display name and an image path, all read-only; a field
 * the reply omits reads null.
 */
package com.velrivo.live.data.remote.dto.home;

import java.io.Serializable;

/**
 * A class the user can switch to.
 */
public class ClassItemDTO implements Serializable {
    private String classId;
    private String name;
    private String imgPath;

    public String getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    public String getImgPath() {
        return imgPath;
    }
}
