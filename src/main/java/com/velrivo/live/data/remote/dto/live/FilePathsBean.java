/*
 * Holds one attached document's path, name and count, and renders itself as a JSON object.
 * List.toString joins elements with commas inside brackets, so a list of these yields a JSON
 * array.
 */
package com.velrivo.live.data.remote.dto.live;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A document attached to a live. The conference layer parses List.toString() of these as a JSON
 * array, so toString is this bean as a JSON object.
 */
public class FilePathsBean implements Serializable {
    private String downPath;
    private String name;
    private String count;

    /**
     * JSONObject.quote writes null as "", which the parser treats as a missing path.
     */
    @Override
    public String toString() {
        // Every value is written as a JSON string, count included; e.g. downPath a.pdf, name null
        // and count 3 give {"downPath":"a.pdf","name":"","count":"3"}.
        return "{\"downPath\":" + JSONObject.quote(downPath) + ",\"name\":" + JSONObject.quote(name)
                + ",\"count\":" + JSONObject.quote(count) + "}";
    }
}
