/*
 * Carries a query's service key and request number; AsyncBaseCallWS sends them, with the option
 * text as content, as the three report parameters.
 */
package com.tb.webservice.struct.conf;

import com.tb.webservice.struct.yl.BaseDTO;

/** Query of the reported bitrates, sent through the report service's execution call. */
public class BitStreamObtainDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    public String key;
    public int requestNo;

    public BitStreamObtainDTO(String webServiceUrl, String key, int requestNo) {
        super(webServiceUrl);
        this.key = key;
        this.requestNo = requestNo;
    }
}
