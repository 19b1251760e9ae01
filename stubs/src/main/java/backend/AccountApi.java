// Stands in for the app's backend: accounts (SMS codes, register, login, tokens, third-party binding), profile, addresses, messages, settings.
package backend;

import static backend.Store.arr;
import static backend.Store.b;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class AccountApi {

    private AccountApi() {
    }

    /** Third-party platforms by path: WeChat 1, QQ 2, Weibo 3 (the "type" sent back with code 201). */
    private static final String[] PLATFORMS = {"", "wx", "qq", "wb"};

    static String phone(Req r) {
        return r.p("username", "mobile", "phone", "loginName", "userName", "newUsername");
    }

    /** The user record the app stores after login (LoginBean / MessageCodeBean / ThridBean resultObject). */
    static JsonObject record(JsonObject u) {
        JsonObject o = Store.pick(u, "id", "loginName", "mobile", "name", "smallHeadPhoto", "sex", "email", "info",
                "status", "ticket", "hostPermissions", "doctorId", "userCenterId", "password");
        o.addProperty("userId", s(u, "id"));
        o.addProperty("uid", s(u, "id"));
        o.addProperty("pelvadorId", "pv" + s(u, "id"));
        o.addProperty("pelvadorName", s(u, "name"));
        o.addProperty("pelvadorPass", "pv" + s(u, "id"));
        return o;
    }

    static JsonObject newUser(Store st, String phone, String password) {
        return st.insert("users", obj("id", st.nextId(), "loginName", phone, "mobile", phone, "password", password,
                "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "sex", 2, "email", "", "info", "",
                "smallHeadPhoto", "", "xmb", 0, "rmb", 0, "hostPermissions", 0, "applyStatus", 7, "status", 0));
    }

    static JsonElement loggedIn(Store st, JsonObject u) {
        st.login(u);
        return record(u);
    }

    static void register(BackendServer b) {
        Store st = b.store;

        b.on("* xczh/user/sendCode", r -> {
            String phone = r.need("手机号", "username", "mobile", "phone", "loginName");
            String type = r.p("vtype", "type");
            boolean known = st.userByPhone(phone) != null;
            if ("1".equals(type) && known) throw new Fail(1000, "该手机号已注册");
            if ("2".equals(type) && !known) throw new Fail(1000, "该手机号未注册");
            st.sendSms(phone);
            return r.ok("验证码已发送");
        });
        b.on("* xczh/user/phoneRegist", r -> {
            String phone = r.need("手机号", "username", "mobile", "phone", "loginName");
            String password = r.need("密码", "password", "passWord");
            if (st.userByPhone(phone) != null) throw new Fail(1000, "该手机号已注册");
            st.checkSms(phone, r.p("code", "verifyCode", "smsCode", "identifyingCode"));
            return loggedIn(st, newUser(st, phone, password));
        });
        b.on("* xczh/user/login", r -> {
            JsonObject u = st.userByPhone(r.need("用户名", "username", "loginName", "mobile", "phone", "userName"));
            String password = r.p("password", "passWord");
            if (u != null && password == null && r.p("code") != null) st.checkSms(s(u, "loginName"), r.p("code"));
            else if (u == null || !s(u, "password").equals(password)) throw new Fail(1000, "用户名或密码错误");
            return loggedIn(st, u);
        });
        b.on("* bxg/bs/appThirdPartyLogin", r -> {
            JsonObject u = st.userByPhone(phone(r));
            if (u == null) throw new Fail(1000, "该手机号未注册");
            st.checkSms(s(u, "loginName"), r.p("code", "verifyCode", "smsCode"));
            return loggedIn(st, u);
        });
        b.on("* xczh/user/verifyPhone", r -> {
            if (st.userByPhone(r.need("手机号", "username", "mobile", "phone")) == null) throw new Fail(1000, "该手机号未注册");
            return r.ok("手机号已注册");
        });
        b.on("* xczh/user/forgotPassword", r -> {
            JsonObject u = st.userByPhone(r.need("手机号", "username", "mobile", "phone"));
            if (u == null) throw new Fail(1000, "该手机号未注册");
            st.checkSms(s(u, "loginName"), r.p("code", "verifyCode", "smsCode", "identifyingCode"));
            u.addProperty("password", r.need("密码", "password", "newPassword", "passWord"));
            st.logoutAll(u);
            return r.ok("密码已重置");
        });
        b.on("* xczh/common/checkToken", r -> {
            r.me();
            r.code = 1000; // the app reads 1000 as "still logged in" and 1002 as "expired"
            return r.ok("token有效");
        });
        b.on("* xczh/set/logout", r -> {
            r.me();
            st.logout(r.p("token"));
            return r.ok("退出成功");
        });
        b.on("* app/xg/bind", r -> {
            JsonObject u = r.me();
            u.addProperty("xgToken", r.p("deviceToken", "xgToken", "regCode", "account", "deviceId", "xgDeviceId"));
            return r.ok("绑定成功");
        });
        b.on("* app/xg/unBind", r -> {
            JsonObject u = r.user();
            if (u != null) u.remove("xgToken");
            // The device token names the binding even when the session has already ended (logout).
            String device = r.p("deviceToken", "xgToken", "regCode", "account", "deviceId", "xgDeviceId");
            for (JsonObject o : st.where("users", x -> device != null && device.equals(s(x, "xgToken")))) o.remove("xgToken");
            return r.ok("解绑成功");
        });

        // ---- profile
        b.on("* xczh/manager/home", r -> {
            JsonObject u = r.me();
            String id = s(u, "id");
            JsonObject user = record(u);
            user.remove("ticket");
            return obj("user", user, "xmbCount", Store.money(Store.d(u, "xmb")), "hostPermissions", i(u, "hostPermissions"),
                    "focusCount", st.where("focuses", f -> id.equals(s(f, "userId"))).size(),
                    "fansCount", st.where("focuses", f -> id.equals(s(f, "lecturerId"))).size(),
                    "courseCount", CourseApi.myCourses(st, u).size());
        });
        b.on("* xczh/set/getUserInfo", r -> {
            JsonObject me = r.me();
            JsonObject u = r.p("userId") == null ? me : st.get("users", r.p("userId"));
            if (u == null) throw new Fail(1000, "用户不存在");
            JsonObject o = Store.pick(u, "id", "loginName", "mobile", "name", "sex", "email", "info", "provinceName", "cityName",
                    "countyName", "regionAreaId", "regionCityId", "regionId", "occupation", "occupationOther", "smallHeadPhoto");
            JsonObject job = st.get("jobs", s(u, "occupation"));
            o.addProperty("occupationText", job == null ? "" : s(job, "value"));
            return o;
        });
        b.on("* xczh/set/userInfo", r -> {
            JsonObject u = r.me();
            for (String[] f : new String[][]{{"name", "name", "nickName", "nickname"}, {"sex", "sex", "gender"}, {"email", "email"},
                    {"info", "info", "signature"}, {"provinceName", "provinceName", "province"}, {"cityName", "cityName", "city"},
                    {"countyName", "countyName", "county"}, {"regionAreaId", "regionAreaId"}, {"regionCityId", "regionCityId"},
                    {"regionId", "regionId"}, {"occupation", "occupation"}, {"occupationOther", "occupationOther"}, {"realName", "realName"}}) {
                String v = r.p(java.util.Arrays.copyOfRange(f, 1, f.length));
                // 0 is no identity or region id (the app sends it when it edits other fields): the stored one stays.
                if (v != null && !("0".equals(v) && f[0].matches("occupation|region\\w*Id"))) u.addProperty(f[0], v);
            }
            if (!r.files.isEmpty() || r.p("userImage", "headImg", "smallHeadPhoto") != null) {
                // The uploaded file's bytes are never read or kept; only a generated image path,
                // built from the user id and a fresh id, is stored.
                u.addProperty("smallHeadPhoto", "//img.example/upload/" + s(u, "id") + "-" + st.nextId() + ".png");
            }
            r.msg = "保存成功";
            JsonObject out = record(u);
            out.remove("ticket");
            return out;
        });
        b.on("* xczh/set/getAllProvinces", r -> st.table("provinces"));
        b.on("* xczh/set/jobVo", r -> {
            String group = r.p("group");
            List<JsonObject> l = st.where("jobs", j -> group == null || group.equals(s(j, "group")));
            return arr(l.isEmpty() ? st.all("jobs") : l);
        });
        b.on("* xczh/set/phoneCheck", r -> {
            JsonObject u = r.me();
            String phone = r.need("手机号", "username", "mobile", "phone");
            boolean known = st.userByPhone(phone) != null;
            if ("1".equals(r.p("vtype")) && !phone.equals(s(u, "loginName"))) throw new Fail(1000, "与当前绑定手机号不一致");
            if ("2".equals(r.p("vtype")) && known) throw new Fail(1000, "该手机号已注册");
            st.sendSms(phone);
            return r.ok("验证码已发送");
        });
        b.on("* xczh/set/phoneCheckAndCode", r -> {
            r.me();
            st.checkSms(r.need("手机号", "username", "mobile", "phone"), r.p("code"));
            return r.ok("验证成功");
        });
        b.on("* xczh/set/updatePhone", r -> {
            JsonObject u = r.me();
            String phone = r.need("新手机号", "newUsername", "username", "mobile");
            if (st.userByPhone(phone) != null) throw new Fail(1000, "该手机号已注册");
            st.checkSms(phone, r.p("code"));
            u.addProperty("loginName", phone);
            u.addProperty("mobile", phone);
            return r.ok("手机号修改成功");
        });
        b.on("* xczh/set/editPassword", r -> {
            JsonObject u = r.me();
            if (!s(u, "password").equals(r.p("oldPassword", "password"))) throw new Fail(1000, "原密码错误");
            u.addProperty("password", r.need("新密码", "newPassword"));
            return r.ok("密码修改成功");
        });

        // ---- addresses
        b.on("* xczh/set/getAddressAll", r -> {
            String id = s(r.me(), "id");
            return arr(st.where("addresses", a -> id.equals(s(a, "userId"))));
        });
        for (String path : new String[]{"xczh/set/saveAddress", "xczh/set/updateAddress"}) b.on("* " + path, r -> {
            String uid = s(r.me(), "id");
            boolean update = r.path.endsWith("updateAddress");
            JsonObject a = update ? st.get("addresses", r.p("id")) : null;
            if (update && (a == null || !uid.equals(s(a, "userId")))) throw new Fail(1000, "地址不存在");
            if (a == null) {
                boolean first = st.where("addresses", x -> uid.equals(s(x, "userId"))).isEmpty();
                a = st.insert("addresses", obj("id", st.nextId(), "userId", uid, "isAcquiescence", first ? 1 : 0));
            }
            for (String f : new String[]{"provinces", "city", "county", "detailedAddress", "postalCode", "consignee", "phone"}) {
                String v = r.p(f);
                if (v != null) a.addProperty(f, v);
            }
            return r.ok("保存成功");
        });
        b.on("* xczh/set/updateIsAcquies", r -> {
            String uid = s(r.me(), "id");
            String id = r.need("地址", "newId", "id");
            if (st.get("addresses", id) == null) throw new Fail(1000, "地址不存在");
            for (JsonObject a : st.where("addresses", x -> uid.equals(s(x, "userId")))) {
                a.addProperty("isAcquiescence", id.equals(s(a, "id")) ? 1 : 0);
            }
            return r.ok("设置成功");
        });
        b.on("* xczh/set/deleteAddressById", r -> {
            String uid = s(r.me(), "id");
            String id = r.need("地址", "id");
            if (st.remove("addresses", a -> id.equals(s(a, "id")) && uid.equals(s(a, "userId"))) == 0) throw new Fail(1000, "地址不存在");
            return r.ok("删除成功");
        });

        // ---- third-party accounts (WeChat, QQ, Weibo)
        third(b, "xczh/wxlogin/appThirdPartyLogin", 1);
        third(b, "xczh/qq/appEvokeQQRedirect", 2);
        third(b, "xczh/weibo/appEvokeWeiBoRedirect", 3);
        b.on("* xczh/bind/userBindingInfo", r -> {
            JsonObject u = r.me();
            JsonObject o = obj("userId", s(u, "id"));
            for (int t = 1; t <= 3; t++) {
                JsonObject bind = binding(st, u, t);
                o.addProperty(PLATFORMS[t] + "Name", bind == null ? "" : s(bind, "name"));
                o.addProperty(PLATFORMS[t] + "UnionId", bind == null ? "" : s(bind, "unionId"));
            }
            return o;
        });
        b.on("* xczh/bind/removeBinding", r -> {
            String uid = s(r.me(), "id");
            String type = r.need("类型", "type", "thirdType");
            if (st.remove("bindings", x -> uid.equals(s(x, "userId")) && type.equals(s(x, "type"))) == 0) throw new Fail(1000, "未绑定");
            return r.ok("解绑成功");
        });
        b.on("* xczh/third/thirdCertificationMobile", r -> {
            boolean known = st.userByPhone(r.need("手机号", "username", "mobile", "phone", "userName")) != null;
            r.code = known ? 401 : 400; // 401: an account exists (code only); 400: new account (code + password)
            return r.ok(known ? "该手机号已注册" : "该手机号未注册");
        });
        b.on("* xczh/third/thirdPartyBindMobile", r -> bindPhone(st, r, false));
        b.on("* xczh/third/thirdPartyBindIsNoMobile", r -> bindPhone(st, r, true));

        // ---- messages, help, feedback, version
        b.on("* xczh/user/message", r -> {
            String uid = s(r.me(), "id");
            List<JsonObject> l = st.where("messages", m -> uid.equals(s(m, "userId")));
            java.util.Collections.reverse(l);
            l.sort((x, y) -> String.valueOf(s(y, "createTime")).compareTo(String.valueOf(s(x, "createTime")))); // newest by date; the same date, newest inserted
            List<JsonObject> page = Store.page(l, r.pageNumber(), r.pageSize());
            for (JsonObject m : page) m.addProperty("readStatus", 1);
            return arr(page);
        });
        b.on("* xczh/user/message/count", r -> {
            String uid = s(r.me(), "id");
            return new com.google.gson.JsonPrimitive(String.valueOf(st.where("messages", m -> uid.equals(s(m, "userId")) && i(m, "readStatus") == 0).size()));
        });
        b.on("* xczh/common/getProblems", r -> st.table("problems"));
        b.on("* xczh/common/addOpinion", r -> {
            JsonObject u = r.me();
            st.insert("opinions", obj("userId", s(u, "id"), "content", r.need("内容", "content")));
            return r.ok("提交成功，感谢您的反馈");
        });
        b.on("* xczh/common/checkUpdate", r -> {
            JsonObject v = Store.copy(st.setting("version"));
            v.addProperty("isUpdate", newer(s(v, "version"), r.p("version")));
            v.addProperty("isMustUpdate", b(v, "isMustUpdate"));
            return v;
        });
        // The update package named by the version data (downUrl .../app/<filename>).
        b.on("GET app/{file}", r -> {
            JsonObject v = st.setting("version");
            if (!r.p("file").equals(s(v, "filename"))) throw new Fail(1000, "没有该文件");
            // The download body is a short UTF-8 text naming the file and version, not an
            // installable package.
            r.download = ("stand-in package " + s(v, "filename") + " " + s(v, "version")).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return null;
        });
    }

    private static JsonObject binding(Store st, JsonObject u, int type) {
        return st.first("bindings", x -> s(u, "id").equals(s(x, "userId")) && String.valueOf(type).equals(s(x, "type")));
    }

    /**
     * Login (or, with a valid token, binding) by a third-party account: code 200 with the user
     * record when the account is known or was just bound; code 201 with {unionId,type} when the
     * account must first be bound to a phone.
     */
    private static void third(BackendServer b, String path, int type) {
        Store st = b.store;
        b.on("* " + path, r -> {
            String union = r.need("第三方账号", "unionId", "openId", "openid", "uid", "unionid");
            String t = String.valueOf(type);
            JsonObject bind = st.first("bindings", x -> t.equals(s(x, "type")) && union.equals(s(x, "unionId")));
            // Binding from account security names the account by userId: 203 bound, 204 bound to another account.
            String userId = r.p("userId");
            JsonObject me = userId != null ? st.get("users", userId) : r.user();
            if (bind != null && userId != null && !userId.equals(s(bind, "userId"))) {
                r.code = 204;
                return obj("unionId", union, "type", type);
            }
            if (bind == null && me != null) {
                bind = st.insert("bindings", obj("userId", s(me, "id"), "type", t, "unionId", union,
                        "name", r.p("name", "nickName") == null ? PLATFORMS[type] + "用户" : r.p("name", "nickName")));
            }
            if (bind == null || userId != null) {
                r.code = bind == null ? 201 : 203;
                return obj("unionId", union, "type", type);
            }
            JsonObject out = (JsonObject) loggedIn(st, st.get("users", s(bind, "userId")));
            out.addProperty("unionId", union);
            out.addProperty("type", type);
            return out;
        });
    }

    private static JsonElement bindPhone(Store st, Req r, boolean create) {
        String phone = r.need("手机号", "username", "mobile", "phone", "userName");
        String union = r.need("第三方账号", "unionId", "openId", "openid", "uid");
        String type = r.p("type", "userType", "thirdType") == null ? "1" : r.p("type", "userType", "thirdType");
        JsonObject u = st.userByPhone(phone);
        if (create && u != null) throw new Fail(1000, "该手机号已注册");
        if (!create && u == null) throw new Fail(1000, "该手机号未注册");
        st.checkSms(phone, r.p("code", "verifyCode", "smsCode"));
        if (create) u = newUser(st, phone, r.need("密码", "password", "passWord"));
        st.remove("bindings", x -> type.equals(s(x, "type")) && union.equals(s(x, "unionId")));
        String platform = type.matches("[123]") ? PLATFORMS[Integer.parseInt(type)] : "";
        st.insert("bindings", obj("userId", s(u, "id"), "type", type, "unionId", union, "name", platform + "用户"));
        return loggedIn(st, u);
    }

    /** True when "latest" is a higher dotted version than "current" (or current is unknown). */
    static boolean newer(String latest, String current) {
        if (current == null) return false;
        String[] a = latest.split("\\."), c = current.split("\\.");
        for (int n = 0; n < Math.max(a.length, c.length); n++) {
            int x = n < a.length ? num(a[n]) : 0, y = n < c.length ? num(c[n]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
