package backend;

// Stand-in for the app's REST backend, which can't be had: lives (list, create/edit, start, pause, stop,
// records, delete, share count), teachers, uploads, chat rooms, handouts, playback videos and the live QR
// code (API.md H3, H7, L1-L3, L6-L15, L17-L21 and the QR code URL).

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.Reply;
import static backend.BackendServer.Req;
import static backend.BackendServer.Route;
import static backend.BackendServer.fail;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;

class LiveApi {
    static final int PAGE_SIZE = 20;
    /** Key of the app's AESUtil (com.velrivo.live.utils.L.SECRECT). */
    static final String AES_KEY = "YOUR_SECRET_HERE";
    static final List<Integer> LIVING = Arrays.asList(1, 2, 5);

    static Store.Live live(Store s, Req r, String key) {
        String id = r.p(key);
        Store.Live l = id == null ? null : s.lives.get(id);
        if (l == null) throw new BackendServer.Bad("直播不存在或已删除");
        return l;
    }

    /** Brings computed fields up to date (record generation, counters, videos, handout files). */
    static Store.Live refresh(Store s, Store.Live l) {
        if (l.status == 6 && System.currentTimeMillis() - l.genAt >= Store.RECORD_MS) {
            Store.Video v = new Store.Video();
            v.videoId = s.nextId("v"); v.name = l.name; v.remark = l.remark; v.playTime = (int) l.playTimes;
            Store.User a = s.users.get(l.anchorId);
            v.teacherName = a == null ? l.anchor : a.realName;
            v.size = (int) Math.max(1, l.playTimes) * 65536;
            s.addVideo(v);
            l.videoIds.add(v.videoId);
            l.status = 7;
        }
        l.watchTimes = viewers(s, l.chatroomId).size();
        l.watchOnlineTimes = present(s, l.chatroomId).size();
        l.chatroomUserCount = l.watchOnlineTimes;
        l.reviewTimes = l.status == 3 ? l.watchTimes : 0;
        l.videoCounts = l.videoIds.size();
        l.lstVideoVO = new ArrayList<Map<String, Object>>();
        for (String vid : l.videoIds) {
            Store.Video v = s.videos.get(vid);
            if (v == null) continue;
            Map<String, Object> e = episode(s, v);
            e.put("teacherId", l.anchorId); e.put("url", e.get("androidHD")); e.put("cacheFlag", false); e.put("downloadFlag", true);
            e.put("createTime", l.startTime); e.put("updateTime", l.startTime);
            l.lstVideoVO.add(e);
        }
        l.filePaths = filePaths(s, l.fileIds);
        return l;
    }

