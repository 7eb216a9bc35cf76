package backend;

// Stand-in for the app's REST backend, which can't be had: accounts and sessions (login, class switch,
// register, SMS codes, passwords, profile, avatar), assistants, the wallet, crash logs, course hierarchy,
// app version, hot-fix patch and the reward privilege (API.md H1, H2, H4-H6, U1-U24).

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.Bad;
import static backend.BackendServer.Reply;
import static backend.BackendServer.Req;
import static backend.BackendServer.Route;
import static backend.BackendServer.abn;
import static backend.BackendServer.fail;
import static backend.BackendServer.json;
import static backend.BackendServer.m;
import static backend.BackendServer.ok;

class UserApi {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    static final String NEW_ACCOUNT_PASSWORD = "123456";

    static Map<String, Object> userDto(Store s, Store.User u, String classId) {
        Store.Org o = s.orgs.get(u.orgId);
        Store.Clazz c = s.classes.get(classId);
        return m("userId", u.userId, "account", u.account, "password", "", "userType", u.userType,
                "userName", u.realName, "realName", u.realName, "alias", u.alias, "signature", u.signature, "sex", u.sex,
                "mobilePhone", u.mobilePhone, "imgPath", u.imgPath, "uniqueCode", u.uniqueCode,
                "classId", classId, "className", c == null ? null : c.name,
                "orgId", u.orgId, "orgName", o == null ? null : o.name, "orgLogoPath", o == null ? null : o.logoPath);
    }

    static Reply withSession(Store s, Store.User u, String classId) {
        Store.Session ss = new Store.Session();
        ss.token = s.token(); ss.userId = u.userId; ss.classId = classId;
        s.sessions.put(ss.token, ss);
        return ok("登录成功", userDto(s, u, classId)).cookie(ss.token);
    }

    static List<Store.User> byPhone(Store s, String phone) {
        List<Store.User> list = new ArrayList<Store.User>();
        for (Store.User u : s.users.values()) if (phone.equals(u.mobilePhone) || phone.equals(u.account)) list.add(u);
        return list;
    }

