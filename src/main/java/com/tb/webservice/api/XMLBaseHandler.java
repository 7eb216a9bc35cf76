/*
 * Gives reply parsers a shared text buffer and a one-call parse entry, so a subclass only
 * overrides endElement to pick values by tag name. The buffer is cleared at every start and end
 * tag. A parent element's endElement therefore sees only the text after its last child, not its
 * full content.
 */
package com.tb.webservice.api;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * SAX handler for reply XML. mstringBuilderParmxmlBuffer holds the text of the element being
 * read, so subclasses read it in endElement; getTagName is the name of the element last opened.
 */
public class XMLBaseHandler extends DefaultHandler {
    protected StringBuilder mstringBuilderParmxmlBuffer = new StringBuilder();
    private String mstrTagName = "";

    public String getTagName() {
        return mstrTagName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        mstrTagName = qName;
        mstringBuilderParmxmlBuffer.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // SAX may deliver one text run in several chunks, so chunks are appended rather than
        // assigned.
        mstringBuilderParmxmlBuffer.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        mstringBuilderParmxmlBuffer.setLength(0);
    }

    /** Parses xml with this handler; false when it is not well-formed or a handler fails. */
    public boolean parse(String xml) {
        if (xml == null) {
            return false;
        }
        try {
            // A fresh parser is made per call. Any exception, including one thrown from a
            // subclass's endElement, turns into false, and values stored before the failure
            // remain.
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            parser.parse(new InputSource(new StringReader(xml)), this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
