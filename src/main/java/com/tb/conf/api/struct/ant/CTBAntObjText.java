package com.tb.conf.api.struct.ant;

/** An annotation object as the engine hands it back. */
public class CTBAntObjText extends CTBAntObj {
}
