package backend;

// Stand-in for the app's REST backend, which can't be had: the conference site's web services
// (API.md section 7): SOAP createConference / joinConference / getMeetingInfo and the report calls at
// /common/webService/service.php, and the EDU online-time post at /Shell/execute.php. Replies carry
// their fields as plain XML elements (<result>0</result><meetingId>...) inside the SOAP body.

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static backend.BackendServer.GSON;
import static backend.BackendServer.Reply;
import static backend.BackendServer.Req;
import static backend.BackendServer.Route;
import static backend.BackendServer.m;
import static backend.BackendServer.utf8;

class ConferenceApi {
    static final int PARAMS_ERROR = 50008, NOT_EXIST = 50010, PWD_ERROR = 50308;

    static Reply soap(String method, Map<String, Object> fields) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body><" + method + "Response>");
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String v = e.getValue() == null ? "" : String.valueOf(e.getValue());
            sb.append('<').append(e.getKey()).append('>')
                    .append(v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                    .append("</").append(e.getKey()).append('>');
        }
        sb.append("</").append(method).append("Response></SOAP-ENV:Body></SOAP-ENV:Envelope>");
        return new Reply("text/xml; charset=UTF-8", utf8(sb.toString()));
    }

    static Element firstChild(Node n) {
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) return (Element) c;
        return null;
    }

    static String local(Node n) { return n.getLocalName() != null ? n.getLocalName() : n.getNodeName().replaceAll(".*:", ""); }

    static void register(final BackendServer srv) {
        final Store s = srv.store;
        final String port = srv.url().substring(srv.url().lastIndexOf(':') + 1);

        srv.route("/common/webService/service.php", false, new Route() { public Reply handle(Req r) throws Exception {
            if (r.body.trim().isEmpty()) return new Reply("text/plain; charset=UTF-8", utf8("conference web service stand-in"));
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(utf8(r.body)));
            // Envelope > Body > the call
            Element body = firstChild(doc.getDocumentElement());
            Element call = body == null ? null : firstChild(body);
            if (call == null) return soap("fault", m("result", PARAMS_ERROR, "error", "no method in request"));
            String method = local(call);
            Map<String, String> p = new LinkedHashMap<String, String>();
            for (Node c = call.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Element) p.put(local(c), c.getTextContent().trim());

            if ("createConference".equals(method)) {
                if (p.get("userName") == null || p.get("userName").isEmpty()) return soap(method, m("result", PARAMS_ERROR, "error", "userName required"));
                Store.Meeting mt = s.newMeeting(p.get("meetingTopic"), p.get("meetingPwd"), p.get("userName"));
                String site = p.get("siteUrl") == null || p.get("siteUrl").isEmpty() ? "127.0.0.1:" + port : p.get("siteUrl");
                return soap(method, m("result", 0, "error", "", "msIp", "127.0.0.1", "msPort", port, "meetingId", mt.meetingId,
                        "siteId", "1", "siteName", site, "streamConfig", "rtmp://127.0.0.1/live/" + mt.meetingId));
            }
            if ("joinConference".equals(method)) {
                Store.Meeting mt = s.meetings.get(p.get("meetingId"));
                if (mt == null) return soap(method, m("result", NOT_EXIST, "error", "会议不存在"));
                String pwd = p.get("meetingPwd") == null ? "" : p.get("meetingPwd");
                if (mt.pwd != null && !mt.pwd.isEmpty() && !mt.pwd.equals(pwd)) return soap(method, m("result", PWD_ERROR, "error", "会议密码错误"));
                String seq = String.valueOf(++mt.seq);
                String display = p.get("userDisplayName") != null ? p.get("userDisplayName") : p.get("userName");
                String siteKey = p.get("siteKey") != null && !p.get("siteKey").isEmpty() ? p.get("siteKey") : "site-127.0.0.1";
                String cmd = GSON.toJson(m("meetingId", mt.meetingId, "meetingTopic", mt.topic, "msIp", "127.0.0.1", "msPort", port,
                        "userSequenceId", seq, "userName", p.get("userName"), "userDisplayName", display, "siteKey", siteKey,
                        "logWsdl", srv.url() + "/common/webService/service.php?wsdl"));
                return soap(method, m("result", 0, "error", "", "meetingId", mt.meetingId, "userSequenceId", seq,
                        "userName", p.get("userName"), "userDisplayName", display, "cmdLineJson", cmd, "siteKey", siteKey));
            }
            if ("getMeetingInfo".equals(method)) {
                Store.Meeting mt = s.meetings.get(p.get("meetingId"));
                if (mt == null) return soap(method, m("result", NOT_EXIST, "error", "会议不存在"));
                return soap(method, m("result", 0, "error", "", "meetingId", mt.meetingId, "meetingTopic", mt.topic, "MeetingOriPwd", mt.pwd));
            }
            // Reports (bitrate 3001, conference log 3003, ...): stored, answered result 0.
            s.confReports.add(method + " " + GSON.toJson(p));
            return soap(method, m("result", 0, "error", ""));
        }});

        srv.route("/Shell/execute.php", false, new Route() { public Reply handle(Req r) {
            String data = r.p("data");
            if (data == null) return BackendServer.json(m("result", 1, "msg", "missing data"));
            s.confReports.add("execute " + data);
            return BackendServer.json(m("result", 0, "msg", "ok"));
        }});
    }
}
