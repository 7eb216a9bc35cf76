/*
 * Each request type chooses three things by instanceof: the method name, the result object and the
 * ordered parameter map. These feed the envelope builder, _post sends the envelope, and _unwrap
 * together with the result's own formatFromXml turns the reply into fields. Every failure before
 * parsing becomes RESULT_NETWORK_FAIL, and every parse failure becomes the result's own
 * parse-failure code. As a result the listener always receives a result object and never an
 * exception.
 */
package com.tb.webservice.api;

import android.os.AsyncTask;
import android.util.Log;

import com.tb.webservice.base.BaseResultDTO;
import com.tb.webservice.struct.conf.BitStreamObtainDTO;
import com.tb.webservice.struct.conf.BitStreamRecordDTO;
import com.tb.webservice.struct.conf.CreateConfInfo;
import com.tb.webservice.struct.conf.CreateConfReturnDTO;
import com.tb.webservice.struct.conf.JoinConfDTO;
import com.tb.webservice.struct.conf.JoinConfReturnDTO;
import com.tb.webservice.struct.conf.LogRecordDTO;
import com.tb.webservice.struct.yl.BaseDTO;

import org.xml.sax.SAXException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calls one web-service method for a request DTO: a SOAP 1.1 envelope is posted to the DTO's
 * service address on a background thread, and the reply is parsed into the matching result DTO.
 * The listener hears onWSPreExecute, then onWSPostExecuteSuc (result 0) or onWSPostExecuteFail,
 * on the main thread. A cancelled call reports nothing.
 */
public class AsyncBaseCallWS<T extends BaseDTO> extends AsyncTask<T, Void, BaseResultDTO> {
    private static final String TAG = "AsyncBaseCallWS";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    /** Result code of a call that got no usable HTTP reply. */
    public static final int RESULT_NETWORK_FAIL = 10001;
    /**
     * Applies separately to connecting and to each blocking read, so a slow reply can take longer
     * than 15 seconds in total.
     */
    private static final int TIMEOUT_MS = 15000;

    private final ITbWebListener mListener;

