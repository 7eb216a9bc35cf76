/*
 * Turns the create-conference XML reply into this object. formatFromXml escapes stray ampersands,
 * then runs an inner SAX handler whose endElement copies each known element's buffered text into
 * the matching public field. Result and error go to the base class instead. If parsing fails,
 * result becomes 10002 and error holds the whole input XML.
 */
package com.tb.webservice.struct.conf;

import com.tb.webservice.api.XMLBaseHandler;
import com.tb.webservice.base.ConfBaseResultDTO;

import org.xml.sax.SAXException;

public class CreateConfReturnDTO extends ConfBaseResultDTO {
	private static final long serialVersionUID = -2224606878707929632L;
	private static final String MSIP_TAG = "msIp";
	private static final String MSPORT_TAG = "msPort";
	private static final String MEETINGID_TAG = "meetingId";
	private static final String SITEID_TAG = "siteId";
	private static final String SITENAME_TAG = "siteName";
	/**
	 * pullUrl is read from the streamConfig element, not from an element named after the field.
	 */
	private static final String PULLURL_TAG = "streamConfig";
	private static final String AND_TAG_RESULT = "&";
	public String serverIp;
	public String serverPort;
	public String meetingId;
	public String siteId;
	public String siteName;

	public String pullUrl;

	/**
	 * Builds a reply with a given result and error directly, without any XML.
	 */
	public CreateConfReturnDTO(int result, String error) {
		super.setResult(result);
		super.setError(error);
	}

	public CreateConfReturnDTO() {

	}

	@Override
	public CreateConfReturnDTO formatFromXml(String xml) {
		// A bare '&' is not valid XML and would make the parse fail. Each bare '&' is written as
		// "&amp;" so that a value, for example pullUrl, reads back with its '&' intact.
		xml = xml.replaceAll(AND_TAG_RESULT + "(?!(?:amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");// 将XML解析中的特殊字符换掉
		ResultContentHandler handler = new ResultContentHandler();
		// The object is returned whether or not parsing worked, so callers must check the result
		// code rather than the return value.
		if (!handler.parse(xml)) {
			super.setResult(10002);
			super.setError("parse xml fail,xml = " + xml);
		}
		return this;
	}

	/**
	 * Matches on qName with case-sensitive equals. Elements that are not listed are ignored, and
	 * their text is not stored anywhere.
	 */
	private class ResultContentHandler extends XMLBaseHandler {

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if ("result".equals(qName)) {
				// Empty or non-numeric text inside result makes Integer.parseInt throw
				// NumberFormatException.
				CreateConfReturnDTO.this.setResult(Integer.parseInt(mstringBuilderParmxmlBuffer.toString()));
			} else if ("error".equals(qName)) {
				CreateConfReturnDTO.this.setError(mstringBuilderParmxmlBuffer.toString());
			} else if (MSIP_TAG.equals(qName)) {
				serverIp = mstringBuilderParmxmlBuffer.toString();
			} else if (MEETINGID_TAG.equals(qName)) {
				meetingId = mstringBuilderParmxmlBuffer.toString();
			} else if (MSPORT_TAG.equals(qName)) {
				serverPort = mstringBuilderParmxmlBuffer.toString();
			}
			else if(SITEID_TAG.equals(qName)){
				siteId = mstringBuilderParmxmlBuffer.toString();
			}
			else if(SITENAME_TAG.equals(qName)){
				siteName = mstringBuilderParmxmlBuffer.toString();
			}
			else if(PULLURL_TAG.equals(qName))
			{
				pullUrl = mstringBuilderParmxmlBuffer.toString();
			}

		}
	}
}
