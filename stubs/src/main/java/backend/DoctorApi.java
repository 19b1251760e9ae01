// Stands in for the app's backend: physicians, their posts, disciples, booking slots, questions, articles and lecturer pages.
package backend;

import static backend.Store.arr;
import static backend.Store.b;
import static backend.Store.i;
import static backend.Store.obj;
import static backend.Store.s;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Disciple applications ("entries") have status 0 pending, 1 accepted (the user becomes an
 * apprentice, as with an "apprentices" row), 2 refused; the app shows them as
 * onlineApprenticeStatus "1" may apply, "2" pending, "3" refused, "4" disciple.
 */
final class DoctorApi {

    private DoctorApi() {
    }

    /** The physician named by doctor id, or by the user id of the physician's account. */
    static JsonObject doctor(Store st, Req r) {
        String id = r.p("doctorId", "physicianId", "id", "dId", "userId", "lecturerId");
        JsonObject d = id == null ? null : st.first("doctors", x -> id.equals(s(x, "id")) || id.equals(s(x, "userId")));
        if (d == null) throw new Fail(1000, "医师不存在");
        return d;
    }

    /** The lecturer (user id) a request names directly or through its doctor. */
    static String lecturerParam(Store st, Req r) {
        String id = r.p("lecturerId", "userId", "hostId", "anchorId", "lecturerUserId");
        JsonObject d = st.get("doctors", r.p("doctorId"));
        return id != null ? id : d == null ? null : s(d, "userId");
    }

    /** The physician's disciples: the apprentice rows, and the accepted applications of users without one. */
    static List<JsonObject> disciples(Store st, String doctorId) {
        List<JsonObject> l = st.where("apprentices", a -> doctorId.equals(s(a, "doctorId")));
        for (JsonObject e : st.where("entries", x -> doctorId.equals(s(x, "doctorId")) && i(x, "status") == 1)) {
            if (l.stream().noneMatch(a -> s(e, "userId").equals(s(a, "userId")))) l.add(e);
        }
        return l;
    }

    static JsonObject disciple(Store st, JsonObject u, String doctorId) {
        return disciples(st, doctorId).stream().filter(a -> s(u, "id").equals(s(a, "userId"))).findFirst().orElse(null);
    }

    static boolean isApprentice(Store st, JsonObject u, String doctorId) {
        return disciple(st, u, doctorId) != null;
    }

    static String apprenticeStatus(Store st, JsonObject u, String doctorId) {
        if (u == null) return "1";
        if (isApprentice(st, u, doctorId)) return "4";
        List<JsonObject> l = st.where("entries", e -> doctorId.equals(s(e, "doctorId")) && s(u, "id").equals(s(e, "userId")));
        if (l.isEmpty()) return "1";
        int status = i(l.get(l.size() - 1), "status");
        return status == 0 ? "2" : "3";
    }

    /** The clinic hours as the introduction page reads them: "day.half" slots, "周一、周三上午" gives "1.1,3.1". */
    static String workSlots(String text) {
        if (text == null) return null;
        List<String> slots = new ArrayList<>();
        String days = "一二三四五六日";
        for (int d = 0; d < days.length(); d++) {
            if (!text.contains("周" + days.charAt(d)) && !text.contains("、" + days.charAt(d))) continue;
            if (!text.contains("下午")) slots.add((d + 1) + ".1");
            if (!text.contains("上午")) slots.add((d + 1) + ".2");
        }
        return String.join(",", slots);
    }

    static JsonObject info(JsonObject d) {
        JsonObject o = Store.pick(d, "id", "userId", "name", "title", "type", "departmentId", "hospitalName", "headPortrait", "workTime");
        o.addProperty("doctorId", s(d, "id"));
        return o;
    }

    static JsonArray infos(List<JsonObject> doctors) {
        JsonArray a = new JsonArray();
        for (JsonObject d : doctors) a.add(info(d));
        return a;
    }