    public AsyncBaseCallWS(ITbWebListener listener) {
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onWSPreExecute();
        }
    }

    @Override
    protected BaseResultDTO doInBackground(T... params) {
        // Only the first argument is used; any further DTOs passed to execute are ignored.
        BaseDTO dto = params[0];
        // The result object is created first, so even a network failure returns the subtype the
        // listener expects.
        BaseResultDTO result = _newResult(dto);
        String method = _method(dto);
        String reply;
        try {
            // Building the envelope and the URL sits inside the try, so a null or malformed
            // service address comes back as RESULT_NETWORK_FAIL instead of a crash.
            reply = _post(dto.getWebServiceUrl(), method, _buildEnvelope(method, _params(dto)));
        } catch (Exception e) {
            Log.e(TAG, "call " + method + " fail: " + e);
            result.setResult(RESULT_NETWORK_FAIL);
            // String.valueOf keeps a message-less exception from storing null; such an error reads
            // as the text null.
            result.setError(String.valueOf(e.getMessage()));
            return result;
        }
        // formatFromXml is dispatched on the subtype chosen above, so a join reply also fills
        // JoinConfReturnDTO's extra fields.
        return result.formatFromXml(_unwrap(reply));
    }

    @Override
    protected void onPostExecute(BaseResultDTO result) {
        if (mListener == null) {
            return;
        }
        // BaseResultDTO starts at -1, so a reply without a result element goes to the failure
        // callback. Network failures (10001) and parse failures (10002) go there too.
        if (result.getResult() == 0) {
            mListener.onWSPostExecuteSuc(result);
        } else {
            mListener.onWSPostExecuteFail(result);
        }
    }

    private static String _method(BaseDTO dto) {
        if (dto instanceof CreateConfInfo) {
            return IECPMacro.METHOD_NAME_CREATECONFERENCE;
        } else if (dto instanceof JoinConfDTO) {
            return IECPMacro.METHOD_NAME_JOINCONFERENCE;
        }
        // Any DTO that is neither a create nor a join request, the report types included, is sent
        // under the bit-stream record method name.
        return IECPMacro.BIT_STREAM_RECORD;
    }

    private static BaseResultDTO _newResult(BaseDTO dto) {
        if (dto instanceof CreateConfInfo) {
            return new CreateConfReturnDTO();
        } else if (dto instanceof JoinConfDTO) {
            return new JoinConfReturnDTO();
        }
        // Every other request type gets the plain result, which reads only result and error.
        return new BaseResultDTO();
    }

    /** The parameters of the call, in the order the service declares them. */
    private static Map<String, String> _params(BaseDTO dto) {
        // LinkedHashMap keeps insertion order, and that order becomes the order of the parameter
        // elements in the envelope.
        Map<String, String> p = new LinkedHashMap<String, String>();
        if (dto instanceof CreateConfInfo) {
            CreateConfInfo c = (CreateConfInfo) dto;
            p.put(IECPMacro.BASE_PARAM_SITEKEY, c.siteKey);
            p.put(IECPMacro.BASE_PARAM_SITEPWD, c.sitePwd);
            p.put(IECPMacro.BASE_PARAM_SITEURL, c.siteUrl);
            p.put(IECPMacro.CREATECONFERENCE_PARAM_3_USERNAME, c.userName);
            p.put(IECPMacro.CREATECONFERENCE_PARAM_4_USERDISPLAYNAME, c.meetingDN);
            p.put(IECPMacro.CREATECONFERENCE_PARAM_5_MEETINGTOPIC, c.meetingTopic);
            p.put(IECPMacro.CREATECONFERENCE_PARAM_6_MEETINGPWD, c.meetingPwd);
        } else if (dto instanceof JoinConfDTO) {
            JoinConfDTO j = (JoinConfDTO) dto;
            p.put(IECPMacro.BASE_PARAM_SITEKEY, j.siteKey);
            p.put(IECPMacro.BASE_PARAM_SITEPWD, j.sitePwd);
            p.put(IECPMacro.BASE_PARAM_SITEURL, j.siteUrl);
            p.put(IECPMacro.JOINMOBLIECONFERENCE_PARAM_2_USERNAME, j.userName);
            p.put(IECPMacro.JOINMOBLIECONFERENCE_PARAM_3_MEETINGID, j.meetingId);
            p.put(IECPMacro.JOINMOBLIECONFERENCE_PARAM_4_MEETINGPWD, j.meetingPwd);
            p.put(IECPMacro.JOINMOBLIECONFERENCE_PARAM_5_USERDISPLAYNAME, j.meetingDN);
        } else if (dto instanceof BitStreamRecordDTO) {
            // Report requests return early and never get the trailing option parameter; their
            // option travels as the request content instead.
            return _reportParams(((BitStreamRecordDTO) dto).key, ((BitStreamRecordDTO) dto).requestNo, dto.getOption());
        } else if (dto instanceof LogRecordDTO) {
            return _reportParams(((LogRecordDTO) dto).key, ((LogRecordDTO) dto).requestNo, dto.getOption());
        } else if (dto instanceof BitStreamObtainDTO) {
            return _reportParams(((BitStreamObtainDTO) dto).key, ((BitStreamObtainDTO) dto).requestNo, dto.getOption());
        }
        // Create and join requests fall through to here, so the option is their last parameter;
        // any other request type sends the option alone.
        p.put(IECPMacro.BASE_PARAM_OPTION_1, dto.getOption());
        return p;
    }

    /** Report calls carry the service key, the request number and the request content. */
    private static Map<String, String> _reportParams(String key, int requestNo, String content) {
        Map<String, String> p = new LinkedHashMap<String, String>();
        p.put(IECPMacro.BASE_KEY_1, key);
        p.put(IECPMacro.EDU_REQUEST_NO, String.valueOf(requestNo));
        p.put(IECPMacro.EDU_REQUEST_CONTENT, content);
        return p;
    }

    private static String _buildEnvelope(String method, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        // The service namespace is bound to the ns1 prefix that qualifies the method element
        // below, while the parameter elements carry no prefix.
        sb.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"").append(SOAP_ENV)
                .append("\" xmlns:ns1=\"").append(IECPMacro.NAMESPACE)
                .append("\" SOAP-ENV:encodingStyle=\"").append(IECPMacro.NAMESPACE).append("\">");
        sb.append("<SOAP-ENV:Body><ns1:").append(method).append('>');
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Keys are written as element names without escaping, so they must be valid XML names;
            // only values pass through _escape.
            sb.append('<').append(e.getKey()).append('>');
            sb.append(_escape(e.getValue()));
            sb.append("</").append(e.getKey()).append('>');
        }
        sb.append("</ns1:").append(method).append("></SOAP-ENV:Body></SOAP-ENV:Envelope>");
        return sb.toString();
    }

    private static String _escape(String s) {
        if (s == null) {
            return "";
        }
        // The ampersand is replaced first so the entities made by the later replacements are not
        // escaped twice: a<b&c becomes a&lt;b&amp;c. A null value becomes an empty element.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String _post(String url, String method, String envelope) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            // The header is the namespace followed directly by the method name; no separator is
            // added here.
            conn.setRequestProperty("SOAPAction", IECPMacro.NAMESPACE + method);
            // The body is encoded before the length is fixed because the streaming length counts
            // bytes, and a non-ASCII character takes more than one byte in UTF-8.
            byte[] body = envelope.getBytes("UTF-8");
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream os = conn.getOutputStream();
            os.write(body);
            os.close();
            int code = conn.getResponseCode();
            // Codes of 400 and up are read from the error stream, which may be null, so the body
            // is drained only when a stream exists.
            InputStream is = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (is != null) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) > 0) {
                    bos.write(buf, 0, n);
                }
                is.close();
            }
            // Any status other than 200, other 2xx codes included, becomes an exception carrying
            // the code (for example http 500), and the body read above is dropped.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("http " + code);
            }
            return bos.toString("UTF-8");
        } finally {
            // Disconnecting in finally releases the connection on success and on every throw.
            conn.disconnect();
        }
    }

    /**
     * A service may return the reply document as the escaped text of one element (the SOAP
     * return value); that text is handed to the DTO. Otherwise the whole reply is.
     */
    private static String _unwrap(String reply) {
        final String[] inner = new String[1];
        // The finder reuses the base handler's text buffer, which holds only the text seen since
        // the last start or end tag.
        XMLBaseHandler finder = new XMLBaseHandler() {
            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                String text = mstringBuilderParmxmlBuffer.toString().trim();
                // SAX has already unescaped the text, so an escaped inner document now begins with
                // <; only the first such element to close is kept.
                if (inner[0] == null && text.startsWith("<")) {
                    inner[0] = text;
                }
                super.endElement(uri, localName, qName);
            }
        };
        // If the reply is not well-formed, or no element held XML text, the reply is passed on
        // unchanged and the result's own parse decides the outcome.
        if (finder.parse(reply) && inner[0] != null) {
            return inner[0];
        }
        return reply;
    }
}
