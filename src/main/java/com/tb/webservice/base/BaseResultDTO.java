/*
 * Holds a reply's numeric result and error text, which formatFromXml fills from the result and
 * error elements; subclasses override that method to read more tags.
 */
package com.tb.webservice.base;

import com.tb.webservice.api.XMLBaseHandler;

import org.xml.sax.SAXException;

import java.io.Serializable;

/** A web-service reply: result 0 means success, error carries the server's message. */
public class BaseResultDTO implements Serializable {
    private static final long serialVersionUID = -6216713003484963227L;
    /**
     * Starts at -1 so an object never filled from a reply is never taken for success.
     */
    private int mnResult = -1;
    private String mstrError = "";

    public int getResult() {
        return mnResult;
    }

    public void setResult(int result) {
        mnResult = result;
    }

    public String getError() {
        return mstrError;
    }

    public void setError(String error) {
        mstrError = error;
    }

    /** Reads result and error from the reply; a parse failure gives result 10002. */
    public BaseResultDTO formatFromXml(String xml) {
        XMLBaseHandler handler = new XMLBaseHandler() {
            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                if ("result".equals(qName)) {
                    // A non-numeric result throws NumberFormatException inside the handler; parse
                    // then reports false, so the code becomes 10002 and the error holds the raw
                    // reply.
                    setResult(Integer.parseInt(mstringBuilderParmxmlBuffer.toString().trim()));
                } else if ("error".equals(qName)) {
                    setError(mstringBuilderParmxmlBuffer.toString());
                }
                super.endElement(uri, localName, qName);
            }
        };
        if (!handler.parse(xml)) {
            setResult(10002);
            setError("parse xml fail,xml = " + xml);
        }
        return this;
    }
}
