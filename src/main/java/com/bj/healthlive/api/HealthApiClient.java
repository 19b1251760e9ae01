/*
 * Turns presenter calls into requests on one Retrofit service and hands back RxJava Observables.
 * The constructor builds that service once over the given OkHttpClient. Each public method packs
 * its arguments with params, files, texts or part, calls the matching service method, and wraps
 * the result with io(). Arguments that a service method takes outside the map, such as page
 * numbers, ids and amounts, pass through unchanged. Several public methods only delegate to
 * another with a fixed or reordered argument list, so they share its endpoint. Nothing is sent
 * until a caller subscribes, and each subscription issues its own request.
 */
package com.bj.healthlive.api;

import com.bj.healthlive.AppConfig;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ApplyInfoClassBean;
import com.bj.healthlive.bean.ArticleCommentBean;
import com.bj.healthlive.bean.AssetsettlementBean;
import com.bj.healthlive.bean.AssettradecashBean;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.DiscipleApplyResultBean;
import com.bj.healthlive.bean.DoctorBannerBean;
import com.bj.healthlive.bean.DoctorListBean;
import com.bj.healthlive.bean.DoctorsScreenBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.HostInfoBean;
import com.bj.healthlive.bean.LinClassBean;
import com.bj.healthlive.bean.MDoctorBean;
import com.bj.healthlive.bean.MHospitalBean;
import com.bj.healthlive.bean.MyAttentionAnchor;
import com.bj.healthlive.bean.MyMsgBean;
import com.bj.healthlive.bean.OrderInfoBean;
import com.bj.healthlive.bean.OrderPayStateBean;
import com.bj.healthlive.bean.PhysicianBean;
import com.bj.healthlive.bean.PhysicianLiveRoomBean;
import com.bj.healthlive.bean.PhysicianRecentLiveBean;
import com.bj.healthlive.bean.PhysiciandoctorCourseBean;
import com.bj.healthlive.bean.PhysicianrecommendBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.RecommendCourseBean;
import com.bj.healthlive.bean.ScreenDataBean;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.SendGiftBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.SortBean;
import com.bj.healthlive.bean.SubmitOrderBean;
import com.bj.healthlive.bean.TakeLessonsBean;
import com.bj.healthlive.bean.TarticleDataBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.WXBean;
import com.bj.healthlive.bean.WatchLiveHistoryBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.comment.CommentPaiseBean;
import com.bj.healthlive.bean.find.AlbumListBean;
import com.bj.healthlive.bean.find.MyClassBean;
import com.bj.healthlive.bean.find.MyCourseBean;
import com.bj.healthlive.bean.live.LiveRankingListBean;
import com.bj.healthlive.bean.login.CheckTokenBean;
import com.bj.healthlive.bean.login.LoginBean;
import com.bj.healthlive.bean.login.MessageCodeBean;
import com.bj.healthlive.bean.login.NotifyUserInfoBean;
import com.bj.healthlive.bean.login.PhoneIsBandBean;
import com.bj.healthlive.bean.login.SmsCodeBean;
import com.bj.healthlive.bean.login.ThridBean;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.bean.my.AnchorDeskBankCardBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleCourseBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseApplyBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseLiveBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.bean.my.AnchorDeskSmsCodeBean;
import com.bj.healthlive.bean.my.AnchorHelpBean;
import com.bj.healthlive.bean.my.AnchorLiveCourseBean;
import com.bj.healthlive.bean.my.BindingInfoBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.my.MyPurchasedCourseBean;
import com.bj.healthlive.bean.my.MySaveInfoBean;
import com.bj.healthlive.bean.my.MyShenfenBean;
import com.bj.healthlive.bean.my.MyUserAddressBean;
import com.bj.healthlive.bean.my.MyUserInfoBean;
import com.bj.healthlive.bean.my.MyWalletBean;
import com.bj.healthlive.bean.my.VersionUpdateBean;
import com.bj.healthlive.bean.physician.PhysicianDetailResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicCommentResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicListResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicZanResultBean;
import com.bj.healthlive.bean.physician.PhysicianIntroduceBean;
import com.bj.healthlive.bean.physician.PhysicianStatusBean;
import com.bj.healthlive.bean.physician.PhysicianYuYueInfoBean;
import com.bj.healthlive.bean.physician.PhysicianYuyueBean;
import com.bj.healthlive.bean.physician.PhysiciancheckAuthBean;
import com.bj.healthlive.bean.physician.PhysiciandoctorCourseTypeBean;
import com.bj.healthlive.bean.result.CheckAppointmentRepeatResultBean;
import com.bj.healthlive.bean.result.CheckAuthResultBean;
import com.bj.healthlive.bean.result.CheckBannerLinkResultBean;
import com.bj.healthlive.bean.result.PhysicianInheritResultBean;
import com.bj.healthlive.bean.result.UnshelveCouserRecommenResultBean;
import com.bj.healthlive.ui.watch.dialog.GiftBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 数据管理: the presenters' single entry to the server. Each method builds the request parameters
 * of one HealthApiService endpoint and returns its Observable, subscribed on the io scheduler and
 * observed on the main thread (some callers add no observeOn of their own). Null values are left
 * out of every parameter map.
 */
public class HealthApiClient {

    /**
     * Created once in the constructor and used by every public method. Because each method returns
     * the service's Observable without caching it, two subscriptions to the same returned
     * Observable make two network calls.
     */
    private final HealthApiService service;