    static JsonObject postView(Store st, JsonObject p, JsonObject u) {
        JsonObject o = Store.copy(p);
        String id = s(p, "id");
        JsonArray likes = likes(st, id);
        o.add("doctorPostsLikeList", likes);
        o.add("doctorPostsCommentList", comments(st, id, u));
        o.addProperty("praise", u != null && st.first("postLikes", l -> id.equals(s(l, "postsId")) && s(u, "id").equals(s(l, "userId"))) != null);
        o.addProperty("dateStr", s(p, "createTime").substring(0, 10));
        JsonObject c = st.get("courses", s(p, "courseId"));
        if (c != null) {
            o.addProperty("gradeName", s(c, "gradeName"));
            o.addProperty("smallImgPath", s(c, "smallImgPath"));
            o.addProperty("startTime", s(c, "startTime"));
            o.addProperty("courseType", s(c, "type"));
            o.addProperty("courseAddress", s(c, "address"));
            o.addProperty("currentPrice", s(c, "currentPrice"));
            o.addProperty("teaching", b(c, "teaching"));
            o.addProperty("courseStatus", "1".equals(s(c, "status")));
        }
        JsonObject a = st.get("articles", s(p, "articleId"));
        if (a != null) {
            o.addProperty("articleTitle", s(a, "title"));
            o.addProperty("articleImgPath", s(a, "imgPath"));
            o.addProperty("articleStatus", true);
        }
        return o;
    }

    static JsonArray likes(Store st, String postId) {
        JsonArray a = new JsonArray();
        for (JsonObject l : st.where("postLikes", x -> postId.equals(s(x, "postsId")))) {
            JsonObject o = Store.copy(l);
            o.addProperty("userName", s(st.get("users", s(l, "userId")), "name"));
            a.add(o);
        }
        return a;
    }

