package backend;

// Stand-in for the app's REST backend, which can't be had: the in-memory state (organisations, classes,
// users, sessions, lives, chat, handouts, videos, wallet, SMS codes, meetings, files) and the few plain
// methods tests use to read or set it.

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.BackendServer.m;

public class Store {
    static final String DEFAULT_COVER = "/web/res/img/live/doc_default.png";
    /** The conference site's default courseware, shared in a conference live without handouts. */
    static final String DEFAULT_DOC = "/web/res/upload/file/live/%E7%99%BD%E6%9D%BF%E6%BC%94%E7%A4%BA.pptx";
    /** How long "generating a record" takes before a live moves from 6 to 7. */
    static final long RECORD_MS = 3000;

    static class Org { String orgId, name, shortName, logoPath; int liveType; boolean reward; }
    static class Clazz { String classId, name, imgPath, orgId; }
    static class User {
        String userId, account, password, orgId, realName, alias, signature, mobilePhone, imgPath, uniqueCode;
        int userType; boolean sex;
        List<String> classIds = new ArrayList<String>();
        double balance, totalTrans, totalBalance;
        List<Map<String, Object>> cards = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> trans = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> seedTrans;
    }
    static class Session { String token, userId, classId; }
    /** Field names follow LiveItemDTO; the rest are extra keys the app's Gson ignores. */
    static class Live {
        String liveVideoId, name, anchorId, anchor, previewImgUrl, qrTemplateId, remark;
        int status, watchTimes, watchOnlineTimes, reviewTimes, expectedTimes;
        long startTime; Long endTime; Object videoCounts, chatroomUserCount;
        String wyLiveNumber, wyRtmpPullUrl, wyPushUrl, chatroomId, definition, permission, qrUrl, meetingPwd, meetingId;
        List<Map<String, Object>> lstVideoVO, filePaths;
        List<String> fileIds = new ArrayList<String>();
        String classId, orgId; int shareTimes; long playTimes, genAt; double startInHours;
        List<String> videoIds = new ArrayList<String>();
    }
    static class Handout {
        String handoutId, name, classSubjectId, orgId, color, mainImg; int pageCount; boolean downFlag;
        List<Map<String, Object>> pages = new ArrayList<Map<String, Object>>();
    }
    static class Catalogue { String classSubjectId, name, orgId; }
    static class Video {
        String videoId, name, remark, teacherName, subjectName, subjectId, key; int playTime, size; boolean encrypted;
    }
    static class Msg {
        String senderId, alias, imgPath, chatroomId, content, userType; long msgId, createTime; int type;
    }
    static class Meeting { String meetingId, pwd, topic, host; int seq; }
    static class Seed {
        List<Org> orgs; List<Clazz> classes; List<User> users; List<Map<String, Object>> banks;
        List<Catalogue> catalogues; List<Handout> handouts; List<Video> videos; List<Live> lives;
        JsonElement hierarchy; Map<String, Object> appVersion;
    }

    final Map<String, Org> orgs = new LinkedHashMap<String, Org>();
    final Map<String, Clazz> classes = new LinkedHashMap<String, Clazz>();
    final Map<String, User> users = new LinkedHashMap<String, User>();
    final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    final Map<String, Live> lives = new LinkedHashMap<String, Live>();
    final Map<String, Handout> handouts = new LinkedHashMap<String, Handout>();
    final Map<String, Video> videos = new LinkedHashMap<String, Video>();
    final List<Catalogue> catalogues = new ArrayList<Catalogue>();
    final Map<String, List<Msg>> chats = new LinkedHashMap<String, List<Msg>>();
    final Map<String, Map<String, Msg>> present = new LinkedHashMap<String, Map<String, Msg>>();
    final Map<String, String> sms = new LinkedHashMap<String, String>();
    final Map<String, Map<String, Object>> transacts = new LinkedHashMap<String, Map<String, Object>>();
    final Map<String, Meeting> meetings = new LinkedHashMap<String, Meeting>();
    final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    final List<String> crashReports = new ArrayList<String>();
    final List<String> confReports = new ArrayList<String>();
    List<Map<String, Object>> banks;
    JsonElement hierarchy;
    Map<String, Object> appVersion;
    Map<String, Object> patch;
    final String base;
    final SecureRandom random = new SecureRandom();
    private long counter = 1000, msgCounter;