    static List<Map<String, Object>> filePaths(Store s, List<String> ids) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String id : ids) {
            Store.Handout h = s.handouts.get(id);
            if (h != null) list.add(m("downPath", Store.docPath(h), "name", h.name + ".pdf", "count", h.pageCount));
        }
        return list;
    }

    static Map<String, Object> episode(Store s, Store.Video v) {
        Map<String, Object> e = m("videoId", v.videoId, "name", v.name, "teacherName", v.teacherName, "subjectName", v.subjectName,
                "subjectId", v.subjectId, "coverPageUrl", Store.DEFAULT_COVER, "status", 1, "playTimes", 0, "format", "mp4",
                "size", v.size, "playTime", v.playTime, "remark", v.remark);
        for (String d : new String[]{"HD", "SD", "LD"}) {
            e.put("android" + d, videoPath(v, d));
            e.put("ios" + d, videoPath(v, d));
        }
        return e;
    }

    static String videoPath(Store.Video v, String def) { return "/web/res/video/" + v.videoId + "_" + def + ".mp4"; }

    static List<Store.Msg> chat(Store s, String chatroomId) {
        List<Store.Msg> list = s.chats.get(chatroomId);
        if (list == null) throw new BackendServer.Bad("聊天室不存在");
        return list;
    }

    static Map<String, Store.Msg> present(Store s, String chatroomId) {
        Map<String, Store.Msg> p = s.present.get(chatroomId);
        if (p == null) s.present.put(chatroomId, p = new LinkedHashMap<String, Store.Msg>());
        return p;
    }

    static List<String> viewers(Store s, String chatroomId) {
        List<String> ids = new ArrayList<String>();
        List<Store.Msg> list = s.chats.get(chatroomId);
        if (list != null) for (Store.Msg m : list) if (m.type == 1 && !ids.contains(m.senderId)) ids.add(m.senderId);
        return ids;
    }

    static int count(Store s, String chatroomId, int type) {
        int n = 0;
        List<Store.Msg> list = s.chats.get(chatroomId);
        if (list != null) for (Store.Msg m : list) if (m.type == type) n++;
        return n;
    }

    /** ChatRoomMessageDTO for pages from..to (1-based, page 1 the oldest). */
    static Map<String, Object> page(Store s, String chatroomId, int from, int to, int current) {
        List<Store.Msg> all = chat(s, chatroomId);
        int maxPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int a = Math.max(0, (from - 1) * PAGE_SIZE), b = Math.min(all.size(), to * PAGE_SIZE);
        double reward = 0;
        for (Store.Msg m : all)
            if (m.type == 8) try { reward += Double.parseDouble(m.content.replaceAll("[^0-9.]", "")); } catch (RuntimeException ignored) { }
        return m("maxPage", maxPage, "currentPage", current < 0 ? maxPage : current,
                "onlineCount", present(s, chatroomId).size(), "viewCount", viewers(s, chatroomId).size(),
                "praiseCount", count(s, chatroomId, 3), "rewardAmount", String.format("%.2f", reward),
                "dataList", a < b ? new ArrayList<Store.Msg>(all.subList(a, b)) : new ArrayList<Store.Msg>());
    }

    /** Start time in epoch milliseconds. */
    static long parseStart(String v) {
        if (v.matches("\\d+")) return Long.parseLong(v);
        throw new BackendServer.Bad("开始时间格式错误");
    }

    static Map<String, Object> createDto(Store s, Store.Live l) {
        return m("videoLiveId", l.liveVideoId, "chatroomId", l.chatroomId, "wyPushUrl", l.wyPushUrl, "wyRtmpPullUrl", l.wyRtmpPullUrl,
                "wyLiveNumber", l.wyLiveNumber, "meetingId", l.meetingId, "meetingPwd", l.meetingPwd, "filePaths", filePaths(s, l.fileIds));
    }

    static String aes(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"));
        return java.util.Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes("UTF-8")));
    }

    static void register(final BackendServer srv) {
        final Store s = srv.store;

        // H3 lives (type 1: status 1,2,5) and playbacks (type 2: the others) of the session's class
        srv.route("/school/videoLive/live/list/recording", true, new Route() { public Reply handle(Req r) {
            boolean living = r.i("type", 1) == 1;
            List<Store.Live> list = new ArrayList<Store.Live>();
            for (Store.Live l : s.lives.values())
                if (l.classId.equals(r.session.classId) && LIVING.contains(refresh(s, l).status) == living) list.add(0, l);
            return ok(list);
        }});

        // H7 delete
        srv.route("/school/videoLive/delete", true, new Route() { public Reply handle(Req r) {
            int n = 0;
            for (String id : r.need("liveVideoIds", "请选择要删除的直播").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                Store.Live l = s.lives.get(id);
                if (l != null && l.orgId.equals(r.user.orgId)) { s.lives.remove(id); s.chats.remove(l.chatroomId); s.present.remove(l.chatroomId); n++; }
            }
            return n > 0 ? ok("删除成功", null) : fail("直播不存在或已删除");
        }});

        // L1 teachers (lecturers and teachers of the organisation, the caller first)
        srv.route("/school/videoLive/live/teacherlist", true, new Route() { public Reply handle(Req r) {
            List<Object> list = new ArrayList<Object>();
            for (Store.User u : s.users.values())
                if (u.orgId.equals(r.user.orgId) && (u.userType == 2 || u.userType == 5)) {
                    Object t = m("teacherId", u.userId, "name", u.realName);
                    if (u == r.user) list.add(0, t); else list.add(t);
                }
            return ok(list);
        }});

        // L2 episodes of a playback
        srv.route("/school/videoLive/replayVideoList", true, new Route() { public Reply handle(Req r) {
            Store.Live l = refresh(s, live(s, r, "videoLiveId"));
            List<Object> list = new ArrayList<Object>();
            for (String vid : l.videoIds) if (s.videos.containsKey(vid)) list.add(episode(s, s.videos.get(vid)));
            return ok(list);
        }});

        // L20 video detail, L21 play url (secretKey AES/ECB/PKCS5 with L.SECRECT, Base64) for encrypted videos
        srv.route("/school/video/videoDetail", true, new Route() { public Reply handle(Req r) {
            Store.Video v = s.videos.get(r.need("videoId", "缺少视频"));
            if (v == null) return fail("视频不存在");
            return ok(m("videoId", v.videoId, "name", v.name, "remark", v.remark,
                    "androidHD", videoPath(v, "HD"), "androidSD", videoPath(v, "SD"), "androidLD", videoPath(v, "LD")));
        }});
        srv.route("/sts/video/v1", true, new Route() { public Reply handle(Req r) throws Exception {
            Store.Video v = s.videos.get(r.need("videoId", "缺少视频"));
            if (v == null) return fail("视频不存在");
            String def = r.p("definition") == null ? "HD" : r.p("definition").toUpperCase();
            if (!Arrays.asList("HD", "SD", "LD").contains(def)) return fail("清晰度错误");
            String path = videoPath(v, def);
            return ok(m("url", srv.url() + path, "secretKey", v.encrypted ? aes(v.key) : ""));
        }});

        // L3 cover / QR upload (also under "/")
        srv.route("/file/file/upload", true, new Route() { public Reply handle(Req r) {
            String module = r.p("module") == null ? "live" : r.p("module").replaceAll("[^A-Za-z0-9_-]", "");
            return ok("上传成功", Collections.singletonList(m("filePath", srv.saveUpload(r, module.isEmpty() ? "live" : module))));
        }});

        // L9 create (no id) or update (id) a live
        srv.route("/school/videoLive/live/add", true, new Route() { public Reply handle(Req r) {
            String id = r.p("liveVideoId");
            Store.Live l;
            boolean isNew = id == null;
            if (isNew) {
                l = new Store.Live();
                l.status = 1; l.classId = r.session.classId; l.orgId = r.user.orgId; l.permission = "public";
                l.definition = "HD"; l.previewImgUrl = Store.DEFAULT_COVER; l.anchorId = r.user.userId;
                l.startTime = System.currentTimeMillis(); l.expectedTimes = 240;
            } else if ((l = s.lives.get(id)) == null) return fail("直播不存在或已删除");
            String v;
            if ((v = r.p("name")) != null) l.name = v;
            if (l.name == null) return fail("请设置直播标题");
            if ((v = r.p("remark")) != null) l.remark = v;
            if ((v = r.p("permission")) != null) l.permission = v;
            if ((v = r.p("startTime")) != null) l.startTime = parseStart(v);
            l.expectedTimes = r.i("expectedTimes", l.expectedTimes);
            if ((v = r.p("definition")) != null) l.definition = v;
            if ((v = r.p("fileIds")) != null)
                l.fileIds = new ArrayList<String>(Arrays.asList(v.replaceAll("[\\[\\]\"\\s]", "").split(",")));
            if ((v = r.p("anchorId")) != null) l.anchorId = v;
            if ((v = r.p("qrUrl")) != null) l.qrUrl = v;
            if ((v = r.p("previewImgUrl")) != null) l.previewImgUrl = v;
            if ((v = r.p("qrTemplateId")) != null) l.qrTemplateId = v;
            Store.User anchor = s.users.get(l.anchorId);
            l.anchor = anchor != null ? anchor.realName : null;
            l.endTime = l.startTime + l.expectedTimes * 60000L;
            if (isNew) {
                s.initLive(l, s.nextId("L"));
                s.lives.put(l.liveVideoId, l);
            }
            if (l.meetingId == null && r.org().liveType == 1) s.openMeeting(l.liveVideoId);
            return ok(isNew ? "创建成功" : "保存成功", createDto(s, l));
        }});

        // L10 start, L11 pause, L12 stop
        srv.route("/school/videoLive/live/start", true, new Route() { public Reply handle(Req r) {
            Store.Live l = live(s, r, "liveVideoId");
            if (!LIVING.contains(l.status)) return fail("直播已结束");
            l.status = 2;
            return ok("直播开始", null);
        }});
        srv.route("/school/videoLive/live/pause", true, new Route() { public Reply handle(Req r) {
            Store.Live l = live(s, r, "liveVideoId");
            if (!LIVING.contains(l.status)) return fail("直播已结束");
            l.status = 5;
            l.playTimes = Math.max(l.playTimes, r.i("playTimes", 0));
            return ok("直播已暂停", null);
        }});
        srv.route("/school/videoLive/live/stop", true, new Route() { public Reply handle(Req r) {
            Store.Live l = refresh(s, live(s, r, "liveVideoId"));
            if (!LIVING.contains(l.status)) return fail("直播已结束");
            l.status = 9;
            l.playTimes = Math.max(l.playTimes, r.i("playTimes", 0));
            l.endTime = System.currentTimeMillis();
            return ok("直播已结束", m("playTimes", l.playTimes, "watchTimes", String.valueOf(l.watchTimes),
                    "shareTimes", String.valueOf(l.shareTimes), "praiseCount", String.valueOf(count(s, l.chatroomId, 3)),
                    "name", l.name, "anchor", l.anchor));
        }});

        // L14 generate the record (9/8 -> 6, done after RECORD_MS -> 7), L13 publish it (7 -> 3)
        srv.route("/school/videoLive/live/downloadRecord", true, new Route() { public Reply handle(Req r) {
            int n = 0;
            for (String id : r.need("liveVideoIds", "请选择直播").split(",")) {
                Store.Live l = s.lives.get(id.trim());
                if (l != null && (l.status == 8 || l.status == 9)) { l.status = 6; l.genAt = System.currentTimeMillis(); n++; }
            }
            return n > 0 ? ok("正在生成回放", null) : fail("该直播不能生成回放");
        }});
        srv.route("/school/videoLive/live/publishRecord", true, new Route() { public Reply handle(Req r) {
            Store.Live l = refresh(s, live(s, r, "liveVideoId"));
            if (l.status != 7) return fail(l.status == 6 ? "回放正在生成，请稍后" : "该直播没有可发布的回放");
            l.status = 3;
            return ok("发布成功", null);
        }});

        // L17 share count
        srv.route("/school/videoLive/live/sharetimes", true, new Route() { public Reply handle(Req r) {
            live(s, r, "videoLiveId").shareTimes++;
            return ok(null);
        }});

        // L6 send, L7 latest, L8 history
        srv.route("/msg/chatroom/sendMsg", true, new Route() { public Reply handle(Req r) {
            String room = r.need("chatroomId", "缺少聊天室");
            List<Store.Msg> list = chat(s, room);
            Store.Msg msg = new Store.Msg();
            msg.chatroomId = room;
            msg.senderId = r.p("senderId") != null ? r.p("senderId") : r.user.userId;
            msg.alias = r.p("alias") != null ? r.p("alias") : r.user.realName;
            msg.imgPath = r.p("imgPath") != null ? r.p("imgPath") : r.user.imgPath;
            msg.userType = r.p("userType") != null ? r.p("userType") : String.valueOf(r.user.userType);
            msg.type = r.i("type", 0);
            msg.content = r.params.get("content") == null ? "" : r.params.get("content");
            if (msg.type == 0 && msg.content.trim().isEmpty()) return fail("消息不能为空");
            msg.msgId = s.nextMsgId();
            msg.createTime = System.currentTimeMillis();
            list.add(msg);
            if (msg.type == 1) present(s, room).put(msg.senderId, msg);
            if (msg.type == 2) present(s, room).remove(msg.senderId);
            return ok("发送成功", msg);
        }});
        srv.route("/msg/chatroom/latestMsg", true, new Route() { public Reply handle(Req r) {
            String room = r.need("chatroomId", "缺少聊天室");
            int last = chat(s, room).size();
            int maxPage = Math.max(1, (last + PAGE_SIZE - 1) / PAGE_SIZE);
            int from = r.i("currentMaxPage", 0);
            return ok(page(s, room, from <= 0 ? maxPage : Math.min(from, maxPage), maxPage, -1));
        }});
        srv.route("/msg/chatroom/historyMsg", true, new Route() { public Reply handle(Req r) {
            int p = r.i("pageNum", 1);
            return ok(page(s, r.need("chatroomId", "缺少聊天室"), p, p, Math.max(1, p)));
        }});

        // L15 handouts of a live, L18 handouts by subject, L19 subjects
        srv.route("/school/HandOut/live/fileItems", true, new Route() { public Reply handle(Req r) {
            List<Object> list = new ArrayList<Object>();
            for (String id : live(s, r, "videoLiveId").fileIds) {
                Store.Handout h = s.handouts.get(id);
                if (h != null) list.add(m("handoutId", h.handoutId, "name", h.name, "pageCount", h.pageCount, "pages", h.pages));
            }
            return ok(list);
        }});
        srv.route("/school/HandOut/handoutListItem", true, new Route() { public Reply handle(Req r) {
            String subject = r.p("classSubjectId");
            List<Object> all = new ArrayList<Object>();
            for (Store.Handout h : s.handouts.values())
                if (h.orgId.equals(r.user.orgId) && (subject == null || subject.equals(h.classSubjectId)))
                    all.add(m("handoutId", h.handoutId, "name", h.name, "mainImg", h.mainImg, "pageCount", h.pageCount, "downFlag", h.downFlag));
            return ok(slice(all, r.i("limit", 20), r.i("page", 1)));
        }});
        srv.route("/school/HandOut/courseDirectory", true, new Route() { public Reply handle(Req r) {
            List<Object> all = new ArrayList<Object>();
            for (Store.Catalogue c : s.catalogues)
                if (c.orgId.equals(r.user.orgId)) all.add(m("name", c.name, "classSubjectId", c.classSubjectId));
            return ok(slice(all, r.i("limit", 20), r.i("page", 1)));
        }});

        // Raw: the live's QR code (PNG)
        srv.route("/school/videoLive/videoLiveCode/", false, new Route() { public Reply handle(Req r) {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            if (!s.lives.containsKey(id)) return fail("直播不存在或已删除");
            return new Reply("image/png", Images.qr(srv.url() + "/api/school/videoLive/liveStart/" + id, 400));
        }});
    }

    static List<Object> slice(List<Object> all, int limit, int page) {
        int a = Math.max(0, (page - 1) * limit), b = Math.min(all.size(), a + Math.max(0, limit));
        return a < b ? new ArrayList<Object>(all.subList(a, b)) : new ArrayList<Object>();
    }
}