    static void register(final BackendServer srv) {
        final Store s = srv.store;

        // U1 login
        srv.route("/sys/login/live/login", false, new Route() { public Reply handle(Req r) {
            String account = r.need("account", "请输入账号"), pwd = r.need("password", "请输入密码");
            int type = r.i("userType", 0);
            for (Store.User u : s.users.values()) {
                if (!account.equals(u.account) || u.userType != type) continue;
                if (!pwd.equals(u.password)) return fail("账号或密码错误");
                String cid = r.p("classId");
                if (cid == null || !u.classIds.contains(cid)) cid = u.classIds.isEmpty() ? null : u.classIds.get(0);
                return withSession(s, u, cid);
            }
            return fail("账号或密码错误");
        }});

        // H2 checkClass
        srv.route("/sys/login/live/checkClass", true, new Route() { public Reply handle(Req r) {
            String cid = r.need("classId", "请选择班级");
            if (!r.user.classIds.contains(cid)) return fail("您不属于该班级");
            r.session.classId = cid;
            String token = s.token();
            s.sessions.put(token, r.session);
            return ok("切换成功", userDto(s, r.user, cid)).cookie(token);
        }});

        // H1 classes of the user
        srv.route("/org/class/live/classItem", true, new Route() { public Reply handle(Req r) {
            List<Object> list = new ArrayList<Object>();
            for (String cid : r.user.classIds) {
                Store.Clazz c = s.classes.get(cid);
                if (c != null) list.add(m("classId", c.classId, "name", c.name, "imgPath", c.imgPath));
            }
            return ok(list);
        }});

        // U2 register an organisation and its teacher
        srv.route("/sys/login/live/register", false, new Route() { public Reply handle(Req r) {
            String tel = r.need("tel", "请输入手机号"), pwd = r.need("password", "请输入密码");
            String name = r.need("name", "请输入机构名称"), contactor = r.need("contactor", "请输入姓名");
            if (!s.codeOk(tel, "REGISTER", r.p("verifyCode"))) return fail("验证码错误");
            for (Store.User u : byPhone(s, tel)) if (u.userType == 5) return fail("该手机号已注册");
            Store.Org o = new Store.Org();
            o.orgId = s.nextId("org"); o.name = name; o.shortName = r.p("shortName") != null ? r.p("shortName") : name;
            o.logoPath = s.img("org", o.orgId, o.shortName, "#805ad5");
            s.orgs.put(o.orgId, o);
            Store.Clazz c = new Store.Clazz();
            c.classId = s.nextId("class"); c.orgId = o.orgId;
            c.name = r.p("courseName") != null ? r.p("courseName") : o.shortName;
            c.imgPath = s.img("class", c.classId, c.name, "#38a169");
            s.classes.put(c.classId, c);
            Store.User u = new Store.User();
            u.userId = s.nextId("u"); u.account = tel; u.mobilePhone = tel; u.password = pwd; u.userType = 5;
            u.orgId = o.orgId; u.realName = contactor; u.alias = contactor; u.sex = true; u.uniqueCode = "UC" + u.userId.toUpperCase();
            u.imgPath = s.img("avatar", u.userId, contactor, "#dd6b20");
            u.classIds.add(c.classId);
            s.users.put(u.userId, u);
            s.sms.remove(tel + "|REGISTER");
            return withSession(s, u, c.classId);
        }});

        // U3 send an SMS code
        srv.route("/user/Registration/sms/sendNew", false, new Route() { public Reply handle(Req r) {
            String phone = r.need("mobilePhone", "请输入手机号"), module = r.need("module", "缺少模块");
            if (!phone.matches("\\d{11}")) return abn(false, "手机号格式不正确");
            if ("FORGET_PWD_LIVE".equals(module) && byPhone(s, phone).isEmpty()) return abn(false, "该手机号未注册");
            if ("REGISTER".equals(module)) for (Store.User u : byPhone(s, phone)) if (u.userType == 5) return abn(false, "该手机号已注册");
            s.newCode(phone, module);
            return abn(true, "验证码已发送");
        }});

        // U4 check an SMS code
        srv.route("/user/Registration/sms/verifyNew", false, new Route() { public Reply handle(Req r) {
            boolean good = s.codeOk(r.p("mobilePhone"), r.p("module"), r.p("verifyCode"));
            return abn(good, good ? "验证成功" : "验证码错误");
        }});

        // U5 reset the password with a code
        srv.route("/user/user/resetPwdSecond", false, new Route() { public Reply handle(Req r) {
            String phone = r.need("mobilePhone", "请输入手机号"), pwd = r.need("newPassword", "请输入新密码");
            String module = r.p("module") == null ? "FORGET_PWD_LIVE" : r.p("module");
            if (!s.codeOk(phone, module, r.p("code"))) return abn(false, "验证码错误");
            List<Store.User> list = byPhone(s, phone);
            if (list.isEmpty()) return abn(false, "该手机号未注册");
            for (Store.User u : list) u.password = pwd;
            s.sms.remove(phone + "|" + module);
            return abn(true, "重置密码成功");
        }});

        // U6 change the password
        srv.route("/user/user/changepwdNew", true, new Route() { public Reply handle(Req r) {
            if (!r.user.password.equals(r.p("oldPassword"))) return abn(false, "原密码错误");
            r.user.password = r.need("newPassword", "请输入新密码");
            return abn(true, "修改密码成功");
        }});

        // U24 profile fields
        srv.route("/user/user/live/updateUserInfo", true, new Route() { public Reply handle(Req r) {
            boolean any = false;
            if (r.params.containsKey("nickName")) { r.user.alias = r.params.get("nickName"); any = true; }
            if (r.params.containsKey("realName")) { r.user.realName = r.params.get("realName"); any = true; }
            if (r.params.containsKey("signature")) { r.user.signature = r.params.get("signature"); any = true; }
            if (r.params.containsKey("sex")) { r.user.sex = "true".equals(r.params.get("sex")); any = true; }
            return any ? abn(true, "修改成功") : abn(false, "没有要修改的内容");
        }});

        // U9 avatar
        srv.route("/user/user/headImgUp", true, new Route() { public Reply handle(Req r) {
            if (r.file == null) return json(m("success", false, "msg", "请选择图片"));
            r.user.imgPath = srv.saveUpload(r, "avatar");
            return json(m("success", true, "msg", r.user.imgPath));
        }});

        // U7 crash reports
        srv.route("/sys/appLog/applog", true, new Route() { public Reply handle(Req r) {
            s.crashReports.add(r.need("data", "缺少日志内容"));
            return ok("上传成功", null);
        }});

        // U8 course hierarchy
        srv.route("/org/courcecategory/live/allHierarchyData", false, new Route() { public Reply handle(Req r) {
            return ok(s.hierarchy);
        }});

        // U10 live type of the organisation
        srv.route("/school/videoLive/live/getLiveType", true, new Route() { public Reply handle(Req r) {
            return ok(r.org().liveType);
        }});

        // H4 reward privilege
        srv.route("/org/organization/privilege/get", true, new Route() { public Reply handle(Req r) {
            boolean on = r.org().reward;
            return json(m("result", on, "msg", on ? "已开通打赏" : "未开通打赏", "data", on));
        }});

        // H5 app version, H6 hot-fix patch
        srv.route("/org/organization/android/live/appVersion", false, new Route() { public Reply handle(Req r) {
            return ok(s.appVersion);
        }});
        srv.route("/sys/appPublic/hotfix/patch", false, new Route() { public Reply handle(Req r) {
            if (s.patch == null || !s.patch.get("versionId").equals(r.p("versionId"))) return fail("暂无补丁");
            return ok(s.patch);
        }});

        // U11-U14 assistants / teachers of the organisation
        srv.route("/user/user/live/assTeacherItem", true, new Route() { public Reply handle(Req r) {
            int type = r.i("type", 10);
            List<Object> list = new ArrayList<Object>();
            for (Store.User u : s.users.values())
                if (u.orgId.equals(r.user.orgId) && u.userType == type)
                    list.add(m("assTeacherId", u.userId, "name", u.realName, "mobilePhone", u.mobilePhone, "account", u.account));
            return ok(list);
        }});
        srv.route("/user/user/live/addAssTeacher", true, new Route() { public Reply handle(Req r) {
            String name = r.need("name", "请输入姓名"), phone = r.need("mobilePhone", "请输入手机号");
            if (!phone.matches("\\d{11}")) return fail("手机号格式不正确");
            int type = r.i("type", 10);
            for (Store.User u : s.users.values()) if (phone.equals(u.account) && u.userType == type) return fail("该手机号已存在");
            Store.User u = new Store.User();
            u.userId = s.nextId("u"); u.account = phone; u.mobilePhone = phone; u.password = NEW_ACCOUNT_PASSWORD;
            u.userType = type; u.orgId = r.user.orgId; u.realName = name; u.alias = name; u.sex = true;
            u.uniqueCode = "UC" + u.userId.toUpperCase();
            u.imgPath = s.img("avatar", u.userId, name, "#dd6b20");
            for (Store.Clazz c : s.classes.values()) if (c.orgId.equals(u.orgId)) u.classIds.add(c.classId);
            s.users.put(u.userId, u);
            return ok("添加成功", null);
        }});
        srv.route("/user/user/live/editAssTeacher", true, new Route() { public Reply handle(Req r) {
            String account = r.need("account", "缺少账号");
            for (Store.User u : s.users.values())
                if (account.equals(u.account) && u.orgId.equals(r.user.orgId)) {
                    if (r.p("name") != null) { u.realName = r.p("name"); u.alias = r.p("name"); }
                    if (r.p("mobilePhone") != null) u.mobilePhone = r.p("mobilePhone");
                    return ok("修改成功", null);
                }
            return fail("该账号不存在");
        }});
        srv.route("/user/user/live/delAssTeacher", true, new Route() { public Reply handle(Req r) {
            int n = 0;
            for (String id : r.need("assTeacherIds", "请选择要删除的人员").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                Store.User u = s.users.get(id);
                if (u != null && u.orgId.equals(r.user.orgId) && u != r.user) { s.users.remove(id); n++; }
            }
            return n > 0 ? ok("删除成功", null) : fail("没有可删除的人员");
        }});

        // U15-U23 wallet
        srv.route("/ats/myWallet", true, new Route() { public Reply handle(Req r) {
            return ok(m("balance", r.user.balance, "totalTrans", r.user.totalTrans, "totalBalance", r.user.totalBalance));
        }});
        srv.route("/ats/isBindCard", true, new Route() { public Reply handle(Req r) {
            return ok(!r.user.cards.isEmpty());
        }});
        srv.route("/ats/getBankList", true, new Route() { public Reply handle(Req r) {
            List<Object> list = new ArrayList<Object>();
            for (Map<String, Object> b : s.banks) list.add(m("bankId", b.get("bankId"), "shortName", b.get("shortName")));
            return ok(list);
        }});
        srv.route("/ats/sendMsg", true, new Route() { public Reply handle(Req r) {
            String phone = r.need("mobilePhone", "请输入手机号");
            if (!phone.matches("\\d{11}")) return abn(false, "手机号格式不正确");
            int type = r.i("type", 0);
            if (type != 1 && type != 2) return abn(false, "验证码类型错误");
            s.newCode(phone, type == 1 ? "BIND_CARD" : "WITHDRAW");
            return abn(true, "验证码已发送");
        }});
        srv.route("/ats/bindCard", true, new Route() { public Reply handle(Req r) {
            JsonObject c;
            try { c = new JsonParser().parse(r.need("cardInfo", "缺少银行卡信息")).getAsJsonObject(); } catch (RuntimeException e) { throw new Bad("银行卡信息格式错误"); }
            String[] keys = {"bankId", "bankName", "idNumber", "accountNo", "accountName", "mobilePhone", "validateCode"};
            String[] v = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                v[i] = c.has(keys[i]) && !c.get(keys[i]).isJsonNull() ? c.get(keys[i]).getAsString().trim() : "";
                if (v[i].isEmpty() && i != 0) return abn(false, "请填写完整的银行卡信息");
            }
            if (!s.codeOk(v[5], "BIND_CARD", v[6])) return abn(false, "验证码错误");
            Object img = null;
            for (Map<String, Object> b : s.banks) if (b.get("bankId").equals(v[0]) || b.get("shortName").equals(v[1])) img = b.get("imgPath");
            r.user.cards.clear();
            r.user.cards.add(m("bankId", v[0], "bankName", v[1], "idNumber", v[2], "accountNo", v[3], "accountName", v[4], "mobilePhone", v[5], "imgPath", img));
            s.sms.remove(v[5] + "|BIND_CARD");
            return abn(true, "绑定成功");
        }});
        srv.route("/ats/getMyCard", true, new Route() { public Reply handle(Req r) {
            return ok(r.user.cards);
        }});
        srv.route("/bctransfer/rewardTransfer", true, new Route() { public Reply handle(Req r) throws Exception {
            String ts = r.need("timestamp", "缺少时间戳");
            if (!Store.md5(BackendServer.utf8(SIGN_KEY + ts)).equalsIgnoreCase(String.valueOf(r.p("sign")))) return abn(false, "签名错误");
            if (r.user.cards.isEmpty()) return abn(false, "请先绑定银行卡");
            Map<String, Object> card = r.user.cards.get(0);
            String phone = (String) card.get("mobilePhone");
            if (!s.codeOk(phone, "WITHDRAW", r.p("validateCode"))) return abn(false, "验证码错误");
            double amount;
            try { amount = Double.parseDouble(r.need("amount", "请输入提现金额")); } catch (NumberFormatException e) { return abn(false, "金额格式错误"); }
            if (amount < 10) return abn(false, "提现金额不能少于10元");
            if (amount > r.user.balance) return abn(false, "余额不足");
            r.user.balance -= amount;
            r.user.totalTrans += amount;
            long now = System.currentTimeMillis();
            Map<String, Object> t = s.addTrans(r.user, "WALLET_EXTRACT", amount, "提现", now, 0);
            s.transacts.put((String) t.get("transactId"), m("transExtractId", t.get("transactId"), "applyAmount", amount,
                    "applyTime", now, "status", 1, "remark", "提现申请已提交", "userId", r.user.userId));
            s.sms.remove(phone + "|WITHDRAW");
            return abn(true, "提交申请成功");
        }});
        srv.route("/ats/getWalletTransList", true, new Route() { public Reply handle(Req r) {
            return ok(r.user.trans);
        }});
        srv.route("/ats/getTransSchedule", true, new Route() { public Reply handle(Req r) {
            Map<String, Object> t = s.transacts.get(r.need("transactId", "缺少交易号"));
            if (t == null || !r.user.userId.equals(t.get("userId"))) return fail("交易不存在");
            return ok(m("myCard", r.user.cards.isEmpty() ? null : r.user.cards.get(0), "transact", t));
        }});
    }
}
