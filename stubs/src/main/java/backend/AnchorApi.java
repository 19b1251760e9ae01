// Stands in for the app's backend: anchor certification and workbench, course applications, settlement, withdrawal, bank cards, and the live SDK's REST API and recordings.
package backend;

import static backend.Store.arr;
import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A user's "applyStatus" is the certification state the app expects: doctor 1 approved / 3 under
 * review / 5 refused, hospital 2 / 4 / 6, 7 none. "hostPermissions" 1 doctor anchor, 2 hospital
 * anchor, 3 suspended. A course application becomes a course with status "0" and applyStatus 2
 * (under review; 1 approved, 0 refused); its times are kept as "yyyy-MM-dd HH:mm:ss", as the
 * seed has them. Coins settle into yuan at 10:1.
 */
final class AnchorApi {

    private AnchorApi() {
    }

    static JsonObject anchor(Req r) {
        JsonObject u = r.me();
        if (i(u, "hostPermissions") == 0) throw new Fail(1000, "您还不是主播");
        return u;
    }

    static List<JsonObject> mine(Store st, JsonObject u) {
        return st.where("courses", c -> s(u, "id").equals(s(c, "userLecturerId")) && s(c, "collectionId") == null);
    }

    static JsonObject anchorCourse(Store st, JsonObject c, JsonObject u) {
        JsonObject v = CourseApi.view(st, c, u);
        v.addProperty("applyStatus", c.has("applyStatus") ? i(c, "applyStatus") : 1);
        v.addProperty("status", "1".equals(s(c, "status")) ? 1 : 0);
        v.addProperty("learndCount", learners(st, c).size());
        return v;
    }

    /** A time as the backend keeps it; the workbench sends minutes ("yyyy-MM-dd HH:mm"). */
    static String time(String t) {
        return t != null && t.length() == 16 ? t + ":00" : t;
    }

    static Set<String> learners(Store st, JsonObject c) {
        Set<String> ids = new HashSet<>();
        String id = s(c, "id");
        for (String t : new String[]{"histories", "purchases"}) {
            for (JsonObject x : st.where(t, x -> id.equals(s(x, "courseId")))) ids.add(s(x, "userId"));
        }
        return ids;
    }

    /** A body both the live SDK's readers ({code:200,msg,data}) and the app's envelope readers accept. */
    static JsonObject pelvador(Req r, Object data) {
        r.raw = true;
        return obj("code", 200, "msg", "success", "data", data, "success", true, "errorMessage", "", "resultObject", data);
    }

    static JsonObject liveCourse(Store st, Req r) {
        String webinar = r.need("webinar_id", "webinar_id", "webinarId");
        JsonObject c = st.first("courses", x -> webinar.equals(s(x, "directId")));
        if (c == null) throw new Fail(1000, "直播不存在");
        return c;
    }

