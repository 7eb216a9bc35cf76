/*
 * Carries a bitrate report's service key and request number; the option text set on it becomes the
 * request content parameter.
 */
package com.tb.webservice.struct.conf;

import com.tb.webservice.struct.yl.BaseDTO;

/** Bitrate report (service 3001) sent through the report service's execution call. */
public class BitStreamRecordDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    public String key;
    public int requestNo;

    public BitStreamRecordDTO(String webServiceUrl, String key, int requestNo) {
        super(webServiceUrl);
        this.key = key;
        this.requestNo = requestNo;
    }
}
