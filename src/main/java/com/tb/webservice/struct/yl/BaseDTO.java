/*
 * Base of every request: it holds the service address the call is posted to, the site key and
 * password, and the option text.
 */
package com.tb.webservice.struct.yl;

import java.io.Serializable;

/**
 * A web-service request: the service address, the site credentials and the option line (a JSON
 * text) that goes with the call.
 */
public abstract class BaseDTO implements Serializable {
    private static final long serialVersionUID = 4466309128519381751L;
    public String siteKey;
    public String sitePwd;
    private String mstrWebServiceUrl;
    /**
     * Starts empty rather than null, so a request whose option is never set still sends an empty
     * option or content element.
     */
    private String mstrOption = "";

    public BaseDTO(String webServiceUrl) {
        mstrWebServiceUrl = webServiceUrl;
    }

    public String getWebServiceUrl() {
        return mstrWebServiceUrl;
    }

    public void setWebServiceUrl(String webServiceUrl) {
        mstrWebServiceUrl = webServiceUrl;
    }

    public String getOption() {
        return mstrOption;
    }

    public void setOption(String option) {
        mstrOption = option;
    }
}