    static void register(BackendServer b) {
        Store st = b.store;

        // ---- certification
        b.on("* xczh/medical/applyStatus", r -> new com.google.gson.JsonPrimitive(i(r.me(), "applyStatus")));
        b.on("* xczh/medical/doctorInfo", r -> {
            JsonObject a = st.first("medicalApplies", x -> s(r.me(), "id").equals(s(x, "userId")) && "doctor".equals(s(x, "kind")));
            return obj("medicalDoctor", a == null ? null : Store.pick(a, "name", "cardNum", "professionalCertificate", "qualificationCertificate",
                    "cardPositive", "cardNegative"));
        });
        b.on("* xczh/medical/hospitalInfo", r -> {
            JsonObject a = st.first("medicalApplies", x -> s(r.me(), "id").equals(s(x, "userId")) && "hospital".equals(s(x, "kind")));
            JsonObject h = a == null ? null : Store.pick(a, "name", "company", "businessLicenseNo", "businessLicensePicture", "licenseForPharmaceuticalTrading");
            if (h != null) h.addProperty("licenseForPharmaceuticalTradingPicture", s(a, "pharmaceuticalTradingPicture"));
            return obj("medicalHospital", h);
        });
        b.on("* xczh/medical/addDoctorApply", r -> certify(st, r, "doctor", 3, "name", "cardNum"));
        b.on("* xczh/medical/addHospitalApply", r -> certify(st, r, "hospital", 4, "name", "company", "businessLicenseNo",
                "licenseForPharmaceuticalTrading"));

        // ---- workbench
        b.on("* xczh/manager/anchorConsoleNumber", r -> {
            JsonObject u = anchor(r);
            Set<String> students = new HashSet<>();
            List<JsonObject> mine = mine(st, u);
            for (JsonObject c : mine) students.addAll(learners(st, c));
            JsonObject doctor = st.get("doctors", s(u, "doctorId"));
            return obj("hostPermissions", i(u, "hostPermissions"), "medicalDoctor", doctor == null ? null : DoctorApi.info(doctor),
                    "collegeNumber", students.size(), "rmbNumber", Store.money(d(u, "rmb")), "xmbNumber", d(u, "xmb"), "courseNumber", mine.size());
        });
        b.on("* xczh/manager/anchorConsoleCourse", r -> {
            JsonObject u = anchor(r);
            JsonArray live = new JsonArray(), all = new JsonArray();
            for (JsonObject c : mine(st, u)) {
                JsonObject v = anchorCourse(st, c, u);
                if (i(c, "type") == 3 && i(c, "lineState") != 3 && i(v, "applyStatus") == 1) live.add(v);
                all.add(v);
            }
            return arr(java.util.Arrays.asList(obj("title", "直播", "courseList", live), obj("title", "我的课程", "courseList", all)));
        });
        b.on("* xczh/manager/anchorConsoleApplyCourse", r -> {
            JsonObject u = anchor(r);
            int tab = r.i(0, "type");
            List<JsonObject> l = new java.util.ArrayList<>();
            for (JsonObject c : mine(st, u)) {
                int type = i(c, "type");
                // The tabs (mycourse_tabs): all, live, video, audio, offline; a series goes under its form.
                boolean in = tab == 0 || tab == 1 && type == 3 || tab == 2 && type == 1 || tab == 3 && type == 2 || tab == 4 && type == 4;
                if (in) l.add(anchorCourse(st, c, u));
            }
            return Store.pageObj(l, r.pageNumber(), r.pageSize());
        });
        b.on("* xczh/manager/anchorConsoleLiveCourse", r -> {
            JsonObject u = anchor(r);
            JsonArray a = new JsonArray();
            for (JsonObject c : Store.page(st.where("courses", c -> s(u, "id").equals(s(c, "userLecturerId")) && i(c, "type") == 3),
                    r.pageNumber(), r.pageSize())) {
                a.add(anchorCourse(st, c, u));
            }
            return a;
        });
        // 开始直播: the caller's own approved live goes on air (1), as webinar/stop ends it (3); any other course is refused.
        b.on("* xczh/mylive/appLivePre", r -> {
            JsonObject u = anchor(r), c = st.get("courses", r.p("courseId"));
            if (c == null || !s(u, "id").equals(s(c, "userLecturerId")) || i(c, "type") != 3 || c.has("applyStatus") && i(c, "applyStatus") != 1) {
                throw new Fail(1000, "该课程不能开始直播");
            }
            c.addProperty("lineState", 1);
            return r.ok("可以申请直播");
        });
        BackendServer.Handler applyCourse = r -> {
            JsonObject u = anchor(r);
            String title = r.need("课程标题", "title", "gradeName");
            double price;
            try {
                price = r.p("price", "currentPrice") == null ? 0 : Double.parseDouble(r.p("price", "currentPrice"));
            } catch (NumberFormatException e) {
                throw new Fail(1000, "价格有误");
            }
            String id = st.nextId();
            st.insert("courses", obj("id", id, "gradeName", title, "subtitle", r.p("subtitle"), "type", 3, "lineState", 2,
                    "menuType", r.p("courseMenu", "menuType"), "userLecturerId", s(u, "id"), "doctorId", s(u, "doctorId"),
                    "hostType", s(u, "doctorId") == null ? 2 : 1, "currentPrice", price, "status", "0", "applyStatus", 2, "collection", false,
                    "smallImgPath", r.files.isEmpty() ? r.p("imgPath", "cover") : "//img.example/upload/cover-" + id + ".png",
                    "startTime", time(r.p("startTime")), "endTime", time(r.p("endTime")), "description", r.p("courseDetail", "description", "content"),
                    "directId", "6" + id, "liveSourceType", "1", "teaching", false, "learndCount", 0, "recommendSort", 0));
            return r.ok("课程申请已提交，请等待审核");
        };
        b.on("* xczh/medical/addCourseApply", applyCourse);

        // ---- assets: settlement, withdrawal, bank cards
        b.on("* xczh/manager/settlementList", r -> records(st, r, "settlements"));
        b.on("* xczh/manager/withdrawalList", r -> records(st, r, "withdrawals"));
        b.on("* xczh/manager/settlement", r -> {
            JsonObject u = anchor(r);
            int coins = r.i(0, "xmbNumber", "money");
            if (coins <= 0) throw new Fail(1000, "请输入结算数量");
            if (d(u, "xmb") < coins) throw new Fail(1000, "熊猫币余额不足");
            double yuan = coins / 10.0;
            CourseApi.addWallet(st, u, "结算", -coins);
            u.addProperty("rmb", d(u, "rmb") + yuan);
            st.insert("settlements", obj("userId", s(u, "id"), "label", "结算", "gradeName", "结算熊猫币", "value", "-" + coins, "unit", "熊猫币"));
            return r.ok("结算成功，获得" + Store.money(yuan) + "元");
        });
        b.on("* xczh/manager/sendSMSCode", r -> {
            JsonObject u = anchor(r);
            String phone = r.p("mobile", "phone") == null ? s(u, "mobile") : r.p("mobile", "phone");
            st.sendSms(phone);
            return r.ok("验证码已发送");
        });
        b.on("* xczh/manager/withdrawal", r -> {
            JsonObject u = anchor(r);
            double yuan;
            try {
                yuan = Double.parseDouble(r.need("提现金额", "rmbNumber", "amount"));
            } catch (NumberFormatException e) {
                throw new Fail(1000, "提现金额有误");
            }
            JsonObject card = st.get("bankCards", r.need("银行卡", "bankCardId", "cardId"));
            if (card == null || !s(u, "id").equals(s(card, "userId"))) throw new Fail(1000, "银行卡不存在");
            if (yuan <= 0 || d(u, "rmb") < yuan) throw new Fail(1000, "可提现余额不足");
            st.checkSms(s(u, "mobile"), r.p("smsCode", "code"));
            u.addProperty("rmb", d(u, "rmb") - yuan);
            String pan = s(card, "acctPan");
            st.insert("withdrawals", obj("userId", s(u, "id"), "label", "提现到" + s(card, "bankName") + "(" + pan.substring(Math.max(0, pan.length() - 4)) + ")",
                    "value", "-" + Store.money(yuan), "unit", "元", "bankCardId", s(card, "id")));
            return r.ok("提现申请已提交");
        });
        b.on("* xczh/medical/getBankCardList", r -> st.table("banks"));
        b.on("* xczh/medical/userBankList", r -> {
            String uid = s(r.me(), "id");
            JsonArray a = new JsonArray();
            for (JsonObject c : st.where("bankCards", c -> uid.equals(s(c, "userId")))) a.add(Store.pick(c, "id", "acctName", "acctPan", "bankName", "tel"));
            return a;
        });
        b.on("* xczh/medical/addBankCard", r -> {
            JsonObject u = anchor(r);
            String name = r.need("持卡人", "acctName");
            String pan = r.need("卡号", "acctPan").replace(" ", "");
            if (!pan.matches("\\d{12,19}")) throw new Fail(1000, "银行卡号有误");
            if (st.first("bankCards", c -> s(u, "id").equals(s(c, "userId")) && pan.equals(s(c, "acctPan"))) != null) throw new Fail(1000, "该银行卡已添加");
            if (r.i(0, "code", "confirm") != 1 && !name.equals(s(u, "name")) && !name.equals(s(u, "realName"))) {
                r.code = 201; // the app asks the user to confirm and sends the card again with code=1
                return r.ok("持卡人姓名与认证姓名不一致，是否继续添加？");
            }
            JsonObject bank = st.first("banks", x -> String.valueOf(r.p("bankCode", "bankId", "tel")).equals(s(x, "code")));
            String tel = r.p("tel");
            st.insert("bankCards", obj("userId", s(u, "id"), "acctName", name, "acctPan", pan, "certId", r.p("certId"),
                    "bankName", bank == null ? r.p("bankName") == null ? "银行卡" : r.p("bankName") : s(bank, "value"),
                    "tel", tel != null && tel.matches("1\\d{10}") ? tel : s(u, "mobile")));
            return r.ok("添加成功");
        });
        b.on("* xczh/medical/deleteBankCard", r -> {
            String uid = s(anchor(r), "id");
            String id = r.need("银行卡", "id", "bankCardId");
            if (st.remove("bankCards", c -> id.equals(s(c, "id")) && uid.equals(s(c, "userId"))) == 0) throw new Fail(1000, "银行卡不存在");
            return r.ok("删除成功");
        });

        // ---- the live SDK's REST API (e.pelvador.com/api/vhallapi/v2/...)
        String v2 = "api/vhallapi/v2/";
        b.on("* " + v2 + "verify/access-token", r -> pelvador(r, obj("accessToken", "vhall-" + st.nextId())));
        b.on("* " + v2 + "webinar/current-online-number", r -> pelvador(r, learners(st, liveCourse(st, r)).size()));
        b.on("* " + v2 + "webinar/stop", r -> {
            JsonObject c = liveCourse(st, r);
            c.addProperty("lineState", 3);
            // Its recording is as long as it was published (whole minutes, at least one), unless the course has a length.
            if (!c.has("courseLength")) c.addProperty("courseLength", Math.max(1, (r.i(0, "published") + 59) / 60));
            return pelvador(r, null);
        });
        // The live SDK's account of user X: it signs in as X with the pelvadorPass the backend gave, "pv" + X, its id there.
        b.on("* " + v2 + "user/login", r -> {
            JsonObject u = st.get("users", r.need("account", "account"));
            if (u == null || !("pv" + s(u, "id")).equals(r.p("password"))) throw new Fail(1000, "账号或密码错误");
            return pelvador(r, obj("user_id", "pv" + s(u, "id"), "name", s(u, "name"), "head", s(u, "smallHeadPhoto")));
        });
        b.on("* " + v2 + "user/get-user-info", r -> {
            String uid = r.need("user_id", "user_id");
            JsonObject u = st.get("users", uid.startsWith("pv") ? uid.substring(2) : uid);
            if (u == null) throw new Fail(1000, "用户不存在");
            return pelvador(r, obj("user_id", uid, "name", s(u, "name"), "head", s(u, "smallHeadPhoto")));
        });
        b.on("* " + v2 + "chat/history", r -> {
            String live = s(liveCourse(st, r), "id");
            List<JsonObject> l = st.where("chats", x -> live.equals(s(x, "courseId")));
            int pos = r.i(0, "pos"), limit = r.i(20, "limit");
            return pelvador(r, obj("lists", arr(l.subList(Math.min(pos, l.size()), Math.min(l.size(), pos + limit))), "total", l.size()));
        });
        b.on("* " + v2 + "chat/send-comment", r -> {
            JsonObject c = liveCourse(st, r);
            String user = r.need("user_id", "user_id");
            st.insert("chats", obj("courseId", s(c, "id"), "user_id", user, "user_name", r.p("nick_name"), "text", r.need("content", "content"),
                    "user_role", user.equals("pv" + s(c, "userLecturerId")) || user.equals(s(c, "userLecturerId")) ? "host" : "user"));
            return pelvador(r, null);
        });
        // Read through the app's DefaultBean, whose resultObject is a string: the number of viewers.
        b.on("* " + v2 + "report/track", r -> pelvador(r, String.valueOf(learners(st, liveCourse(st, r)).size())));
        // A webinar's recording (vod.pelvador.invalid/vod/{webinar}.m3u8): one segment as long as the course (courseLength minutes).
        b.on("GET vod/{file}", r -> {
            r.params.put("webinar_id", r.params.get("file").replace(".m3u8", ""));
            int seconds = i(liveCourse(st, r), "courseLength") * 60;
            r.download = ("#EXTM3U\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXTINF:" + seconds + ",\n" + r.params.get("webinar_id")
                    + ".ts\n#EXT-X-ENDLIST\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return null;
        });
    }

    private static JsonElement certify(Store st, Req r, String kind, int pending, String... fields) {
        JsonObject u = r.me();
        int status = i(u, "applyStatus");
        if (status == 1 || status == 2) throw new Fail(1000, "您已通过认证");
        if (status == 3 || status == 4) throw new Fail(1000, "认证正在审核中");
        JsonObject a = obj("userId", s(u, "id"), "kind", kind);
        for (String f : fields) a.addProperty(f, r.need(f, f));
        // Uploaded files are not stored; each file field only gets a generated image path.
        for (java.util.Map.Entry<String, String> e : r.files.entrySet()) a.addProperty(e.getKey(), "//img.example/upload/" + st.nextId() + ".png");
        st.remove("medicalApplies", x -> s(u, "id").equals(s(x, "userId")));
        st.insert("medicalApplies", a);
        u.addProperty("applyStatus", pending);
        return r.ok("提交成功，请等待审核");
    }

    private static JsonElement records(Store st, Req r, String table) {
        String uid = s(anchor(r), "id");
        List<JsonObject> l = st.where(table, x -> uid.equals(s(x, "userId")));
        java.util.Collections.reverse(l);
        return arr(Store.page(l, r.pageNumber(), r.pageSize()));
    }
}