    static JsonArray comments(Store st, String postId, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.where("postComments", x -> postId.equals(s(x, "postsId")))) {
            JsonObject o = Store.copy(c);
            // The app shows a reply as "replyUserName 回复 userName" and answers replyUserName, so a
            // reply carries its author as replyUserName and the user it answers as userName.
            boolean reply = s(c, "replyUserId") != null;
            o.addProperty("userName", s(st.get("users", s(c, reply ? "replyUserId" : "userId")), "name"));
            o.addProperty("replyUserName", reply ? s(st.get("users", s(c, "userId")), "name") : null);
            o.addProperty("self", u != null && s(u, "id").equals(s(c, "userId")));
            a.add(o);
        }
        return a;
    }

    static JsonObject post(Store st, Req r) {
        JsonObject p = st.get("posts", r.p("postsId"));
        if (p == null) throw new Fail(1000, "动态不存在");
        return p;
    }

    /** The lecturer's live that is on or comes next (ended lives left out), or null. */
    static JsonObject recentLive(Store st, String lecturer, JsonObject u) {
        List<JsonObject> live = CourseApi.courses(st, c -> i(c, "type") == 3 && i(c, "lineState") != 3 && lecturer != null
                && lecturer.equals(s(c, "userLecturerId")));
        live.sort((x, y) -> i(x, "lineState") - i(y, "lineState"));
        return live.isEmpty() ? null : CourseApi.view(st, live.get(0), u);
    }

    static List<JsonObject> doctorCourses(Store st, String lecturer, String type) {
        return CourseApi.courses(st, c -> lecturer.equals(s(c, "userLecturerId"))
                && (type == null || type.equals("0") || (type.equals("5") ? b(c, "teaching") : type.equals(s(c, "type")) && !b(c, "teaching"))));
    }

    static void register(BackendServer b) {
        Store st = b.store;

        // ---- physician home and lists
        b.on("* xczh/doctors/banner", r -> arr(st.where("banners", x -> "doctor".equals(s(x, "position")))));
        b.on("* xczh/doctors/category", r -> {
            JsonArray groups = new JsonArray();
            groups.add(obj("code", "-1", "text", "热门医师", "doctors", infos(st.where("doctors", d -> b(d, "hot")))));
            for (JsonObject t : st.all("doctorTypes")) {
                List<JsonObject> l = st.where("doctors", d -> s(t, "code").equals(s(d, "type")));
                if (!l.isEmpty()) groups.add(obj("code", s(t, "code"), "text", s(t, "text"), "doctors", infos(l)));
            }
            return groups;
        });
        b.on("* xczh/doctors/hotInBatch", r -> {
            List<JsonObject> all = st.all("doctors");
            int size = Math.min(all.size(), r.i(2, "pageSize", "size"));
            int batch = i(st.db, "hotBatch"); // each call shows the next batch
            List<JsonObject> l = new ArrayList<>();
            for (int n = 0; n < size; n++) l.add(all.get((batch + n) % all.size()));
            st.db.addProperty("hotBatch", batch + size);
            return infos(l);
        });
        b.on("* xczh/doctors/screen", r -> obj("sortTypes", st.table("sortTypes"), "doctorTypes", st.table("doctorTypes"),
                "departments", st.table("departments")));
        b.on("* xczh/doctors/list", r -> {
            String type = r.p("type", "doctorType"), dept = r.p("departmentId", "department", "dept");
            String key = r.p("queryKey", "keyWord", "search", "name");
            List<JsonObject> l = st.where("doctors", d -> (type == null || type.equals("0") || type.equals(s(d, "type")))
                    && (dept == null || dept.equals(s(d, "departmentId")))
                    && (key == null || (s(d, "name") + s(d, "hospitalName") + s(d, "title")).contains(key)));
            if ("2".equals(r.p("sortType", "sort"))) Collections.reverse(l);
            return infos(Store.page(l, r.pageNumber(), r.pageSize()));
        });

        // ---- one physician
        b.on("* xczh/host/doctor/v2", r -> {
            JsonObject d = doctor(st, r);
            JsonObject u = r.user();
            String uid = s(d, "userId");
            JsonObject lecturer = st.get("users", uid);
            JsonArray banners = new JsonArray();
            for (JsonObject x : st.where("banners", x -> s(d, "id").equals(s(x, "doctorId")))) {
                banners.add(obj("url", s(x, "url"), "userId", uid, "routeType", s(x, "linkType"), "linkParam", s(x, "url"), "imgUrl", s(x, "imgPath")));
            }
            return obj("followHidden", u != null && uid.equals(s(u, "id")),
                    "focusCount", String.valueOf(st.where("focuses", f -> uid.equals(s(f, "userId"))).size()),
                    "fansCount", String.valueOf(st.where("focuses", f -> uid.equals(s(f, "lecturerId"))).size()),
                    "apprenticeCount", String.valueOf(disciples(st, s(d, "id")).size()),
                    "banners", banners, "apprentice", u != null && isApprentice(st, u, s(d, "id")),
                    "isFours", CourseApi.follows(st, u, uid) ? "1" : "0",
                    "lecturerInfo", obj("userId", uid, "small_head_photo", s(d, "headPortrait"), "title", s(d, "title"),
                            "detail", s(d, "hospitalName"), "name", s(lecturer, "name")));
        });
        b.on("* xczh/doctors/introduction", r -> {
            JsonObject o = Store.pick(doctor(st, r), "description", "workTime", "hospital", "title", "name");
            o.addProperty("workTime", workSlots(s(o, "workTime")));
            return o;
        });
        b.on("* xczh/doctors/doctorStatus", r -> {
            JsonObject d = doctor(st, r);
            return obj("userId", s(d, "userId"), "doctorId", s(d, "id"));
        });
        b.on("* xczh/doctors/recentlyLive", r -> recentLive(st, lecturerParam(st, r), r.user()));
        b.on("* xczh/doctors/doctorCourseType", r -> {
            String lecturer = lecturerParam(st, r);
            if (lecturer == null) throw new Fail(1000, "医师不存在");
            List<JsonObject> l = doctorCourses(st, lecturer, r.p("courseType", "type", "menuType"));
            return CourseApi.views(st, Store.page(l, r.pageNumber(), r.pageSize()), r.user());
        });
        b.on("* xczh/doctors/doctorCourse", r -> {
            String lecturer = lecturerParam(st, r);
            if (lecturer == null) throw new Fail(1000, "医师不存在");
            JsonArray groups = new JsonArray();
            String[] names = {"", "视频课程", "音频课程", "直播课程", "线下课程", "师承课程"};
            for (int t = 1; t <= 5; t++) {
                List<JsonObject> l = doctorCourses(st, lecturer, String.valueOf(t));
                if (!l.isEmpty()) groups.add(obj("code", t, "text", names[t], "courseList", CourseApi.views(st, Store.page(l, 1, r.pageSize()), r.user())));
            }
            return groups;
        });
        b.on("* xczh/enrol/checkAuth", r -> {
            JsonObject u = r.me();
            JsonObject c = st.get("courses", r.p("courseId", "id"));
            JsonObject d = st.get("doctors", r.p("doctorId"));
            if (d == null && c != null) d = st.get("doctors", s(c, "doctorId"));
            if (d == null) d = doctor(st, r);
            String status = apprenticeStatus(st, u, s(d, "id"));
            boolean auth = (c != null && !b(c, "teaching")) || "4".equals(status);
            return obj("auth", auth, "type", "4".equals(status) ? "2" : "2".equals(status) ? "1" : "0");
        });
        b.on("* xczh/host/resource/check", r -> {
            String link = r.need("链接", "linkParam", "link", "url");
            if (link.contains("%3A")) link = BackendServer.decode(link);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("://[^/]+/(\\w+)\\?(?:.*&)?id=([^&]+)").matcher(link);
            if (!m.find()) return obj("type", "1", "expired", false);
            boolean article = m.group(1).equals("specialColumn") || m.group(1).equals("doctorCase");
            JsonObject target = st.get(article ? "articles" : "courses", m.group(2));
            boolean known = m.group(1).equals("courseDetail") || m.group(1).equals("learningCourseDetail") || article;
            return obj("type", article ? "2" : "1", "expired", known && (target == null || !article && !"1".equals(s(target, "status"))));
        });

        // ---- disciples, booking, questions
        b.on("* xczh/host/doctor/apprentice", r -> {
            JsonObject d = doctor(st, r);
            JsonObject u = r.user();
            String did = s(d, "id");
            JsonArray apprentices = new JsonArray();
            for (JsonObject a : disciples(st, did)) {
                apprentices.add(s(st.get("users", s(a, "userId")), "smallHeadPhoto"));
            }
            JsonArray courses = new JsonArray();
            for (JsonObject c : doctorCourses(st, s(d, "userId"), "5")) {
                JsonObject v = CourseApi.view(st, c, u);
                v.addProperty("title", s(c, "gradeName"));
                courses.add(v);
            }
            JsonArray treatments = new JsonArray();
            for (JsonObject t : st.where("treatments", t -> did.equals(s(t, "doctorId")))) {
                JsonObject o = Store.copy(t);
                JsonObject mine = u == null ? null : st.first("appointments", a -> s(t, "id").equals(s(a, "treatmentId")) && s(u, "id").equals(s(a, "userId")));
                o.addProperty("indexDateText", s(t, "dateText"));
                o.addProperty("appointed", st.first("appointments", a -> s(t, "id").equals(s(a, "treatmentId"))) != null);
                // The app shows "1" as fully booked and "2" as the user's own booking (opened by infoId).
                o.addProperty("appointStatus", mine != null ? "2" : b(o, "appointed") ? "1" : "0");
                o.addProperty("infoId", mine == null ? null : s(mine, "id"));
                treatments.add(o);
            }
            JsonArray questions = new JsonArray();
            for (JsonObject q : st.where("questions", q -> did.equals(s(q, "doctorId")) && s(q, "answer") != null)) {
                JsonObject o = Store.copy(q);
                o.addProperty("userImg", s(st.get("users", s(q, "userId")), "smallHeadPhoto"));
                o.addProperty("doctorImg", s(d, "headPortrait"));
                questions.add(o);
            }
            return obj("onlineApprenticeStatus", apprenticeStatus(st, u, did), "apprentices", apprentices, "apprenticeCourses", courses,
                    "settings", obj("doctorId", did, "requirement", s(d, "requirement"), "welfare", s(d, "welfare")),
                    "treatments", treatments, "questions", questions, "regulations", arr(st.where("regulations", x -> did.equals(s(x, "doctorId")))));
        });
        b.on("* xczh/enrol/medicalEntryInformation", r -> {
            JsonObject u = r.me();
            JsonObject d = doctor(st, r);
            String status = apprenticeStatus(st, u, s(d, "id"));
            if ("2".equals(status) || "4".equals(status)) throw new Fail(1000, "2".equals(status) ? "您的申请正在审核中" : "您已是该医师的弟子");
            JsonObject entry = obj("userId", s(u, "id"), "doctorId", s(d, "id"), "status", 0);
            for (String[] f : new String[][]{{"name"}, {"sex"}, {"age"}, {"tel"}, {"nativePlace", "province"}, {"education"},
                    {"educationExperience", "experience"}, {"medicalExperience", "advantage"}, {"goal"}}) {
                entry.addProperty(f[0], r.p(f));
            }
            if (s(entry, "name") == null || s(entry, "tel") == null) throw new Fail(1000, "姓名和电话不能为空");
            st.insert("entries", entry);
            return r.ok("申请已提交，请等待审核");
        });
        b.on("* xczh/enrol/medicalEntryInformation/online", r -> {
            JsonObject u = r.me();
            String did = s(doctor(st, r), "id");
            List<JsonObject> l = st.where("entries", e -> did.equals(s(e, "doctorId")) && s(u, "id").equals(s(e, "userId")));
            if (l.isEmpty()) throw new Fail(1000, "尚未提交申请");
            JsonObject e = l.get(l.size() - 1);
            String[] messages = {"您的申请正在审核中，请耐心等待", "恭喜您已成为弟子", "很遗憾，您的申请未通过"};
            return obj("entryInformation", e, "message", messages[Math.min(2, i(e, "status"))]);
        });
        b.on("GET doctor/treatment", r -> {
            JsonObject u = r.me();
            JsonObject d = doctor(st, r);
            JsonArray free = new JsonArray();
            for (JsonObject t : st.where("treatments", t -> s(d, "id").equals(s(t, "doctorId")))) {
                if (st.first("appointments", a -> s(t, "id").equals(s(a, "treatmentId"))) == null) free.add(t);
            }
            JsonObject a = disciple(st, u, s(d, "id"));
            return obj("apprenticeId", a == null ? null : s(a, "id"), "name", s(u, "name"), "tel", s(u, "mobile"), "treatments", free);
        });
        b.on("GET doctor/treatment/check", r -> {
            r.me();
            // The app checks the time slot it is about to book: "1" when it is already booked.
            JsonObject t = st.get("treatments", r.need("预约时间", "treatmentId", "id"));
            if (t == null) throw new Fail(1000, "预约时间不存在");
            boolean taken = st.first("appointments", a -> s(t, "id").equals(s(a, "treatmentId"))) != null;
            return new com.google.gson.JsonPrimitive(taken ? "1" : "0");
        });
        b.on("POST doctor/treatment/appointmentInfo", r -> {
            JsonObject u = r.me();
            JsonObject t = st.get("treatments", r.p("treatmentId", "id", "dId"));
            if (t == null) throw new Fail(1000, "预约时间不存在");
            if (st.first("appointments", a -> s(t, "id").equals(s(a, "treatmentId"))) != null) throw new Fail(1000, "该时间已被预约");
            st.insert("appointments", obj("treatmentId", s(t, "id"), "doctorId", s(t, "doctorId"), "userId", s(u, "id"),
                    "name", r.need("姓名", "name", "realName"), "tel", r.need("电话", "tel", "phone", "mobile"),
                    "question", r.p("question", "content", "context"), "dateText", s(t, "dateText")));
            return r.ok("预约成功");
        });
        b.on("GET doctor/treatment/appointmentInfo", r -> {
            JsonObject u = r.me();
            String id = r.need("预约", "treatmentId", "id", "appointmentId");
            List<JsonObject> l = st.where("appointments", x -> (id.equals(s(x, "treatmentId")) || id.equals(s(x, "id")) || id.equals(s(x, "doctorId")))
                    && s(u, "id").equals(s(x, "userId")));
            JsonObject a = l.isEmpty() ? null : l.get(l.size() - 1);
            if (a == null) throw new Fail(1000, "预约不存在");
            return Store.pick(a, "id", "treatmentId", "dateText", "name", "question", "tel");
        });
        b.on("* xczh/question/addDoctorQuestion", r -> {
            JsonObject u = r.me();
            JsonObject d = doctor(st, r);
            st.insert("questions", obj("doctorId", s(d, "id"), "userId", s(u, "id"), "creator", s(u, "name"),
                    "question", r.need("问题", "question", "content", "title")));
            return r.ok("提问成功");
        });

        // ---- posts
        b.on("GET doctor/posts", r -> {
            JsonObject u = r.user();
            String did = r.p("doctorId", "id");
            String type = r.p("type");
            List<JsonObject> l = st.where("posts", p -> (did == null || did.equals(s(p, "doctorId")))
                    && (type == null || type.equals("0") || type.equals(s(p, "type"))));
            Collections.reverse(l);
            l.sort((x, y) -> Boolean.compare(b(y, "stick"), b(x, "stick")));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject p : l) views.add(postView(st, p, u));
            return Store.pageObj(views, r.pageNumber(), r.pageSize());
        });
        b.on("POST doctor/posts/{postsId}/like/{flag}", r -> {
            JsonObject u = r.me();
            String id = s(post(st, r), "id");
            boolean on = !"0".equals(r.p("flag")) && !"false".equals(r.p("flag"));
            st.remove("postLikes", l -> id.equals(s(l, "postsId")) && s(u, "id").equals(s(l, "userId")));
            if (on) st.insert("postLikes", obj("postsId", id, "userId", s(u, "id")));
            return obj("praise", on, "list", likes(st, id));
        });
        b.on("GET doctor/posts/{postsId}/like", r -> likes(st, s(post(st, r), "id")));
        b.on("POST doctor/posts/{postsId}/comment", r -> {
            JsonObject u = r.me();
            String id = s(post(st, r), "id");
            JsonObject to = st.get("postComments", r.p("commentId", "replyId"));
            st.insert("postComments", obj("postsId", id, "userId", s(u, "id"), "content", r.need("评论内容", "content"),
                    "commentId", to == null ? null : s(to, "id"), "replyUserId", to == null ? r.p("replyUserId") : s(to, "userId")));
            return comments(st, id, u);
        });
        b.on("GET doctor/posts/{postsId}/comment", r -> {
            r.raw = true;
            return Store.pageObj(CourseApi.toList(comments(st, s(post(st, r), "id"), r.user())), r.pageNumber(), r.i(100, "pageSize"));
        });
        b.on("DELETE doctor/posts/{postsId}/comment/{id}", r -> {
            JsonObject u = r.me();
            String id = s(post(st, r), "id");
            String cid = r.p("id");
            if (st.remove("postComments", c -> cid.equals(s(c, "id")) && s(u, "id").equals(s(c, "userId"))) == 0) {
                throw new Fail(1000, "只能删除自己的评论");
            }
            return comments(st, id, u);
        });

        // ---- articles
        b.on("* xczh/article/view", r -> {
            JsonObject a = st.get("articles", r.need("文章", "id", "articleId"));
            if (a == null) throw new Fail(1000, "文章不存在");
            return a;
        });
        b.on("* xczh/article/appraise/list", r -> {
            JsonObject u = r.user();
            String aid = r.need("文章", "articleId", "id");
            List<JsonObject> l = st.where("appraises", x -> aid.equals(s(x, "articleId")));
            Collections.reverse(l);
            JsonArray out = new JsonArray();
            for (JsonObject x : Store.page(l, r.pageNumber(), r.pageSize())) {
                JsonObject o = appraiseView(st, x, u);
                JsonObject to = st.get("appraises", s(x, "replyId"));
                if (to != null) o.add("reply", appraiseView(st, to, u));
                out.add(o);
            }
            return out;
        });
        b.on("* xczh/article/appraise", r -> {
            JsonObject u = r.me();
            JsonObject a = st.get("articles", r.need("文章", "articleId", "id"));
            if (a == null) throw new Fail(1000, "文章不存在");
            st.insert("appraises", obj("articleId", s(a, "id"), "userId", s(u, "id"), "content", r.need("评论内容", "content"),
                    "replyId", r.p("replyId", "appraiseId", "commentId")));
            return r.ok("评论成功");
        });
        b.on("* xczh/article/appraise/praise", r -> CourseApi.praise(st, r, "appraises"));

        // ---- lecturer (anchor) pages
        b.on("* xczh/host/hostPageInfo", r -> {
            JsonObject u = r.user();
            String uid = lecturerParam(st, r);
            JsonObject l = st.get("users", uid);
            if (l == null) throw new Fail(1000, "主播不存在");
            JsonObject d = st.first("doctors", x -> uid.equals(s(x, "userId")));
            JsonObject hospital = d == null ? null : Store.copy(d.getAsJsonObject("hospital"));
            return obj("lecturerInfo", obj("userId", uid, "name", s(l, "name"), "small_head_photo", s(l, "smallHeadPhoto"),
                    "type", d == null ? 2 : 1, "video", s(l, "video"), "workTime", d == null ? "" : s(d, "workTime"), "title", d == null ? "" : s(d, "title"),
                    "detail", s(l, "info"), "richHostDetailsUrl", "http://m.service.example/xczh/host/page/" + uid),
                    "hospital", hospital, "recentCourse", recentLive(st, uid, u),
                    "criticizeCount", st.where("criticizes", x -> uid.equals(s(x, "lecturerId"))).size(),
                    "fansCount", st.where("focuses", f -> uid.equals(s(f, "lecturerId"))).size(),
                    "focusCount", st.where("focuses", f -> uid.equals(s(f, "userId"))).size(),
                    "isFours", CourseApi.follows(st, u, uid) ? 1 : 0);
        });
        b.on("* xczh/host/hostPageCourse", r -> {
            String uid = lecturerParam(st, r);
            if (uid == null) throw new Fail(1000, "主播不存在");
            List<JsonObject> l = CourseApi.toList(CourseApi.views(st, CourseApi.courses(st, c -> uid.equals(s(c, "userLecturerId"))
                    && !b(c, "teaching")), r.user()));
            return Store.pageObj(l, r.pageNumber(), r.pageSize());
        });
    }

    static JsonObject appraiseView(Store st, JsonObject x, JsonObject u) {
        JsonObject o = Store.copy(x);
        JsonObject who = st.get("users", s(x, "userId"));
        o.add("author", obj("id", s(who, "id"), "name", s(who, "name"), "smallHeadPhoto", s(who, "smallHeadPhoto")));
        List<JsonObject> likes = st.where("praises", p -> s(x, "id").equals(s(p, "targetId")));
        o.addProperty("praiseCnt", likes.size());
        o.addProperty("praised", u != null && likes.stream().anyMatch(p -> s(u, "id").equals(s(p, "userId"))));
        return o;
    }

}
