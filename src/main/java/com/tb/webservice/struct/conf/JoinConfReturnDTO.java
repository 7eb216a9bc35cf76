/*
 * Parses a join reply with its own handler, which assigns each known tag's text to a field besides
 * result and error. The handler matches the full qualified name, so a prefixed tag would be
 * ignored. If a tag repeats, the last value wins.
 */
package com.tb.webservice.struct.conf;

import com.tb.webservice.api.XMLBaseHandler;
import com.tb.webservice.base.ConfBaseResultDTO;

import org.xml.sax.SAXException;

/**
 * Reply of joinConference: the conference and the seat the server gave this user, and the
 * command line the engine joins with. A field stays null when its tag is absent.
 */
public class JoinConfReturnDTO extends ConfBaseResultDTO {
    private static final long serialVersionUID = -3717310453283853826L;
    private String meetingId;
    private String userSequenceId;
    private String cmdLineJson;
    public String userName;
    public String userDisplayName;
    public String siteKey;

    public String getMeetingId() {
        return meetingId;
    }

    public String getUserSequenceId() {
        return userSequenceId;
    }

    public String getCmdLineJson() {
        return cmdLineJson;
    }

    @Override
    public JoinConfReturnDTO formatFromXml(String xml) {
        ResultContentHandler handler = new ResultContentHandler();
        if (!handler.parse(xml)) {
            setResult(10002);
            setError("parse xml fail,xml = " + xml);
        }
        return this;
    }

    private class ResultContentHandler extends XMLBaseHandler {
        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // String fields keep the text untrimmed, and an element that is present but empty
            // yields an empty string rather than null; only result is trimmed before it is parsed.
            String value = mstringBuilderParmxmlBuffer.toString();
            if ("result".equals(qName)) {
                // A non-numeric result aborts the parse, leaving the fields read so far set and
                // the result at 10002.
                setResult(Integer.parseInt(value.trim()));
            } else if ("error".equals(qName)) {
                setError(value);
            } else if ("meetingId".equals(qName)) {
                meetingId = value;
            } else if ("userSequenceId".equals(qName)) {
                userSequenceId = value;
            } else if ("userName".equals(qName)) {
                userName = value;
            } else if ("userDisplayName".equals(qName)) {
                userDisplayName = value;
            } else if ("cmdLineJson".equals(qName)) {
                cmdLineJson = value;
            } else if ("siteKey".equals(qName)) {
                siteKey = value;
            }
            super.endElement(uri, localName, qName);
        }
    }
}
