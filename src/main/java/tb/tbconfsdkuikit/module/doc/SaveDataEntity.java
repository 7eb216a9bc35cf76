/*
 * Holds one DataEntity slot for the whole process, created when the class loads, so separate
 * screens can pass a DataEntity to each other through getInstance().
 */
package tb.tbconfsdkuikit.module.doc;

import tb.tbconfsdkuikit.module.doc.docbrowse.model.DataEntity;

public class SaveDataEntity {

    private static SaveDataEntity saveDataEntity = new SaveDataEntity();
    /**
     * Null until setEntity is first called; each later call overwrites the stored value.
     */
    private DataEntity entity;

    public static SaveDataEntity getInstance() {
        return saveDataEntity;
    }

    public DataEntity getEntity() {
        return entity;
    }

    public void setEntity(DataEntity entity) {
        this.entity = entity;
    }
}
