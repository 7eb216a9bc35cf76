/*
 * Pairs a display name with a classSubjectId for one catalogue entry, exposed only through plain
 * getters and setters.
 */
package com.velrivo.live.data.remote.dto.live;

public class DocumentCatalogueDTO {

    private String name;

    private String classSubjectId;

    public String getClassSubjectId() {
        return classSubjectId;
    }

    public void setClassSubjectId(String classSubjectId) {
        this.classSubjectId = classSubjectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