    /**
     * The injected OkHttpClient carries all transport settings, so timeouts or headers come from
     * whoever builds it. The RxJava call adapter is what lets service methods return
     * rx.Observable, and the Gson converter turns each JSON response into the bean type declared
     * by that service method.
     */
    public HealthApiClient(OkHttpClient okHttpClient) {
        // Every service path is a full URL; Retrofit still needs a base ending in '/'.
        service = new Retrofit.Builder()
                .baseUrl(AppConfig.getBaseUrl() + "/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HealthApiService.class);
    }

    /**
     * subscribeOn moves the blocking network call onto the io thread pool. observeOn delivers
     * onNext, onError and onCompleted on the Android main thread, so presenters can update views
     * directly.
     */
    private static <T> Observable<T> io(Observable<T> observable) {
        // observeOn only affects what comes after it. Any operator a caller chains onto the
        // returned Observable therefore runs on the main thread unless the caller switches
        // schedulers again.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Key/value pairs to a map; pairs whose value is null are skipped. */
    private static Map<String, String> params(Object... keyValues) {
        // A fresh HashMap per call, so callers may add to it without affecting other requests.
        // With no arguments, params() yields an empty map; the endpoints that take no user data
        // use exactly that.
        Map<String, String> map = new HashMap<>();
        // Pairs are read two at a time. An odd-length argument list silently drops its last key:
        // params("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value drops the whole pair, so the key is not sent at all. An empty string is
            // not null and is still sent as an empty value: params("token", null, "id", "") gives
            // {id=""}.
            if (keyValues[i + 1] != null) {
                // String.valueOf turns the int and boolean arguments some methods pass into text,
                // for example 5 becomes "5" and true becomes "true". Every key must be a String or
                // the cast throws ClassCastException. A repeated key keeps the later value, as
                // HashMap.put overwrites.
                map.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
            }
        }
        // Keys appear in HashMap order, not argument order.
        return map;
    }

    /** Key/file path pairs to multipart file parts; empty paths are skipped. */
    private static Map<String, RequestBody> files(String... keyPaths) {
        // Separate from params because file uploads need RequestBody values rather than strings.
        Map<String, RequestBody> map = new HashMap<>();
        // Same two-at-a-time walk as params; an odd trailing key is ignored.
        for (int i = 0; i + 1 < keyPaths.length; i += 2) {
            // Both null and "" skip the pair, so a caller with no picture selected gets an empty
            // map instead of a part for a nonexistent file. Example: files("file", "") returns {}.
            if (keyPaths[i + 1] != null && !keyPaths[i + 1].isEmpty()) {
                // Only the path is wrapped here. OkHttp reads the file contents when it writes the
                // request body on the io thread, so a path that no longer exists fails then and
                // reaches the subscriber's onError.
                File file = new File(keyPaths[i + 1]);
                map.put(keyPaths[i] + "\"; filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        // May be empty when every path was null or empty. Callers that putAll into this map depend
        // on it being a mutable HashMap.
        return map;
    }

    /** Key/value pairs to multipart text parts; null values are skipped. */
    private static Map<String, RequestBody> texts(String... keyValues) {
        // Plain-text multipart parts for endpoints whose text fields travel in the same multipart
        // body as files.
        Map<String, RequestBody> map = new HashMap<>();
        // An odd trailing key is dropped, as in params.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value produces no part; texts("id", null) is an empty map.
            if (keyValues[i + 1] != null) {
                // OkHttp encodes a String body as UTF-8 when the media type names no charset, so
                // Chinese field values keep their characters.
                map.put(keyValues[i], RequestBody.create(MediaType.parse("text/plain"), keyValues[i + 1]));
            }
        }
        // A new mutable map each time; applyAnchorCourse adds file parts to it afterwards.
        return map;
    }

    /**
     * Builds a single named form field for service methods that take separate multipart arguments
     * rather than a map.
     */
    private static MultipartBody.Part part(String name, String value) {
        // A null value yields a null part instead of a part with an empty value, so an absent
        // argument sends no field.
        return value == null ? null : MultipartBody.Part.createFormData(name, value);
    }

    // ---------------------------------------------------------------- 评论

    /** 回复评论 */
    public Observable<AddCommentBean> addComment(String content, String commentId, String token, String collectionId) {
        // Any null argument removes its key. For example, with collectionId null only content,
        // commentId and token are sent.
        return io(service.saveReply(params("content", content, "commentId", commentId, "token", token,
                "collectionId", collectionId)));
    }

    /** 提交评价: three scores, tag codes, text, course or lecturer */
    public Observable<AddCommentBean> addCourseComment(float overallLevel, float contentLevel, float deductiveLevel,
                                                       String criticizeLable, String content, String courseId,
                                                       String userId, String token, String collectionId) {
        // The three ratings go in their own Map<String, Float> rather than through params, so they
        // reach the service as floats, not strings. They are primitives, so all three keys are
        // always present; 4.5f stays 4.5f.
        Map<String, Float> score = new HashMap<>();
        score.put("overallLevel", overallLevel);
        score.put("contentLevel", contentLevel);
        score.put("deductiveLevel", deductiveLevel);
        // The text fields go through params, so whichever of courseId or userId is null for a
        // given rating is simply left out.
        return io(service.saveCriticize(params("criticizeLable", criticizeLable, "content", content,
                "courseId", courseId, "userId", userId, "token", token, "collectionId", collectionId), score));
    }

    /** Comments on a course or on a lecturer (userId) */
    public Observable<CommentListBean> getCommentList(String userId, String courseId, String pageNumber,
                                                      String pageSize, String token) {
        // Calls the critiqueList endpoint. getCommentListByUserOrCourse sends the same five keys
        // to a different endpoint, criticizeList.
        return io(service.critiqueList(params("userId", userId, "courseId", courseId,
                "pageNumber", pageNumber, "pageSize", pageSize, "token", token)));
    }

    /**
     * Passing null for userId removes that key, so only courseId, paging and token go out.
     */
    public Observable<CommentListBean> getCommentList(String courseId, String pageNumber, String pageSize, String token) {
        return getCommentList(null, courseId, pageNumber, pageSize, token);
    }

    /**
     * Same key set as getCommentList; only the service method differs.
     */
    public Observable<CommentListBean> getCommentListByUserOrCourse(String userId, String courseId, String pageNumber,
                                                                    String pageSize, String token) {
        return io(service.criticizeList(params("userId", userId, "courseId", courseId,
                "pageNumber", pageNumber, "pageSize", pageSize, "token", token)));
    }

    public Observable<CommentPaiseBean> praiseComment(String commentId, String token, String praise) {
        // praise is sent as whatever string the caller passes; no value is checked here.
        return io(service.updatePraise(params("commentId", commentId, "token", token, "praise", praise)));
    }

    // ---------------------------------------------------------------- 课程

    /** 添加播放历史; recordType "1" course, "2" live */
    public Observable<AddPlayHistory> addPlayHistory(String courseId, String token, String recordType) {
        // A null collectionId drops the key, so this is addPlayHistoryWithCollection without the
        // collection field.
        return addPlayHistoryWithCollection(courseId, token, recordType, null);
    }

    public Observable<AddPlayHistory> addPlayHistoryWithCollection(String courseId, String token, String recordType,
                                                                   String collectionId) {
        // The same addHistory endpoint serves both the plain and the collection variant; only the
        // presence of collectionId differs.
        return io(service.addHistory(params("courseId", courseId, "token", token, "recordType", recordType,
                "collectionId", collectionId)));
    }

    public Observable<AddCommentBean.CleanHistory> clearHistory(String token) {
        // Sends only the token, so the server decides which history entries are cleared.
        return io(service.emptyHistory(params("token", token)));
    }

    public Observable<WatchLiveHistoryBean> getWatchLiveHistory(String token) {
        return io(service.historyList(params("token", token)));
    }

    public Observable<ClassDetailsBean> getClassDetails(String courseId, String token) {
        // The details endpoint; getMyClasses below returns the very same call.
        return io(service.details(params("courseId", courseId, "token", token)));
    }

    public Observable<ClassDetailsBean> getMyClasses(String courseId, String token) {
        // Pure alias of getClassDetails, so any change to that method changes this one too.
        return getClassDetails(courseId, token);
    }

    public Observable<ClassDetailsBean> getCourseDetails(String courseId, String token) {
        // Same arguments and bean type as getClassDetails but a different endpoint, liveDetails.
        return io(service.liveDetails(params("courseId", courseId, "token", token)));
    }

    public Observable<CourseStatusBean> getCourseStatus(String courseId, String token) {
        return io(service.userCurrentCourseStatus(params("courseId", courseId, "token", token)));
    }

    public Observable<AlbumListBean> getAlbumList(String collectionId) {
        // No token is sent; the list is requested by collection id alone.
        return io(service.getCoursesByCollectionId(params("collectionId", collectionId)));
    }

    public Observable<ShareDataBean> getShareData(String shareId, String shareType, String token) {
        return io(service.courseShare(params("shareId", shareId, "shareType", shareType, "token", token)));
    }

    public Observable<HostCourseBean> getHostCourse(String courseId, String token) {
        // Calls guessYouLike despite the HostCourse bean name; the course id and token are the
        // only inputs.
        return io(service.guessYouLike(params("courseId", courseId, "token", token)));
    }

    public Observable<HostCourseBean> getHostCourses(String lecturerId, String pageNumber, String pageSize) {
        // Page values are passed as strings and go out unchanged; no token is attached.
        return io(service.hostPageCourse(params("lecturerId", lecturerId, "pageNumber", pageNumber,
                "pageSize", pageSize)));
    }

    public Observable<HostInfoBean> getHostInfo(String lecturerId, String token) {
        return io(service.hostPageInfo(params("lecturerId", lecturerId, "token", token)));
    }

    /** 关注 ("1") 或取消关注 ("2") */
    public Observable<UpdateFocusBean> updateFocus(String lecturerId, String type, String token) {
        // Same UpdateFocusBean response type as many unrelated endpoints in this class.
        return io(service.updateFocus(params("lecturerId", lecturerId, "type", type, "token", token)));
    }

    /** 点击banner */
    public Observable<UpdateFocusBean> updateDataSource(String id, String type) {
        // No token, so the banner click is recorded without a user.
        return io(service.clickBanner(params("id", id, "type", type)));
    }

    public Observable<LinClassBean> getLinClass() {
        // Sends an empty map, so no token or filter goes with the request.
        return io(service.offLine(params()));
    }

    public Observable<LinClassBean> getLinClassRecommend() {
        // Same LinClassBean response as getLinClass but from the onlineLive endpoint.
        return io(service.onlineLive(params()));
    }

    public Observable<RecommendBean> getRecommend(String token) {
        return io(service.recommendTop(params("token", token)));
    }

    public Observable<RecommendCourseBean> getRecommendCourses(String token) {
        return io(service.recommendCourse(params("token", token)));
    }

    public Observable<UnshelveCouserRecommenResultBean> getUnshelveRecommend(String type, String token) {
        // type selects what the endpoint returns; it goes out as given.
        return io(service.unshelveCouserRecommen(params("type", type, "token", token)));
    }

    public Observable<ScreenDataBean> getScreenData(String menuType, String isFree, String courseForm, String city,
                                                    String lineState, String queryKey, String pageNumber,
                                                    String pageSize) {
        // Eight optional filters. Any left null, for example city, is removed from the map rather
        // than sent empty.
        return io(service.queryAllCourse(params("menuType", menuType, "isFree", isFree, "courseForm", courseForm,
                "city", city, "lineState", lineState, "queryKey", queryKey, "pageNumber", pageNumber,
                "pageSize", pageSize)));
    }

    public Observable<SearchBean> getSearchData() {
        // Course hot searches; getHotSearch further down returns the doctor variant with the same
        // SearchBean type.
        return io(service.hotSearch(params()));
    }

    public Observable<SortBean> getSortList() {
        return io(service.schoolClass(params()));
    }

    public Observable<SortBean> getSortOptions() {
        // Same SortBean type as getSortList but from listScreen.
        return io(service.listScreen(params()));
    }

    public Observable<TakeLessonsBean> getTakeLessons() {
        return io(service.listenCourse(params()));
    }

    public Observable<MyCourseBean> getMyCourses(String type, String pageNumber, String pageSize, String token) {
        // Paging values arrive as strings here, unlike getPurchasedCourses, which takes ints.
        return io(service.myCourseType(params("type", type, "pageNumber", pageNumber, "pageSize", pageSize,
                "token", token)));
    }

    public Observable<MyClassBean> getMyClassesByPageSize(String token, int pageSize) {
        // The int pageSize becomes text through params, for example 10 becomes "10". No pageNumber
        // key is sent.
        return io(service.myClassList(params("token", token, "pageSize", pageSize)));
    }

    public Observable<MyAttentionAnchor> getMyAttentionAnchors(String pageNumber, String pageSize, String token) {
        return io(service.myFocus(params("pageNumber", pageNumber, "pageSize", pageSize, "token", token)));
    }

    public Observable<MyPurchasedCourseBean> getPurchasedCourses(String token, int pageNumber, int pageSize) {
        // Only the token goes in the map. pageNumber and pageSize are separate int arguments,
        // encoded however the service method declares them.
        return io(service.freeCourseList(params("token", token), pageNumber, pageSize));
    }

    public Observable<ApplyInfoClassBean> getApplyInfoClass(String token, String courseId) {
        return io(service.applyInfo(params("token", token, "courseId", courseId)));
    }

    /** 线下课报名: real-name information */
    public Observable<DefaultBean> submitInstructorApply(String token, String realName, String sex, String mobile,
                                                         String wechatNo, String idCardNo) {
        // Any null personal field, for example wechatNo, is omitted rather than sent blank.
        return io(service.addApply(params("token", token, "realName", realName, "sex", sex, "mobile", mobile,
                "wechatNo", wechatNo, "idCardNo", idCardNo)));
    }

    // ---------------------------------------------------------------- 文章

    public Observable<TarticleDataBean> getArticleData(String token, String articleId) {
        // The token comes first here while articleId follows it; key order does not matter in the
        // map.
        return io(service.articleView(params("token", token, "articleId", articleId)));
    }

    public Observable<ArticleCommentBean> getArticleComments(String articleId, String pageNumber, String pageSize,
                                                             String token) {
        return io(service.appraiseList(params("articleId", articleId, "pageNumber", pageNumber,
                "pageSize", pageSize, "token", token)));
    }

    public Observable<UpdateFocusBean> postArticleComment(String articleId, String content, String commentId,
                                                          String token) {
        // A null commentId removes the key, so the same endpoint handles both top-level comments
        // and replies.
        return io(service.appraise(params("articleId", articleId, "content", content, "commentId", commentId,
                "token", token)));
    }

    public Observable<CommentPaiseBean> praiseItem(String commentId, boolean praise, String token) {
        // The boolean goes to the service as its own argument, not through params, so it keeps its
        // type there.
        return io(service.appraisePraise(params("commentId", commentId, "token", token), praise));
    }

    // ---------------------------------------------------------------- 医师

    public Observable<PhysicianBean> getPhysicianInfo(String token) {
        return io(service.category(params("token", token)));
    }

    public Observable<DoctorBannerBean> getDoctorBanner(String token) {
        return io(service.doctorsBanner(params("token", token)));
    }

    public Observable<DoctorListBean> getFavoriteDoctors(String token) {
        // Calls hotInBatch and parses the reply as DoctorListBean, the same type getDoctorList
        // returns.
        return io(service.hotInBatch(params("token", token)));
    }

    public Observable<DoctorsScreenBean> getDoctorScreen(String token) {
        return io(service.screen(params("token", token)));
    }

    public Observable<SearchBean> getHotSearch() {
        // No token; it shares SearchBean with getSearchData but hits the doctor search endpoint.
        return io(service.hotDoctorSearch(params()));
    }

    public Observable<DoctorListBean> getDoctorList(String type, String departmentId, String name, String sortType,
                                                    String pageNumber, String pageSize, String token) {
        // Seven optional keys; filters left null, such as departmentId or name, are dropped.
        return io(service.doctorsList(params("type", type, "departmentId", departmentId, "name", name,
                "sortType", sortType, "pageNumber", pageNumber, "pageSize", pageSize, "token", token)));
    }

    public Observable<PhysicianDetailResultBean> getPhysicianDetail(String doctorId, String token) {
        // The detail and inherit requests below take the same doctorId and token but hit different
        // endpoints.
        return io(service.hostDoctor(params("doctorId", doctorId, "token", token)));
    }

    public Observable<PhysicianInheritResultBean> getPhysicianInherit(String doctorId, String token) {
        return io(service.hostApprentice(params("doctorId", doctorId, "token", token)));
    }

    public Observable<PhysicianIntroduceBean> getPhysicianIntroduce(String token, String doctorId) {
        // Note the argument order token, doctorId, unlike most neighbouring methods.
        return io(service.introduction(params("token", token, "doctorId", doctorId)));
    }

    public Observable<PhysicianStatusBean> getPhysicianStatus(String doctorId, String token) {
        return io(service.doctorStatus(params("doctorId", doctorId, "token", token)));
    }

    public Observable<PhysicianLiveRoomBean> getPhysicianLiveRoom(String token) {
        return io(service.recommendLiveRoomCourse(params("token", token)));
    }

    public Observable<PhysicianRecentLiveBean> getPhysicianRecentLive(String token, String userId) {
        // userId here names the physician whose recent live is fetched.
        return io(service.recentlyLive(params("token", token, "userId", userId)));
    }

    public Observable<PhysicianrecommendBean> getPhysicianRecommend(String token, String pageNumber, String pageSize) {
        return io(service.recommendSortAndRand(params("token", token, "pageNumber", pageNumber, "pageSize", pageSize)));
    }

    public Observable<PhysiciandoctorCourseTypeBean> getPhysicianCourseTypes(String token, String userId,
                                                                             String pageNumber, String pageSize,
                                                                             String type) {
        // type is appended after paging; any null value is omitted.
        return io(service.doctorCourseType(params("token", token, "userId", userId, "pageNumber", pageNumber,
                "pageSize", pageSize, "type", type)));
    }

    public Observable<PhysiciandoctorCourseBean> getPhysicianCourses(String token, String userId, String pageNumber,
                                                                     String pageSize) {
        return io(service.doctorCourse(params("token", token, "userId", userId, "pageNumber", pageNumber,
                "pageSize", pageSize)));
    }

    /** 检查认证状态 for a course of a physician */
    public Observable<CheckAuthResultBean> checkDoctorAuth(String doctorId, String courseId, String token) {
        // courseId is a String here, while checkPhysicianAuth takes an int.
        return io(service.checkAuthResult(params("doctorId", doctorId, "courseId", courseId, "token", token)));
    }

    public Observable<PhysiciancheckAuthBean> checkPhysicianAuth(String token, String doctorId, int courseId) {
        // The int courseId becomes text through params, for example 12 becomes "12". It is never
        // null, so the key is always sent.
        return io(service.checkAuthPhysician(params("token", token, "doctorId", doctorId, "courseId", courseId)));
    }

    public Observable<CheckBannerLinkResultBean> checkBannerLink(String url, String token) {
        // The url is sent as a form value for the server to resolve.
        return io(service.checkResource(params("url", url, "token", token)));
    }

    public Observable<PhysicianDynamicListResultBean> getPhysicianDynamicList(String type, String doctorId,
                                                                              String pageNumber, String pageSize,
                                                                              String token) {
        // A null type or doctorId is left out, widening the list the server returns.
        return io(service.postsList(params("type", type, "doctorId", doctorId, "pageNumber", pageNumber,
                "pageSize", pageSize, "token", token)));
    }

    /** 动态点赞: flag "1" like, "0" unlike */
    public Observable<PhysicianDynamicZanResultBean> likePhysicianDynamic(String postId, String flag, String token) {
        // postId and flag go to the service as separate arguments ahead of the map; only the token
        // travels in the map.
        return io(service.postsLike(postId, flag, params("token", token)));
    }

    /** 评论动态; a non-empty commentId replies to that comment */
    public Observable<PhysicianDynamicCommentResultBean> commentPhysicianDynamic(String postId, String content,
                                                                                 String commentId, String token) {
        // A null commentId removes the key. An empty string is still sent as commentId="".
        return io(service.postsComment(postId, params("content", content, "commentId", commentId, "token", token)));
    }

    public Observable<PhysicianDynamicCommentResultBean> deletePhysicianComment(String postId, String commentId,
                                                                                String token) {
        // Both ids are separate service arguments; only the token is in the map.
        return io(service.deletePostsComment(postId, commentId, params("token", token)));
    }

    public Observable<UpdateFocusBean> askPhysicianQuestion(String doctorId, String content, String token) {
        // The answer reuses UpdateFocusBean, so callers read only its generic fields.
        return io(service.addDoctorQuestion(params("doctorId", doctorId, "content", content, "token", token)));
    }

    // ---------------------------------------------------------------- 预约 / 拜师

    public Observable<PhysicianYuyueBean> getPhysicianAppointment(String doctorId, String token) {
        return io(service.treatment(params("doctorId", doctorId, "token", token)));
    }

    public Observable<CheckAppointmentRepeatResultBean> checkAppointmentRepeat(String treatmentId, String token) {
        // Checks one treatment id before submitDiscipleApply sends the full form for it.
        return io(service.treatmentCheck(params("treatmentId", treatmentId, "token", token)));
    }

    public Observable<DefaultBean> submitDiscipleApply(String treatmentId, String apprenticeId, String question,
                                                       String tel, String name, String token) {
        // Each null field is left out; the server receives only what the form filled in.
        return io(service.saveAppointmentInfo(params("treatmentId", treatmentId, "apprenticeId", apprenticeId,
                "question", question, "tel", tel, "name", name, "token", token)));
    }

    public Observable<PhysicianYuYueInfoBean> getAppointmentInfo(String id, String token) {
        return io(service.appointmentInfo(params("id", id, "token", token)));
    }

    /** 提交入驻信息 (拜师申请) */
    public Observable<UpdateFocusBean> submitPhysicianApply(String name, String age, String sex, String province,
                                                            String education, String experience, String advantage,
                                                            String goal, String tel, String doctorId, String token) {
        // Eleven fields, each omitted when null, so a partly filled form still posts.
        return io(service.medicalEntryInformation(params("name", name, "age", age, "sex", sex, "province", province,
                "education", education, "experience", experience, "advantage", advantage, "goal", goal,
                "tel", tel, "doctorId", doctorId, "token", token)));
    }

    public Observable<DiscipleApplyResultBean> getDiscipleApplyResult(String doctorId, String token) {
        // Reads back the state of the application that submitPhysicianApply created for the same
        // doctorId.
        return io(service.onlineMedicalEntryInformation(params("doctorId", doctorId, "token", token)));
    }

    // ---------------------------------------------------------------- 主播认证

    public Observable<AddCommentBean.Appybean> getAppointments(String token) {
        // Reuses the nested AddCommentBean.Appybean as the response type.
        return io(service.applyStatus(params("token", token)));
    }

    public Observable<MDoctorBean> getDoctorInfo(String token) {
        return io(service.doctorInfo(params("token", token)));
    }

    public Observable<MHospitalBean> getHospitalInfo(String token) {
        return io(service.hospitalInfo(params("token", token)));
    }

    /** 提交医师申请: name, ID card number and the qualification and practice certificate photos */
    public Observable<AddCommentBean> uploadCertificates(String token, String name, String cardNum,
                                                         String qualificationPath, String professionalPath) {
        // token, name and cardNum are separate service arguments, and the fourth is always null.
        // If both photo paths are null or empty, the file map is empty and only the text arguments
        // are sent.
        return io(service.addDoctorApply(token, name, cardNum, null,
                files("qualificationCertificate", qualificationPath, "professionalCertificate", professionalPath)));
    }

    /** 提交医馆申请 */
    public Observable<AddCommentBean> uploadLicenseFiles(String token, String name, String company,
                                                         String businessLicenseNo,
                                                         String licenseForPharmaceuticalTrading,
                                                         String pharmaceuticalTradingPath, String businessLicensePath) {
        // The second service argument is always null. The two pictures go in one file map under
        // their own keys, and either is skipped when its path is empty.
        return io(service.addHospitalApply(token, null, name, company, businessLicenseNo,
                licenseForPharmaceuticalTrading, files("pharmaceuticalTradingPicture", pharmaceuticalTradingPath,
                        "businessLicensePicture", businessLicensePath)));
    }

    public Observable<AddCommentBean> addCourseApply(String token, String title, String imgPath,
                                                               String content, String doctorId, String doctorName,
                                                               String type) {
        // imgPath is sent as a plain text value in the map, not as an uploaded file, unlike
        // applyAnchorCourse, which attaches the cover image itself.
        return io(service.addCourseApply(params("token", token, "title", title, "imgPath", imgPath,
                "content", content, "doctorId", doctorId, "doctorName", doctorName, "type", type)));
    }

    // ---------------------------------------------------------------- 主播台

    public Observable<AnchorDeskConsoleBean> getAnchorDeskConsole(String token) {
        // Returns the anchor console counters.
        return io(service.anchorConsoleNumber(params("token", token)));
    }

    public Observable<AnchorDeskConsoleCourseBean> getAnchorDeskConsoleCourses(String token, int type, int pageNumber,
                                                                               int pageSize) {
        // type, pageNumber and pageSize are separate int arguments; only the token is in the map.
        return io(service.anchorConsoleApplyCourse(params("token", token), type, pageNumber, pageSize));
    }

    public Observable<AnchorDeskCourseLiveBean> getAnchorDeskCourseLive(String token) {
        return io(service.anchorConsoleCourse(params("token", token)));
    }

    public Observable<AnchorLiveCourseBean> getAnchorLiveCourses(String token, int pageNumber, int pageSize) {
        // Paging ints go straight to the service; only the token is mapped.
        return io(service.anchorLiveCourse(params("token", token), pageNumber, pageSize));
    }

    public Observable<AnchorHelpBean> getAnchorHelp(String token) {
        return io(service.problems(params("token", token)));
    }

    /** 提交课程申请 with the cover image; streamId names the live stream */
    public Observable<AnchorDeskCourseApplyBean> applyAnchorCourse(String token, String coverPath, String title,
                                                                   int courseMenu, String startTime, Double price,
                                                                   String courseDetail, String streamId) {
        // The map starts with the streamId text part, or is empty when streamId is null.
        Map<String, RequestBody> parts = texts("streamId", streamId);
        // The file key carries its filename suffix, so it cannot collide with streamId. An empty
        // coverPath adds nothing, leaving only the stream id, or no map parts at all.
        parts.putAll(files("file", coverPath));
        // title, courseMenu, startTime, the boxed price and courseDetail go as separate service
        // arguments. The three nulls fill service parameters this flow never sets; price may
        // itself be null.
        return io(service.addCourseApplyMultipart(token, title, null, courseMenu, parts, startTime, price,
                courseDetail, null, null));
    }

    /** 开始直播 notice for a course */
    public Observable<DefaultBean> purchaseCourse(String courseId, String token) {
        // Sends courseId and token to the appLivePre endpoint.
        return io(service.appLivePre(params("courseId", courseId, "token", token)));
    }

    public Observable<DefaultBean> getLiveStatus(int webinarId, int type, int pos, int limit) {
        // All four ints go straight to the service with no token and no map.
        return io(service.reportTrack(webinarId, type, pos, limit));
    }

    public Observable<AssetsettlementBean> getAssetSettlement(String token, int pageNumber, int pageSize) {
        // Settlement history is paged by ints outside the map.
        return io(service.settlementList(params("token", token), pageNumber, pageSize));
    }

    public Observable<AssettradecashBean> getAssetTradeCash(String token, int pageNumber, int pageSize) {
        // Same shape as getAssetSettlement but for withdrawals.
        return io(service.withdrawalList(params("token", token), pageNumber, pageSize));
    }

    /** 结算 */
    public Observable<AnchorDeskSettleBean> getAnchorSettle(String token, int xmbNumber, int orderFrom) {
        // xmbNumber and orderFrom are separate int arguments beside the token map.
        return io(service.settlement(params("token", token), xmbNumber, orderFrom));
    }

    /** 删除银行卡 */
    public Observable<AnchorDeskSettleBean> getAnchorSettleList(String token, int bankCardId) {
        // bankCardId is its own int argument; the token alone is mapped.
        return io(service.deleteBankCard(params("token", token), bankCardId));
    }

    public Observable<AnchorDeskSettleBean> addNewBankCard(String token, String acctName, String certId,
                                                           String acctPan, String tel, int code) {
        // Every card field is a separate service argument; only the token travels in the map.
        return io(service.addBankCard(params("token", token), acctName, certId, acctPan, tel, code));
    }

    /** 提现 */
    public Observable<AnchorDeskSettleBean> withdrawAnchorSettle(String token, Double rmbNumber, int bankCardId,
                                                                 String smsCode, int orderFrom) {
        // rmbNumber is a boxed Double and is passed as given, null included; bankCardId and
        // orderFrom are ints.
        return io(service.withdrawal(params("token", token), rmbNumber, bankCardId, smsCode, orderFrom));
    }

    public Observable<AnchorDeskSmsCodeBean> getAnchorSmsCode(String token, String mobile) {
        // mobile is its own argument; the code is requested on behalf of the token's user.
        return io(service.sendSmsCode(params("token", token), mobile));
    }

    public Observable<AnchorDeskBankCardBean> getBankCardList(String token) {
        return io(service.bankCardList(params("token", token)));
    }

    public Observable<UserBankListBean> getUserBankList(String token) {
        // Sends only the token, like getBankCardList just above, but to the userBankList endpoint.
        return io(service.userBankList(params("token", token)));
    }

    // ---------------------------------------------------------------- 直播间

    public Observable<GiftBean> getGifts() {
        // An empty map, so the gift list is fetched without a token.
        return io(service.giftList(params()));
    }

    public Observable<SendGiftBean> sendGift(String token, int liveId, int giftId, int count, int continuousCount,
                                             String receiverId) {
        // The int fields become text through params, for example liveId 1001 becomes "1001". Only
        // receiverId can be null and thereby dropped.
        return io(service.sendGift(params("token", token, "liveId", liveId, "giftId", giftId, "count", count,
                "continuousCount", continuousCount, "receiverId", receiverId)));
    }

    /** 礼物排行榜 */
    public Observable<RankingGiftBean> getGiftRanking(String liveId, int pageNumber, int pageSize) {
        // pageNumber and pageSize are ints turned into strings by params, unlike the four-argument
        // getLiveRanking, which passes them outside the map.
        return io(service.giftRankingList(params("liveId", liveId, "pageNumber", pageNumber, "pageSize", pageSize)));
    }

    public Observable<RankingGiftBean> getLiveRanking(String liveId, int pageNumber, int pageSize) {
        // Overloads are told apart by arity. getLiveRanking(liveId, 1, 10) lands here and reuses
        // the gift ranking endpoint, while getLiveRanking(token, liveId, 1, 10) hits
        // liveRankingList.
        return getGiftRanking(liveId, pageNumber, pageSize);
    }

    /** 直播间排行榜 */
    public Observable<LiveRankingListBean> getLiveRanking(String token, String liveId, int pageNumber, int pageSize) {
        // liveId and the paging ints are separate service arguments; only the token is in the map.
        return io(service.liveRankingList(params("token", token), liveId, pageNumber, pageSize));
    }

    // ---------------------------------------------------------------- 订单 / 支付

    public Observable<SubmitOrderBean> submitOrder(String courseId, String orderFrom, String token) {
        // orderFrom is passed as a string and goes out unchanged.
        return io(service.saveOrder(params("courseId", courseId, "orderFrom", orderFrom, "token", token)));
    }

    public Observable<OrderInfoBean> getOrderInfo(String orderId, String token) {
        // Fetches one order by orderId.
        return io(service.getByOrderId(params("orderId", orderId, "token", token)));
    }

    public Observable<OrderPayStateBean> getOrderPayState(String orderId, String token) {
        // Queries the payment state of an order; it can be called repeatedly, since each
        // subscription sends a new request.
        return io(service.checkOrderPay(params("orderId", orderId, "token", token)));
    }

    /** 熊猫币支付 of an order */
    public Observable<UpdateFocusBean> confirmOrder(String orderNo, String token) {
        return io(service.appleIapPayOrder(params("orderNo", orderNo, "token", token)));
    }

    /** 支付宝: the Alipay order string of an order */
    public Observable<UpdateFocusBean> cancelOrder(String orderId, String token) {
        return io(service.getOrderStr(params("orderId", orderId, "token", token)));
    }

    public Observable<WXBean> getWxPayInfo(String orderId, String clientType, String token) {
        // clientType goes out unchanged with the order id and token.
        return io(service.wxPay(params("orderId", orderId, "clientType", clientType, "token", token)));
    }

    /** 余额 */
    public Observable<UpdateFocusBean> getFocusState(String token) {
        return io(service.getWalletEnchashmentBalance(params("token", token)));
    }

    public Observable<DefaultBean> getCourseReport(String token) {
        // Another balance variant, getWalletEnchashmentBalanceDefault, parsed as DefaultBean
        // instead of UpdateFocusBean.
        return io(service.getWalletEnchashmentBalanceDefault(params("token", token)));
    }

    public Observable<MyWalletBean> getMyWallet(String token, int pageNumber, int pageSize) {
        // Paging ints go beside the token map.
        return io(service.wallet(params("token", token), pageNumber, pageSize));
    }

    /** 支付宝充值 */
    public Observable<DefaultBean> bindWallet(String token, String actualPay) {
        // actualPay is a separate string argument for rechargeAppPay.
        return io(service.rechargeAppPay(params("token", token), actualPay));
    }

    /** 微信充值 */
    public Observable<WXBean> getAlipayInfo(String token, String actualPay, String clientType) {
        // Calls rechargePay with actualPay and clientType as separate arguments and parses a
        // WXBean.
        return io(service.rechargePay(params("token", token), actualPay, clientType));
    }

    // ---------------------------------------------------------------- 登录 / 注册

    public Observable<LoginBean> login(String username, String password) {
        // A null code removes the key, so this is loginWithCode without a code field.
        return loginWithCode(username, password, null);
    }

    public Observable<LoginBean> loginWithCode(String username, String password, String code) {
        // All three keys share one endpoint; only the presence of code differs.
        return io(service.login(params("username", username, "password", password, "code", code)));
    }

    /** 获取验证码; vtype 1 register, 2 reset password */
    public Observable<SmsCodeBean> getSmsCode(String username, String vtype) {
        // vtype is passed through as a string without checks.
        return io(service.sendCode(params("username", username, "vtype", vtype)));
    }

    public Observable<UserResisterBean> registerUser(String username, String code, String password) {
        // Keys and values go unchanged to the phoneRegist endpoint.
        return io(service.phoneRegist(params("username", username, "code", code, "password", password)));
    }

    public Observable<UpdateFocusBean> resetPassword(String username, String code, String password) {
        // Same three keys as registerUser but sent to forgotPassword.
        return io(service.forgotPassword(params("username", username, "code", code, "password", password)));
    }

    public Observable<UpdateFocusBean> bindUsername(String token, String username) {
        // Sends the token and username to the verifyPhone endpoint.
        return io(service.verifyPhone(params("token", token, "username", username)));
    }

    /** 完善资料: name and head image of a new user */
    public Observable<NotifyUserInfoBean> notifyUserInfo(String appUniqueId, String token, String id, String name,
                                                         String imagePath) {
        // Every text field becomes its own form part, and a null one becomes a null part. The
        // service receives them in the order token, id, appUniqueId, name, which differs from this
        // method's parameter order. An empty imagePath leaves the file map empty.
        return io(service.setUserInfo(part("token", token), part("id", id), part("appUniqueId", appUniqueId),
                part("name", name), files("file", imagePath)));
    }

    /** 微信 login (userId null) or binding to the account userId */
    public Observable<MessageCodeBean> getMessageCodeByAccessToken(String accessToken, String openId, String model,
                                                                   String userId) {
        // A null userId drops the key. The WeChat variant takes accessToken first and userId last,
        // unlike the QQ and Weibo methods, which put userId first.
        return io(service.wxThirdPartyLogin(params("accessToken", accessToken, "openId", openId, "model", model,
                "userId", userId)));
    }

    public Observable<MessageCodeBean> checkPhone(String accessToken, String openId, String model, String userId) {
        // Pure alias with the same argument order as getMessageCodeByAccessToken, so it hits the
        // WeChat endpoint.
        return getMessageCodeByAccessToken(accessToken, openId, model, userId);
    }

    /** QQ login (userId null) or binding */
    public Observable<MessageCodeBean> getMessageCodeByOpenId(String userId, String accessToken, String openId,
                                                              String model) {
        // QQ takes openId, like WeChat; Weibo below takes uid instead.
        return io(service.qqRedirect(params("userId", userId, "accessToken", accessToken, "openId", openId,
                "model", model)));
    }

    public Observable<MessageCodeBean> qqLogin(String userId, String accessToken, String openId, String model) {
        // Alias of getMessageCodeByOpenId with userId first.
        return getMessageCodeByOpenId(userId, accessToken, openId, model);
    }

    /** 微博 login (userId null) or binding */
    public Observable<MessageCodeBean> getMessageCodeByUid(String userId, String accessToken, String uid,
                                                           String model) {
        // The Weibo identifier is sent under the key uid.
        return io(service.weiboRedirect(params("userId", userId, "accessToken", accessToken, "uid", uid,
                "model", model)));
    }

    public Observable<MessageCodeBean> thirdPartyLogin(String userId, String accessToken, String uid, String model) {
        // Alias of getMessageCodeByUid, so it hits the Weibo endpoint.
        return getMessageCodeByUid(userId, accessToken, uid, model);
    }

    public Observable<PhoneIsBandBean> checkPhoneBound(String username, String name, String code) {
        // Sends username, name and code together; any null one is dropped.
        return io(service.thirdCertificationMobile(params("username", username, "name", name, "code", code)));
    }

    public Observable<ThridBean> bindThirdParty(String type, String username, String password, String code,
                                                String openId) {
        // A null password drops its key, so the same call serves binding with or without a
        // password.
        return io(service.thirdPartyBindIsNoMobile(params("type", type, "username", username, "password", password,
                "code", code, "openId", openId)));
    }

    /** Binds the third-party account openId to an existing account (phone + SMS code). */
    public Observable<ThridBean> bindRegisteredMobile(String type, String username, String openId, String code) {
        // Unlike bindThirdParty, no password is sent; the SMS code alone confirms the phone.
        return io(service.thirdPartyBindMobile(params("type", type, "username", username, "openId", openId, "code", code)));
    }

    // ---------------------------------------------------------------- 我的 / 设置

    public Observable<CheckTokenBean> checkToken(String token) {
        // Returns CheckTokenBean; verifyToken sends the same single key to a different endpoint
        // and returns UpdateFocusBean.
        return io(service.checkToken(params("token", token)));
    }

    /** 校验token */
    public Observable<UpdateFocusBean> verifyToken(String token) {
        return io(service.verifyToken(params("token", token)));
    }

    /** 退出登录 */
    public Observable<DefaultBean> getDefaultData(String token) {
        // Sends only the token to the logout endpoint.
        return io(service.logout(params("token", token)));
    }

    /** 未读消息数 */
    public Observable<DefaultBean> getMessageCount(String token) {
        // The count arrives in a DefaultBean, whose fields the caller reads.
        return io(service.messageCount(params("token", token)));
    }

    public Observable<MyMsgBean> getMyMessages(String token, String pageNumber, String pageSize) {
        // Paging values are strings here and are dropped when null.
        return io(service.messageList(params("token", token, "pageNumber", pageNumber, "pageSize", pageSize)));
    }

    public Observable<MyHomeBean> getMyHome(String token) {
        return io(service.home(params("token", token)));
    }

    public Observable<VersionUpdateBean> checkVersion(String token, int type, String version) {
        // type and version are separate arguments beside the token map.
        return io(service.checkUpdate(params("token", token), type, version));
    }

    public Observable<VersionUpdateBean> checkVersionUpdate(String token, int type, String version) {
        // Pure alias of checkVersion.
        return checkVersion(token, type, version);
    }

    public Observable<DefaultBean> bindXgAccount(String deviceToken, String token) {
        // Binding and unbinding send the same two keys; only the endpoint differs.
        return io(service.bindXg(params("deviceToken", deviceToken, "token", token)));
    }

    public Observable<DefaultBean> unbindXgAccount(String deviceToken, String token) {
        return io(service.unbindXg(params("deviceToken", deviceToken, "token", token)));
    }

    /** 意见反馈 */
    public Observable<DefaultBean> updateUserSetting(String token, String content) {
        // The feedback text is a separate argument beside the token map.
        return io(service.addOpinion(params("token", token), content));
    }

    public Observable<BindingInfoBean> getBindingInfo(String token) {
        return io(service.userBindingInfo(params("token", token)));
    }

    /** 解除绑定; type 1 微信, 2 QQ, 3 微博 */
    public Observable<UpdateFocusBean> unbindThirdParty(String type, String unionId, String token) {
        // unionId identifies which binding of the given type to remove.
        return io(service.removeBinding(params("type", type, "unionId", unionId, "token", token)));
    }

    /** 修改手机号第一步 */
    public Observable<AnchorDeskSmsCodeBean> getAnchorVerifyCode(String token, String username, String vtype) {
        // The phone number and vtype go as separate arguments; only the token is mapped.
        return io(service.phoneCheck(params("token", token), username, vtype));
    }

    /** 修改手机号第二步 */
    public Observable<AnchorDeskSmsCodeBean> submitAnchorVerify(String token, String username, String code,
                                                                String vtype) {
        // Adds the SMS code to the same phone and vtype sent by getAnchorVerifyCode.
        return io(service.phoneCheckAndCode(params("token", token), username, code, vtype));
    }

    /** 修改手机号第三步 */
    public Observable<AnchorDeskSmsCodeBean> submitAnchorVerifyFull(String token, String oldUsername,
                                                                    String newUsername, String code, String vtype) {
        // The old and new numbers and the code are separate arguments; only the token is in the
        // map.
        return io(service.updatePhone(params("token", token), oldUsername, newUsername, code, vtype));
    }

    /** 编辑密码 */
    public Observable<DefaultBean> submitAnchorAction(String token, String oldPassword, String newPassword,
                                                      String username) {
        // The username rides with both passwords as separate arguments.
        return io(service.editPassword(params("token", token), oldPassword, newPassword, username));
    }

    // ---------------------------------------------------------------- 个人资料
    // set/userInfo is multipart; calls without a file send the id as a text part, since a
    // multipart body needs at least one part.

    public Observable<MyUserInfoBean> getUserInfo(String token, String userId) {
        // userId is passed outside the token map.
        return io(service.getUserInfo(params("token", token), userId));
    }

    public Observable<MyShenfenBean> getIdentityInfo(String token, String group) {
        // group selects which set of identities is returned.
        return io(service.jobVo(params("token", token), group));
    }

    public Observable<MyProvinceBean> getProvinceList(String token) {
        // Province data is requested with only the token.
        return io(service.getAllProvinces(params("token", token)));
    }

    /** 头像 */
    public Observable<MySaveInfoBean> uploadFile(String token, String imagePath, String id) {
        // The image is the only map part, and an empty imagePath leaves that map empty. The id
        // goes as its own argument; the second argument is always null.
        return io(service.setUserInfoParts(token, null, id, files("file", imagePath)));
    }

    public Observable<MySaveInfoBean> saveMyInfo(String token, String id, String name) {
        // token is mapped, and id and name follow as separate arguments after a null.
        return io(service.setUserName(params("token", token), null, id, name));
    }

    /** 身份 */
    public Observable<MySaveInfoBean> uploadFileWithType(String token, String id, int occupation) {
        // texts("id", id) supplies the text part that keeps the body non-empty. A null id makes
        // that map empty.
        return io(service.setUserOccupation(token, null, id, occupation, texts("id", id)));
    }

    public Observable<MySaveInfoBean> uploadFullProfile(String token, String id, String name, int sex,
                                                        String provinceName, int regionAreaId, String cityName,
                                                        int regionCityId, String countyName, int regionId,
                                                        String email, String info, int occupation,
                                                        String occupationOther) {
        // Every profile field, including the int region ids, goes as its own argument. The
        // trailing texts map carries the id part.
        return io(service.setUserProfile(token, null, id, name, sex, provinceName, regionAreaId, cityName,
                regionCityId, countyName, regionId, email, info, occupation, occupationOther, texts("id", id)));
    }

    public Observable<MySaveInfoBean> uploadProfileSummary(String token, String id, String provinceName,
                                                           int regionAreaId, String cityName, int regionCityId,
                                                           String countyName, int regionId) {
        // The address-only subset of uploadFullProfile, with the same trailing id text part.
        return io(service.setUserAddress(token, null, id, provinceName, regionAreaId, cityName, regionCityId,
                countyName, regionId, texts("id", id)));
    }

    // ---------------------------------------------------------------- 地址

    public Observable<MyUserAddressBean> getUserAddress(String token) {
        // Returns every saved address for the token's user.
        return io(service.getAddressAll(params("token", token)));
    }

    /** 保存地址 */
    public Observable<DefaultBean> updateMyInfo(String token, String provinces, String city, String county,
                                                String detailedAddress, String postalCode, String consignee,
                                                String phone) {
        // All seven address fields are separate arguments; only the token is mapped.
        return io(service.saveAddress(params("token", token), provinces, city, county, detailedAddress, postalCode,
                consignee, phone));
    }

    /** 修改地址 */
    public Observable<DefaultBean> submitMyInfo(String token, String id, String provinces, String city,
                                                String county, String detailedAddress, String postalCode,
                                                String consignee, String phone) {
        // Same fields as updateMyInfo plus the id of the address being changed.
        return io(service.updateAddress(params("token", token), id, provinces, city, county, detailedAddress,
                postalCode, consignee, phone));
    }

    /** 设置默认地址 */
    public Observable<DefaultBean> setDefaultAddress(String token, String newId) {
        // newId is the address that becomes the default.
        return io(service.updateIsAcquies(params("token", token), newId));
    }

    /** 删除地址 */
    public Observable<DefaultBean> deleteAddress(String token, String id) {
        // The id is passed outside the token map to deleteAddressById.
        return io(service.deleteAddressById(params("token", token), id));
    }
}
