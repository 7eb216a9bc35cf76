package com.tb.conf.api.struct.ant;

/** An annotation object that may carry text (for KIND_TEXT). */
public class CTBAntObjText extends CTBAntObj {
    public String szText;

    @Override
    public void copyFrom(CTBAntObj o) {
        super.copyFrom(o);
        szText = (o instanceof CTBAntObjText) ? ((CTBAntObjText) o).szText : null;
    }
}