    Store(String base, String seedJson) throws Exception {
        this.base = base;
        Seed s = new Gson().fromJson(seedJson, Seed.class);
        banks = s.banks; hierarchy = s.hierarchy; appVersion = s.appVersion;
        files.put(DEFAULT_COVER, Images.png("live", "#2b6cb0", 640, 360));
        files.put(URLDecoder.decode(DEFAULT_DOC, "UTF-8"), slides(5));
        for (Org o : s.orgs) { o.logoPath = img("org", o.orgId, o.shortName, "#805ad5"); orgs.put(o.orgId, o); }
        for (Clazz c : s.classes) { c.imgPath = img("class", c.classId, c.name, "#38a169"); classes.put(c.classId, c); }
        for (User u : s.users) {
            u.imgPath = img("avatar", u.userId, u.realName, "#dd6b20");
            if (u.uniqueCode == null) u.uniqueCode = "UC" + u.userId.toUpperCase();
            if (u.seedTrans != null) for (Map<String, Object> t : u.seedTrans)
                addTrans(u, "WALLET", ((Number) t.get("amount")).doubleValue(), (String) t.get("remark"),
                        System.currentTimeMillis() - (long) (((Number) t.get("daysAgo")).doubleValue() * 86400000L), 0);
            u.seedTrans = null;
            users.put(u.userId, u);
        }
        for (Map<String, Object> b : banks) b.put("imgPath", img("bank", (String) b.get("bankId"), (String) b.get("shortName"), "#c53030"));
        catalogues.addAll(s.catalogues);
        for (Handout h : s.handouts) {
            for (int i = 1; i <= h.pageCount; i++) {
                String url = "/web/res/handout/" + h.handoutId + "/" + i + ".png";
                files.put(url, Images.png(h.name + "  " + i + "/" + h.pageCount, h.color, 800, 600));
                h.pages.add(m("url", url, "handoutPageId", h.handoutId + "_" + i, "pageOrder", i, "allCount", h.pageCount));
            }
            h.mainImg = (String) h.pages.get(0).get("url");
            files.put(docPath(h), Images.pdf(h.handoutId, h.pageCount));
            handouts.put(h.handoutId, h);
        }
        for (Video v : s.videos) addVideo(v);
        for (Live l : s.lives) {
            l.startTime = System.currentTimeMillis() + (long) (l.startInHours * 3600000L);
            if (l.previewImgUrl == null) l.previewImgUrl = DEFAULT_COVER;
            initLive(l, l.liveVideoId);
            l.endTime = l.startTime + l.expectedTimes * 60000L;
            lives.put(l.liveVideoId, l);
        }
        appVersion.put("versionCode", ((Number) appVersion.get("versionCode")).intValue());
        appVersion.put("versionUrl", apk((String) appVersion.get("versionName")));
    }

    String img(String kind, String id, String label, String color) {
        String path = "/web/res/img/" + kind + "/" + id + ".png";
        files.put(path, Images.png(label, color, 200, 200));
        return path;
    }

    static String docPath(Handout h) { return "/web/res/handout/" + h.handoutId + ".pdf"; }

    synchronized String nextId(String prefix) { return prefix + (++counter); }

    synchronized long nextMsgId() { return ++msgCounter; }

