// Stands in for the app's backend: courses, categories, search, feeds, comments, play history, orders and payments, wallet, gifts.
package backend;

import static backend.Store.arr;
import static backend.Store.b;
import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A course row (seed "courses") is the stored part; {@link #view} adds what depends on the caller:
 * watchState (0 must buy, 1 free, 2 bought), learning (1 once in the caller's study list), isFocus,
 * and the lecturer's name/photo ("gradeName" is the course title, "name" the lecturer's name).
 * Prices are in panda coins; a recharge gives 10 coins per yuan.
 */
final class CourseApi {

    private CourseApi() {
    }

    static final int COINS_PER_YUAN = 10;

    static String courseId(Req r) {
        return r.p("courseId", "id", "coursId", "liveId", "shareId", "vId");
    }

    static JsonObject course(Store st, String id) {
        JsonObject c = st.get("courses", id);
        if (c == null) throw new Fail(1000, "课程不存在");
        return c;
    }

    static boolean owns(Store st, JsonObject u, JsonObject c) {
        if (u == null) return false;
        String uid = s(u, "id");
        if (uid.equals(s(c, "userLecturerId"))) return true;
        String pack = s(c, "collectionId");
        return st.first("purchases", p -> uid.equals(s(p, "userId"))
                && (s(c, "id").equals(s(p, "courseId")) || (pack != null && pack.equals(s(p, "courseId"))))) != null;
    }

    static boolean learning(Store st, JsonObject u, JsonObject c) {
        if (u == null) return false;
        String uid = s(u, "id"), cid = s(c, "id");
        return st.first("histories", h -> uid.equals(s(h, "userId")) && cid.equals(s(h, "courseId"))) != null
                || st.first("purchases", p -> uid.equals(s(p, "userId")) && cid.equals(s(p, "courseId"))) != null;
    }

    static boolean follows(Store st, JsonObject u, String lecturerId) {
        return u != null && st.first("focuses", f -> s(u, "id").equals(s(f, "userId")) && lecturerId.equals(s(f, "lecturerId"))) != null;
    }

    static JsonObject view(Store st, JsonObject c, JsonObject u) {
        JsonObject o = Store.copy(c);
        String id = s(c, "id");
        JsonObject lecturer = st.get("users", s(c, "userLecturerId"));
        o.addProperty("courseId", id);
        if (liveSoon(c)) o.addProperty("lineState", 4);
        o.addProperty("userId", s(c, "userLecturerId"));
        // The lecturer's live-SDK account, as login answers it; directId is the course's room.
        o.addProperty("pelvadorId", "pv" + s(c, "userLecturerId"));
        o.addProperty("name", s(lecturer, "name"));
        o.addProperty("lecturerName", s(lecturer, "name"));
        o.addProperty("heir", s(lecturer, "name"));
        o.addProperty("fansCount", st.where("focuses", f -> s(c, "userLecturerId").equals(s(f, "lecturerId"))).size());
        o.addProperty("focusCount", st.where("focuses", f -> s(c, "userLecturerId").equals(s(f, "userId"))).size());
        o.addProperty("giftCount", st.where("giftSends", g -> id.equals(s(g, "liveId"))).stream().mapToInt(g -> i(g, "count")).sum());
        o.addProperty("headImg", s(lecturer, "smallHeadPhoto"));
        o.addProperty("lecturerDescription", s(lecturer, "info"));
        o.addProperty("isFree", d(c, "currentPrice") == 0);
        String start = s(c, "startTime");
        o.addProperty("startDateStr", start == null ? "" : start.substring(0, Math.min(10, start.length())));
        List<JsonObject> crit = st.where("criticizes", x -> id.equals(s(x, "courseId")));
        o.addProperty("criticizeCount", crit.size());
        o.addProperty("startLevel", crit.isEmpty() ? 0 : crit.stream().mapToDouble(x -> d(x, "starLevel")).average().getAsDouble());
        if (b(c, "collection")) {
            o.addProperty("courseNumber", st.where("courses", x -> id.equals(s(x, "collectionId"))).size());
            o.addProperty("dirtyNumber", i(o, "courseNumber"));
            o.addProperty("dirtyDate", s(o, "startDateStr"));
        }
        o.addProperty("richCourseDetailsUrl", "http://m.service.example/xczh/course/page/" + id + "/details");
        o.addProperty("richHostDetailsUrl", "http://m.service.example/xczh/course/page/" + id + "/host");
        o.addProperty("outlineDetailsUrl", "http://m.service.example/xczh/course/page/" + id + "/outline");
        boolean owned = owns(st, u, c);
        o.addProperty("watchState", owned ? 2 : d(c, "currentPrice") == 0 ? 1 : 0);
        o.addProperty("learning", learning(st, u, c) ? 1 : 0);
        o.addProperty("isFocus", follows(st, u, s(c, "userLecturerId")) ? 1 : 0);
        o.addProperty("submitted", i(c, "type") == 4 && i(o, "learning") == 1);
        String doctor = s(c, "doctorId");
        o.addProperty("isDisciple", u != null && doctor != null && DoctorApi.isApprentice(st, u, doctor));
        return o;
    }

    static JsonArray views(Store st, List<JsonObject> courses, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : courses) a.add(view(st, c, u));
        return a;
    }

    /** An approved live not yet broadcast (2) is about to go live (4, when the workbench offers 去直播) from a day before its start time to a day past it. */
    static boolean liveSoon(JsonObject c) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        String start = s(c, "startTime");
        return i(c, "type") == 3 && i(c, "lineState") == 2 && (!c.has("applyStatus") || i(c, "applyStatus") == 1) && start != null
                && start.compareTo(f.format(new java.util.Date(now - day))) > 0 && start.compareTo(f.format(new java.util.Date(now + day))) <= 0;
    }

    /** On-shelf courses (series episodes excluded), most recommended first. */
    static List<JsonObject> courses(Store st, Predicate<JsonObject> test) {
        List<JsonObject> l = st.where("courses", c -> "1".equals(s(c, "status")) && s(c, "collectionId") == null && test.test(c));
        l.sort(Comparator.comparingInt((JsonObject c) -> -i(c, "recommendSort")));
        return l;
    }

    /** The caller's study list: courses bought, joined or applied for, plus those with play history. */
    static List<JsonObject> myCourses(Store st, JsonObject u) {
        return courses(st, c -> learning(st, u, c) || owns(st, u, c) && !s(u, "id").equals(s(c, "userLecturerId")));
    }

    static boolean over(JsonObject c) {
        return i(c, "type") == 3 && i(c, "lineState") == 3;
    }

    static JsonObject banners(Store st, String position) {
        return obj("records", arr(st.where("banners", x -> position.equals(s(x, "position")))));
    }

    static void addWallet(Store st, JsonObject u, String subject, double amount) {
        u.addProperty("xmb", d(u, "xmb") + amount);
        st.insert("walletRecords", obj("userId", s(u, "id"), "gmtCreate", Store.now(), "subject", subject,
                "totalAmount", (amount >= 0 ? "+" : "") + Store.money(amount), "unit", "熊猫币"));
    }

    static JsonObject order(Store st, Req r) {
        String key = r.need("订单号", "orderNo", "orderId", "id", "outTradeNo");
        JsonObject o = st.first("orders", x -> key.equals(s(x, "orderNo")) || key.equals(s(x, "id")));
        if (o == null || !s(r.me(), "id").equals(s(o, "userId"))) throw new Fail(1000, "订单不存在");
        return o;
    }

    /** Marks an order paid (grants the course, credits the lecturer) or a recharge paid (credits coins). */
    static boolean completePayment(Store st, String orderNo) {
        JsonObject o = st.first("orders", x -> orderNo.equals(s(x, "orderNo")) || orderNo.equals(s(x, "id")));
        if (o == null || i(o, "orderStatus") == 1) return false;
        o.addProperty("orderStatus", 1);
        JsonObject u = st.get("users", s(o, "userId"));
        if (s(o, "courseId") == null) {
            addWallet(st, u, "充值", d(o, "actualPay") * COINS_PER_YUAN);
        } else {
            st.insert("purchases", obj("userId", s(u, "id"), "courseId", s(o, "courseId"), "orderNo", s(o, "orderNo")));
            JsonObject c = st.get("courses", s(o, "courseId"));
            JsonObject lecturer = st.get("users", s(c, "userLecturerId"));
            if (lecturer != null) lecturer.addProperty("xmb", d(lecturer, "xmb") + d(o, "actualPay"));
        }
        return true;
    }

    private static JsonObject newOrder(Store st, JsonObject u, String courseId, double pay, String from) {
        return st.insert("orders", obj("userId", s(u, "id"), "orderNo", "XC" + System.currentTimeMillis() + st.nextId(),
                "courseId", courseId, "actualPay", pay, "orderFrom", from, "orderStatus", 0));
    }

    /**
     * The sign here is only the hex hash code of the order number, so WeChat Pay would not verify
     * it the way it verifies a real signature over these fields. The appid and mch_id are fixed
     * values, and the order's own id and number fill nonce_str and prepay_id.
     */
    private static JsonObject wxPayInfo(JsonObject order) {
        return obj("appid", "wx0000000000000000", "mch_id", "1900000000", "nonce_str", s(order, "id"), "prepay_id", s(order, "orderNo"),
                "sign", Integer.toHexString(s(order, "orderNo").hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "package", "Sign=WXPay", "orderNo", s(order, "orderNo"));
    }

    private static String alipayOrderString(JsonObject order) {
        return "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no=" + s(order, "orderNo")
                + "&total_amount=" + Store.money(d(order, "actualPay")) + "&sign_type=RSA2&sign=stand-in";
    }

    static JsonObject commentView(Store st, JsonObject x, JsonObject u) {
        JsonObject o = Store.copy(x);
        JsonObject author = st.get("users", s(x, "userId"));
        o.add("onlineUser", obj("id", s(author, "id"), "name", s(author, "name"), "loginName", s(author, "loginName"),
                "smallHeadPhoto", s(author, "smallHeadPhoto")));
        List<JsonObject> likes = st.where("praises", p -> s(x, "id").equals(s(p, "targetId")));
        o.addProperty("praiseSum", likes.size());
        o.addProperty("isPraise", u != null && likes.stream().anyMatch(p -> s(u, "id").equals(s(p, "userId"))));
        JsonObject c = st.get("courses", s(x, "courseId"));
        o.addProperty("isBuy", c != null && owns(st, author, c));
        JsonArray replies = new JsonArray();
        for (JsonObject rep : st.where("replies", y -> s(x, "id").equals(s(y, "criticizeId")))) {
            JsonObject who = st.get("users", s(rep, "userId"));
            JsonObject ro = Store.copy(rep);
            ro.add("onlineUser", obj("id", s(who, "id"), "name", s(who, "name"), "smallHeadPhoto", s(who, "smallHeadPhoto")));
            replies.add(ro);
        }
        o.add("reply", replies);
        return o;
    }

    static JsonObject searchData(Store st, String hot, String def) {
        return obj("hotSearch", st.table(hot), "defaultSearch", st.table(def));
    }

    /** The filter groups of the course list: menus, free/paid, course form, city, live state. */
    static JsonArray sortGroups(Store st) {
        JsonArray cities = new JsonArray();
        Map<String, Boolean> seen = new LinkedHashMap<>();
        for (JsonObject c : courses(st, c -> s(c, "city") != null)) {
            if (seen.put(s(c, "city"), true) == null) cities.add(obj("id", s(c, "city"), "name", s(c, "city"), "cityName", s(c, "city")));
        }
        JsonArray free = arr(java.util.Arrays.asList(obj("id", "1", "name", "免费"), obj("id", "0", "name", "付费")));
        JsonArray live = arr(java.util.Arrays.asList(obj("id", "1", "name", "直播中"), obj("id", "2", "name", "即将直播"),
                obj("id", "3", "name", "精彩回放")));
        return arr(java.util.Arrays.asList(st.table("menus"), free, st.table("courseForms"), cities, live));
    }

    private static Predicate<JsonObject> filter(Req r) {
        String menu = r.p("menuType", "menuId", "categoryId", "menu");
        String form = r.p("courseForm", "courseType", "multimediaType", "form");
        String city = r.p("city", "cityName");
        String line = r.p("lineState", "liveType");
        String free = r.p("isFree");
        String key = r.p("queryKey", "keyWord", "keyWords", "keyword", "searchEt", "search");
        return c -> !b(c, "teaching") && (menu == null || menu.equals(s(c, "menuType")))
                && (form == null || form.equals(s(c, "type")))
                && (city == null || city.equals(s(c, "city")))
                && (line == null || line.equals(s(c, "lineState")))
                && (free == null || free.equals("1") == (d(c, "currentPrice") == 0))
                && (key == null || (s(c, "gradeName") + s(c, "subtitle")).contains(key));
    }

    static void register(BackendServer b) {
        Store st = b.store;

        // ---- course pages
        BackendServer.Handler details = r -> view(st, course(st, courseId(r)), r.user());
        b.on("* xczh/course/details", details);
        b.on("* xczh/course/liveDetails", details);
        b.on("* xczh/course/userCurrentCourseStatus", r -> {
            JsonObject u = r.me();
            JsonObject c = course(st, courseId(r));
            JsonObject o = view(st, c, u);
            if (owns(st, u, c)) o.addProperty("currentPrice", 0); // the app reads a price > 0 as "still to pay"
            return o;
        });
        b.on("* xczh/course/getCoursesByCollectionId", r -> {
            String id = r.need("专辑", "collectionId", "courseId", "id");
            return views(st, st.where("courses", c -> id.equals(s(c, "collectionId"))), r.user());
        });
        b.on("* xczh/course/guessYouLike", r -> {
            String lecturer = r.p("userId", "lecturerId");
            String except = r.p("courseId");
            JsonObject u = r.user();
            return Store.pageObj(toList(views(st, courses(st, c -> (lecturer == null || lecturer.equals(s(c, "userLecturerId")))
                    && !s(c, "id").equals(except) && !owns(st, u, c) && !b(c, "teaching")), u)), r.pageNumber(), r.i(4, "pageSize", "limit"));
        });
        b.on("* xczh/course/recommendSortAndRand", r -> {
            String menu = r.p("menuType", "menuId");
            return views(st, Store.page(courses(st, c -> (menu == null || menu.equals(s(c, "menuType"))) && !b(c, "teaching")), 1,
                    r.i(4, "pageSize", "limit")), r.user());
        });
        b.on("* xczh/course/unshelveCouserRecommen", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : views(st, Store.page(courses(st, c -> !b(c, "teaching")), 1, 6), r.user())) {
                a.add(Store.pick(e.getAsJsonObject(), "id", "city", "currentPrice", "gradeName", "learndCount", "lineState", "name",
                        "smallImgPath", "startDateStr", "type", "watchState"));
            }
            return a;
        });

        // ---- lists and feeds
        b.on("* xczh/bunch/hotSearch", r -> searchData(st, "hotSearch", "defaultSearch"));
        b.on("* xczh/bunch/hotDoctorSearch", r -> searchData(st, "doctorHotSearch", "doctorDefaultSearch"));
        b.on("* xczh/classify/schoolClass", r -> sortGroups(st));
        b.on("* xczh/classify/listScreen", r -> sortGroups(st));
        b.on("* xczh/recommend/queryAllCourse", r ->
                views(st, Store.page(courses(st, filter(r)), r.pageNumber(), r.pageSize()), r.user()));
        b.on("* xczh/recommend/recommendTop", r -> {
            JsonArray doctors = new JsonArray();
            for (JsonObject d : st.all("doctors")) {
                doctors.add(obj("doctorId", s(d, "id"), "userId", s(d, "userId"), "name", s(d, "name"), "headPortrait", s(d, "headPortrait"),
                        "type", 1));
            }
            for (JsonObject l : st.where("users", u -> i(u, "hostPermissions") > 0 && s(u, "doctorId") == null)) { // anchors who are not doctors
                doctors.add(obj("userId", s(l, "id"), "name", s(l, "name"), "headPortrait", s(l, "smallHeadPhoto"), "type", 2));
            }
            return obj("banner", banners(st, "recommend"), "project", obj("records", st.table("menus")), "doctorList", doctors);
        });
        b.on("* xczh/recommend/recommendCourse", r -> {
            JsonObject u = r.user();
            String lecturer = DoctorApi.lecturerParam(st, r);
            JsonArray groups = new JsonArray();
            List<JsonObject> live = courses(st, c -> i(c, "type") == 3 && i(c, "lineState") != 3 && !b(c, "teaching")
                    && (lecturer == null || lecturer.equals(s(c, "userLecturerId"))));
            if (!live.isEmpty()) groups.add(obj("title", "直播", "menuType", "", "lineState", 1, "courseList", views(st, live, u)));
            for (JsonObject m : st.all("menus")) {
                List<JsonObject> l = courses(st, c -> s(m, "id").equals(s(c, "menuType")) && !b(c, "teaching")
                        && (lecturer == null || lecturer.equals(s(c, "userLecturerId"))));
                if (!l.isEmpty()) groups.add(obj("title", s(m, "name"), "menuType", s(m, "id"), "lineState", 0,
                        "courseList", views(st, Store.page(l, 1, 4), u)));
            }
            return groups;
        });
        b.on("* xczh/recommend/clickBanner", r -> {
            JsonObject banner = st.get("banners", r.need("banner", "id", "bannerId"));
            if (banner == null) throw new Fail(1000, "banner不存在");
            banner.addProperty("clickCount", i(banner, "clickCount") + 1);
            return r.ok("ok");
        });
        b.on("* xczh/bunch/offLine", r -> {
            JsonObject u = r.user();
            JsonArray cities = new JsonArray(), groups = new JsonArray();
            for (JsonElement e : sortGroups(st).get(3).getAsJsonArray()) {
                String city = s(e.getAsJsonObject(), "cityName");
                cities.add(e);
                groups.add(obj("title", city, "menuType", "4", "courseList",
                        views(st, courses(st, c -> i(c, "type") == 4 && city.equals(s(c, "city")) && !b(c, "teaching")), u)));
            }
            return obj("banner", banners(st, "offline"), "cityList", obj("records", cities), "allCourseList", groups);
        });
        b.on("* bxg/bunch/offLineClassList", r ->
                views(st, Store.page(courses(st, c -> i(c, "type") == 4 && !b(c, "teaching")), r.pageNumber(), r.pageSize()), r.user()));
        b.on("* xczh/live/onlineLive", r -> {
            JsonObject u = r.user();
            JsonArray groups = new JsonArray();
            String[] titles = {"", "直播中", "即将直播", "精彩回放"};
            for (int n = 1; n <= 3; n++) {
                int state = n;
                List<JsonObject> l = courses(st, c -> i(c, "type") == 3 && i(c, "lineState") == state && !b(c, "teaching"));
                if (!l.isEmpty()) groups.add(obj("title", titles[n], "lineState", state, "menuType", "3", "courseList", views(st, l, u)));
            }
            return obj("banner", banners(st, "live"), "allCourseList", groups, "cityList", obj("records", new JsonArray()));
        });
        b.on("* xczh/bunch/listenCourse", r -> obj("banner", banners(st, "listen"),
                "listenCourseList", views(st, courses(st, c -> i(c, "type") == 2 && !b(c, "teaching")), r.user())));

        // ---- study list, history, follows
        b.on("* xczh/history/add", r -> {
            JsonObject u = r.me();
            JsonObject c = course(st, courseId(r));
            String uid = s(u, "id");
            st.remove("histories", h -> uid.equals(s(h, "userId")) && s(c, "id").equals(s(h, "courseId")));
            st.insert("histories", obj("userId", uid, "courseId", s(c, "id"), "type", r.p("type", "recordType"),
                    "collectionId", r.p("collectionId") == null ? s(c, "collectionId") : r.p("collectionId")));
            return r.ok("添加成功");
        });
        b.on("* xczh/history/list", r -> {
            JsonObject u = r.me();
            List<JsonObject> hs = st.where("histories", h -> s(u, "id").equals(s(h, "userId")));
            java.util.Collections.reverse(hs);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject h : hs) {
                JsonObject c = st.get("courses", s(h, "courseId"));
                JsonObject v = view(st, c, u);
                JsonObject pack = st.get("courses", s(h, "collectionId"));
                v.addProperty("collection", pack != null);
                v.addProperty("collectionId", pack == null ? null : s(pack, "id"));
                v.addProperty("collectionName", pack == null ? null : s(pack, "gradeName"));
                v.addProperty("timeDifference", s(h, "createTime"));
                records.add(v);
            }
            return Store.pageObj(records, r.pageNumber(), r.i(50, "pageSize", "limit"));
        });
        b.on("* xczh/history/empty", r -> {
            String uid = s(r.me(), "id");
            st.remove("histories", h -> uid.equals(s(h, "userId")));
            return r.ok("清空成功");
        });
        b.on("* xczh/myinfo/list", r -> {
            JsonObject u = r.me();
            List<JsonObject> mine = myCourses(st, u);
            List<JsonObject> done = new ArrayList<>(), current = new ArrayList<>();
            for (JsonObject c : mine) (over(c) ? done : current).add(c);
            return arr(java.util.Arrays.asList(obj("title", "我的课程", "courseList", views(st, current, u)),
                    obj("title", "已结束课程", "courseList", views(st, done, u))));
        });
        b.on("* xczh/myinfo/myCourseType", r -> {
            JsonObject u = r.me();
            boolean wantOver = "2".equals(r.p("type", "state", "courseGroupCode", "courseState"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : myCourses(st, u)) if (over(c) == wantOver) l.add(c);
            return views(st, Store.page(l, r.pageNumber(), r.pageSize()), u);
        });
        b.on("* xczh/manager/freeCourseList", r -> {
            JsonObject u = r.me();
            List<JsonObject> l = toList(views(st, courses(st, c -> owns(st, u, c) && !s(u, "id").equals(s(c, "userLecturerId"))), u));
            return Store.pageObj(l, r.pageNumber(), r.pageSize());
        });
        b.on("* xczh/myinfo/myFocus", r -> {
            JsonObject u = r.me();
            JsonArray a = new JsonArray();
            for (JsonObject f : st.where("focuses", x -> s(u, "id").equals(s(x, "userId")))) {
                JsonObject l = st.get("users", s(f, "lecturerId"));
                if (l == null) continue;
                a.add(obj("userId", s(l, "id"), "name", s(l, "name"), "smallHeadPhoto", s(l, "smallHeadPhoto"),
                        "doctorId", s(l, "doctorId"), "type", s(l, "doctorId") == null ? 2 : 1));
            }
            return a;
        });
        b.on("* xczh/myinfo/updateFocus", r -> {
            JsonObject u = r.me();
            String lecturer = DoctorApi.lecturerParam(st, r);
            if (lecturer == null || st.get("users", lecturer) == null) throw new Fail(1000, "主播不存在");
            String type = r.p("type", "isFocus", "focusType", "status");
            boolean follow = type == null ? !follows(st, u, lecturer) : type.equals("1");
            st.remove("focuses", f -> s(u, "id").equals(s(f, "userId")) && lecturer.equals(s(f, "lecturerId")));
            if (follow) st.insert("focuses", obj("userId", s(u, "id"), "lecturerId", lecturer));
            return r.ok(follow ? "关注成功" : "取消关注成功");
        });

        // ---- comments on courses and lecturers
        b.on("* xczh/criticize/getCriticizeList", r -> {
            JsonObject u = r.user();
            String cid = r.p("courseId", "id");
            String lecturer = r.p("userId", "lecturerId");
            List<JsonObject> l = st.where("criticizes", x -> cid != null ? cid.equals(s(x, "courseId"))
                    : lecturer == null || lecturer.equals(s(x, "lecturerId")) || lecturer.equals(s(st.get("courses", s(x, "courseId")), "userLecturerId")));
            java.util.Collections.reverse(l);
            JsonArray items = new JsonArray();
            for (JsonObject x : Store.page(l, r.pageNumber(), r.pageSize())) items.add(commentView(st, x, u));
            int code = 0;
            if (u != null && cid != null && st.get("courses", cid) != null) {
                JsonObject c = st.get("courses", cid);
                boolean rated = st.first("criticizes", x -> cid.equals(s(x, "courseId")) && s(u, "id").equals(s(x, "userId"))) != null;
                code = !learning(st, u, c) && !owns(st, u, c) ? 0 : rated ? 2 : 1; // 1: may rate the course
            }
            return obj("commentCode", code, "items", items);
        });
        b.on("* xczh/criticize/saveCriticize", r -> {
            JsonObject u = r.me();
            String cid = r.p("courseId");
            String lecturer = r.p("userId", "lecturerId");
            if (cid == null && lecturer == null) throw new Fail(1000, "评论对象不能为空");
            if (cid != null) course(st, cid);
            st.insert("criticizes", obj("courseId", cid, "lecturerId", lecturer, "userId", s(u, "id"),
                    "content", r.need("评论内容", "content"), "criticizeLable", r.p("criticizeLable", "label", "labels"),
                    "overallLevel", r.p("overallLevel", "level"), "deductiveLevel", r.p("deductiveLevel", "speaker"),
                    "contentLevel", r.p("contentLevel", "organization"), "starLevel", r.i(5, "starLevel", "overallLevel", "level")));
            return r.ok("评论成功");
        });
        b.on("* xczh/criticize/saveReply", r -> {
            JsonObject u = r.me();
            String id = r.need("评论", "criticizeId", "commentId", "id");
            if (st.get("criticizes", id) == null) throw new Fail(1000, "评论不存在");
            st.insert("replies", obj("criticizeId", id, "userId", s(u, "id"), "replyContent", r.need("回复内容", "content", "replyContent")));
            return r.ok("回复成功");
        });
        b.on("* xczh/criticize/updatePraise", r -> praise(st, r, "criticizes"));

        // ---- share
        b.on("* xczh/share/courseShare", r -> {
            String id = r.need("分享对象", "shareId", "courseId", "id");
            String type = r.p("shareType", "type");
            if ("2".equals(type)) {
                JsonObject l = st.get("users", id);
                if (l == null) throw new Fail(1000, "主播不存在");
                return obj("name", s(l, "name"), "headImg", s(l, "smallHeadPhoto"), "description", s(l, "info"),
                        "link", "http://m.service.example/xczh/share/anchor/" + id);
            }
            if ("5".equals(type)) {
                JsonObject d = st.get("doctors", id);
                if (d == null) throw new Fail(1000, "医师不存在");
                return obj("name", s(d, "name"), "headImg", s(d, "headPortrait"), "description", s(d, "title") + " " + s(d, "hospitalName"),
                        "link", "http://m.service.example/xczh/share/doctor/" + id);
            }
            if ("6".equals(type)) {
                JsonObject a = st.get("articles", id);
                if (a == null) throw new Fail(1000, "文章不存在");
                return obj("name", s(a, "title"), "headImg", s(a, "imgPath"), "description", s(a, "author"),
                        "link", "http://m.service.example/xczh/share/article/" + id);
            }
            JsonObject c = course(st, id);
            return obj("name", s(c, "gradeName"), "headImg", s(c, "smallImgPath"), "description", s(c, "subtitle"),
                    "link", "http://m.service.example/xczh/share/course/" + id,
                    "gradeName", s(c, "gradeName"), "smallImgPath", s(c, "smallImgPath")); // the live screens read the course's own names
        });

        // ---- orders and payments
        b.on("* xczh/order/save", r -> {
            JsonObject u = r.me();
            JsonObject c = course(st, courseId(r));
            if (owns(st, u, c)) throw new Fail(1000, "您已购买该课程");
            if (d(c, "currentPrice") == 0) throw new Fail(1000, "免费课程无需购买");
            JsonObject o = newOrder(st, u, s(c, "id"), d(c, "currentPrice"), r.p("orderFrom"));
            return obj("orderId", s(o, "id"), "orderNo", s(o, "orderNo"), "currentPrice", d(c, "currentPrice"));
        });
        b.on("* xczh/order/getByOrderId", r -> {
            JsonObject o = order(st, r);
            JsonObject c = st.get("courses", s(o, "courseId"));
            JsonObject lecturer = st.get("users", s(c, "userLecturerId"));
            JsonObject item = obj("id", s(c, "id"), "currentPrice", d(c, "currentPrice"), "gradeName", s(c, "gradeName"),
                    "smallImgPath", s(c, "smallImgPath"), "teacherName", s(lecturer, "name"));
            return obj("id", s(o, "id"), "orderId", s(o, "id"), "orderNo", s(o, "orderNo"), "actualPay", d(o, "actualPay"),
                    "orderStatus", i(o, "orderStatus"), "allCourse", arr(java.util.Collections.singletonList(item)));
        });
        b.on("* xczh/order/checkOrderPay", r -> new com.google.gson.JsonPrimitive(i(order(st, r), "orderStatus") == 1));
        b.on("* xczh/iap/appleIapPayOrder", r -> {
            JsonObject u = r.me();
            JsonObject o = order(st, r);
            if (i(o, "orderStatus") == 1) throw new Fail(1000, "订单已支付");
            if (d(u, "xmb") < d(o, "actualPay")) throw new Fail(1000, "熊猫币余额不足");
            JsonObject c = st.get("courses", s(o, "courseId"));
            addWallet(st, u, "购买课程《" + s(c, "gradeName") + "》", -d(o, "actualPay"));
            completePayment(st, s(o, "orderNo"));
            return r.ok("购买成功");
        });
        b.on("* xczh/alipay/getOrderStr", r -> {
            JsonObject o = order(st, r);
            if (i(o, "orderStatus") == 1) throw new Fail(1000, "订单已支付");
            return new com.google.gson.JsonPrimitive(alipayOrderString(o));
        });
        b.on("* xczh/pay/wxPay", r -> {
            JsonObject o = order(st, r);
            if (i(o, "orderStatus") == 1) throw new Fail(1000, "订单已支付");
            return wxPayInfo(o);
        });
        b.on("* xczh/alipay/rechargeAppPay", r ->
                new com.google.gson.JsonPrimitive(alipayOrderString(newOrder(st, r.me(), null, recharge(r), "alipay"))));
        b.on("* xczh/pay/rechargePay", r -> wxPayInfo(newOrder(st, r.me(), null, recharge(r), "wx")));
        b.on("* xczh/manager/getWalletEnchashmentBalance", r -> new com.google.gson.JsonPrimitive(Store.money(d(r.me(), "xmb"))));
        b.on("* xczh/manager/wallet", r -> {
            String uid = s(r.me(), "id");
            List<JsonObject> l = st.where("walletRecords", w -> uid.equals(s(w, "userId")));
            java.util.Collections.reverse(l);
            return arr(Store.page(l, r.pageNumber(), r.pageSize()));
        });

        // ---- gifts in live rooms
        b.on("* xczh/gift/list", r -> st.table("gifts"));
        b.on("* xczh/gift/sendGift", r -> {
            JsonObject u = r.me();
            JsonObject gift = st.first("gifts", g -> String.valueOf(r.p("giftId")).equals(s(g, "giftId")));
            if (gift == null) throw new Fail(1000, "礼物不存在");
            String live = r.need("直播", "liveId", "courseId");
            JsonObject c = course(st, live);
            int count = Math.max(1, r.i(1, "continuousCount", "count"));
            double cost = d(gift, "price") * count;
            if (d(u, "xmb") < cost) throw new Fail(1000, "熊猫币余额不足");
            String receiver = r.p("receiverId", "receiver") == null ? s(c, "userLecturerId") : r.p("receiverId", "receiver");
            addWallet(st, u, "赠送" + s(gift, "name"), -cost);
            JsonObject to = st.get("users", receiver);
            if (to != null) to.addProperty("xmb", d(to, "xmb") + cost);
            st.insert("giftSends", obj("liveId", live, "userId", s(u, "id"), "receiverId", receiver, "giftId", s(gift, "giftId"),
                    "count", count, "value", cost));
            int sum = st.where("giftSends", g -> live.equals(s(g, "liveId"))).stream().mapToInt(g -> i(g, "count")).sum();
            JsonObject giftInfo = obj("giftId", s(gift, "giftId"), "name", s(gift, "name"), "smallimgPath", s(gift, "smallimgPath"),
                    "price", d(gift, "price"), "count", count, "continuousCount", r.i(1, "continuousCount", "count"), "time", Store.now());
            return obj("balanceTotal", Store.money(d(u, "xmb")), "giftCount", sum, "giftInfo", giftInfo,
                    "senderInfo", obj("userId", s(u, "id"), "userName", s(u, "name"), "avatar", s(u, "smallHeadPhoto")),
                    "ranking", arr(ranking(st, live)));
        });
        b.on("* xczh/gift/rankingList", r -> arr(Store.page(ranking(st, r.need("直播", "liveId", "courseId", "id")), r.pageNumber(), r.pageSize())));

        // ---- offline class sign-up
        // The sign-up details are the user's (kept for the next sign-up); joining the class itself is history/add.
        b.on("* xczh/apply/applyInfo", r -> {
            JsonObject u = r.me();
            JsonObject info = u.has("applyInfo") ? u.getAsJsonObject("applyInfo")
                    : obj("realName", s(u, "name"), "mobile", s(u, "mobile"), "sex", i(u, "sex"), "wechatNo", "", "idCardNo", "");
            return obj("applyInfo", info, "courseId", courseId(r));
        });
        b.on("* xczh/apply/add", r -> {
            JsonObject u = r.me();
            u.add("applyInfo", obj("realName", r.need("姓名", "realName", "name"), "sex", r.p("sex"), "mobile", r.need("手机号", "mobile", "phone"),
                    "wechatNo", r.p("wechatNo", "wechat"), "idCardNo", r.p("idCardNo", "idCard", "cardNum")));
            return r.ok("报名信息已保存");
        });
    }

    private static double recharge(Req r) {
        double yuan;
        try {
            yuan = Double.parseDouble(r.need("充值金额", "actualPay", "amount", "price"));
        } catch (NumberFormatException e) {
            throw new Fail(1000, "充值金额有误");
        }
        if (yuan <= 0) throw new Fail(1000, "充值金额有误");
        return yuan;
    }

    /** Gift totals per sender in a live room, highest first. */
    static List<JsonObject> ranking(Store st, String liveId) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject g : st.where("giftSends", x -> liveId.equals(s(x, "liveId")))) sums.merge(s(g, "userId"), d(g, "value"), Double::sum);
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            JsonObject u = st.get("users", e.getKey());
            l.add(obj("userId", e.getKey(), "name", s(u, "name"), "smallHeadPhoto", s(u, "smallHeadPhoto"), "giftCount", Store.money(e.getValue())));
        }
        l.sort(Comparator.comparingDouble((JsonObject o) -> -d(o, "giftCount")));
        return l;
    }

    /** Toggles (or sets, with praise=true/false) the caller's like on a comment; answers {praiseSum, praise}. */
    static JsonElement praise(Store st, Req r, String table) {
        JsonObject u = r.me();
        String id = r.need("评论", "criticizeId", "commentId", "appraiseId", "id");
        if (st.get(table, id) == null) throw new Fail(1000, "评论不存在");
        Predicate<JsonObject> mine = p -> id.equals(s(p, "targetId")) && s(u, "id").equals(s(p, "userId"));
        String want = r.p("praise", "isPraise", "type");
        boolean on = want == null ? st.first("praises", mine) == null : want.equals("true") || want.equals("1");
        st.remove("praises", mine);
        if (on) st.insert("praises", obj("targetId", id, "userId", s(u, "id")));
        return obj("praiseSum", st.where("praises", p -> id.equals(s(p, "targetId"))).size(), "praise", on);
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }
}