    String token() { return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()); }

    void initLive(Live l, String id) {
        l.liveVideoId = id;
        if (l.chatroomId == null) l.chatroomId = "room" + id;
        l.wyLiveNumber = "wy" + id;
        l.wyRtmpPullUrl = "rtmp://127.0.0.1/live/" + id;
        l.wyPushUrl = base + "/live/" + id + ".flv";
        if (!chats.containsKey(l.chatroomId)) chats.put(l.chatroomId, new ArrayList<Msg>());
    }

    void addVideo(Video v) {
        videos.put(v.videoId, v);
        for (String d : new String[]{"HD", "SD", "LD"})
            files.put(LiveApi.videoPath(v, d), ("video " + v.videoId + " " + d + (v.encrypted ? " encrypted" : "")).getBytes());
    }

    Meeting newMeeting(String topic, String pwd, String host) {
        Meeting m = new Meeting();
        do { m.meetingId = String.valueOf(10000000 + random.nextInt(89999999)); } while (meetings.containsKey(m.meetingId));
        m.pwd = pwd != null ? pwd : String.valueOf(100000 + random.nextInt(899999));
        m.topic = topic; m.host = host;
        meetings.put(m.meetingId, m);
        return m;
    }

    Map<String, Object> addTrans(User u, String code, double amount, String remark, long time, int frozen) {
        String id = nextId("T");
        Map<String, Object> t = m("transactId", id, "businessId", id, "orderId", "O" + id,
                "transactTime", time, "debitAmount", amount, "creditAmount", amount,
                "debitCurrencyCode", code, "creditCurrencyCode", code, "frozenDate", frozen,
                "debitAccountId", u.userId, "creditAccountId", u.userId,
                "debitAccountBalance", u.balance, "creditAccountBalance", u.balance, "remark", remark);
        u.trans.add(0, t);
        return t;
    }

    String newCode(String phone, String module) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(phone + "|" + module, code);
        System.out.println("[backend] SMS to " + phone + " (" + module + "): " + code);
        return code;
    }

    boolean codeOk(String phone, String module, String code) {
        return code != null && code.equals(sms.get(phone + "|" + module));
    }

    String apk(String versionName) {
        String path = "/web/res/app/velrivo-" + versionName + ".apk";
        files.put(path, zip("version.txt", versionName));
        return path;
    }

    static byte[] zip(String entry, String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream z = new ZipOutputStream(out);
            z.putNextEntry(new ZipEntry(entry));
            z.write(text.getBytes("UTF-8"));
            z.close();
            return out.toByteArray();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** A presentation of n slides. */
    static byte[] slides(int n) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(out);
        for (int i = 1; i <= n; i++) {
            z.putNextEntry(new ZipEntry("ppt/slides/slide" + i + ".xml"));
            z.write(("<p:sld><p:txBody>Slide " + i + "</p:txBody></p:sld>").getBytes("UTF-8"));
        }
        z.close();
        return out.toByteArray();
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    // ---- Plain methods for tests ----

    /** The last SMS code sent to a phone for a module (REGISTER, FORGET_PWD_LIVE, BIND_CARD, WITHDRAW). */
    public synchronized String smsCode(String phone, String module) { return sms.get(phone + "|" + module); }

    /** The crash reports (the "data" JSON strings) posted to sys/appLog/applog. */
    public synchronized List<String> crashReports() { return new ArrayList<String>(crashReports); }

    /** The conference reports (SOAP report calls and Shell/execute.php posts), as text. */
    public synchronized List<String> conferenceReports() { return new ArrayList<String>(confReports); }

    public synchronized boolean liveExists(String liveVideoId) { return lives.containsKey(liveVideoId); }

    /** A live's status (L.STATUS_*), or -1 when it does not exist. */
    public synchronized int liveStatus(String liveVideoId) { Live l = lives.get(liveVideoId); return l == null ? -1 : LiveApi.refresh(this, l).status; }

    /** Sets a live's status (L.STATUS_*), as its broadcast would. */
    public synchronized void setLiveStatus(String liveVideoId, int status) { lives.get(liveVideoId).status = status; }

    /** How many shares of a live were recorded. */
    public synchronized int shareTimes(String liveVideoId) { return lives.get(liveVideoId).shareTimes; }

    /** A live's chat messages, oldest first, as "type:content". */
    public synchronized List<String> chat(String liveVideoId) {
        List<String> list = new ArrayList<String>();
        for (Msg m : chats.get(lives.get(liveVideoId).chatroomId)) list.add(m.type + ":" + m.content);
        return list;
    }

    /** Another user's message in a live's chat (type 0 text, 5 prize draw...), as their app would send it. */
    public synchronized void say(String liveVideoId, String account, int type, String content) {
        Msg m = new Msg();
        for (User u : users.values())
            if (u.account.equals(account)) { m.senderId = u.userId; m.alias = u.realName; m.imgPath = u.imgPath; m.userType = String.valueOf(u.userType); }
        m.chatroomId = lives.get(liveVideoId).chatroomId; m.type = type; m.content = content;
        m.msgId = nextMsgId(); m.createTime = System.currentTimeMillis();
        chats.get(m.chatroomId).add(m);
    }

    /** Ids of the lives with this name (newest first). */
    public synchronized List<String> liveIdsByName(String name) {
        List<String> ids = new ArrayList<String>();
        for (Live l : lives.values()) if (name.equals(l.name)) ids.add(0, l.liveVideoId);
        return ids;
    }

    /** Publishes a newer app version; its versionUrl serves an APK byte array. */
    public synchronized void publishVersion(int versionCode, String versionName, String tips) {
        appVersion = m("versionCode", versionCode, "versionName", versionName, "versionTips", tips, "versionUrl", apk(versionName));
    }

    /** Offers a hot-fix patch for a tinker id; answers the patch's md5. */
    public synchronized String offerPatch(String versionId, String patchId) {
        byte[] bytes = zip("patch.txt", versionId + ":" + patchId);
        String path = "/web/res/patch/" + patchId + ".patch";
        files.put(path, bytes);
        patch = m("patchId", patchId, "versionId", versionId, "url", path, "md5", md5(bytes));
        return md5(bytes);
    }

    /** Removes a playback's videos from the video library (its record is gone). */
    public synchronized void removeVideos(String liveVideoId) { for (String v : lives.get(liveVideoId).videoIds) videos.remove(v); }

    /** Sets every organisation's live type (0 video live, 1 conference live). */
    public synchronized void setLiveType(int liveType) { for (Org o : orgs.values()) o.liveType = liveType; }

    /** Gives a live a conference meeting, as saving it under live type 1 does; answers the meetingId. */
    public synchronized String openMeeting(String liveVideoId) {
        Live l = lives.get(liveVideoId);
        Meeting mt = newMeeting(l.name, null, l.anchor);
        l.meetingId = mt.meetingId; l.meetingPwd = mt.pwd;
        return mt.meetingId;
    }

    /** Changes a meeting's password on the conference site. */
    public synchronized void setMeetingPwd(String meetingId, String pwd) { meetings.get(meetingId).pwd = pwd; }

    /** Sets every organisation's reward privilege flag. */
    public synchronized void setReward(boolean reward) { for (Org o : orgs.values()) o.reward = reward; }

    /** A user's account as the server holds it (userDto fields plus password, balance, totalTrans, cards), or null. */
    public synchronized Map<String, Object> user(String account, int userType) {
        for (User u : users.values()) if (u.account.equals(account) && u.userType == userType) {
            Map<String, Object> m = UserApi.userDto(this, u, null);
            m.put("password", u.password); m.put("balance", u.balance); m.put("totalTrans", u.totalTrans); m.put("cards", u.cards);
            return m;
        }
        return null;
    }

    /** Binds a bank card of the seed's first bank to a user, as ats/bindCard does. */
    public synchronized void bindCard(String account, int userType, String accountNo, String accountName) {
        for (User u : users.values()) if (u.account.equals(account) && u.userType == userType) {
            Map<String, Object> b = banks.get(0);
            u.cards.clear();
            u.cards.add(m("bankId", b.get("bankId"), "bankName", b.get("shortName"), "accountNo", accountNo,
                    "accountName", accountName, "mobilePhone", u.mobilePhone, "imgPath", b.get("imgPath")));
        }
    }

    /** The bank refuses a withdrawal at the transfer step (status 6): the amount goes back to the balance. */
    public synchronized void refuseTransfer(String transactId, String reason) {
        Map<String, Object> t = transacts.get(transactId);
        User u = users.get(t.get("userId"));
        double amount = ((Number) t.get("applyAmount")).doubleValue();
        u.balance += amount; u.totalTrans -= amount;
        t.put("status", 6); t.put("remark", reason);
        addTrans(u, "WALLET_BACK", amount, reason, System.currentTimeMillis(), 0);
    }

    /** The bytes served at a path, or null. */
    public synchronized byte[] file(String path) { return files.get(path); }
}
