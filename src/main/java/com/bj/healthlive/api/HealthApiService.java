/*
 * Declares the client's HTTP API as a Retrofit interface. Each method maps one call to a fixed
 * absolute URL, and Retrofit builds the implementation at runtime from the annotations. A caller
 * fills a string map with form fields, query values or multipart parts, adds any typed arguments,
 * and gets back a cold RxJava Observable: nothing is sent until it is subscribed, and each new
 * subscription sends a new request. The response body becomes the declared bean through the
 * converter configured on the Retrofit instance, and HTTP or parsing errors arrive through
 * onError. No state lives here, so any required order between calls, such as the three-step phone
 * change, is kept by the callers.
 */
package com.bj.healthlive.api;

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
import com.bj.healthlive.bean.OffLineClassBean;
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
import com.bj.healthlive.bean.live.LiveCurrentOnlineNumBean;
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
import com.bj.healthlive.bean.physician.PhysicianDynamicCommentListResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicCommentResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicListResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicZanListResultBean;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import java.util.Map;

public interface HealthApiService {

    @GET("http://m.service.example/xczh/host/doctor/v2")
    Observable<PhysicianDetailResultBean> hostDoctor(@QueryMap Map<String, String> params);

    /**
     * The request shape matches hostDoctor, a GET whose query string comes only from the map, but
     * it targets the apprentice sub-path and reads PhysicianInheritResultBean. Neither Observable
     * depends on the other at this layer. A screen that needs both must subscribe to each, and
     * each subscription is its own HTTP request.
     */
    @GET("http://m.service.example/xczh/host/doctor/apprentice")
    Observable<PhysicianInheritResultBean> hostApprentice(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("http://m.service.example/xczh/course/unshelveCouserRecommen")
    Observable<UnshelveCouserRecommenResultBean> unshelveCouserRecommen(@FieldMap Map<String, String> params);

    /**
     * This is a form POST with no typed parameters, so the server sees exactly the keys the caller
     * placed in the map, written in the map's own iteration order. Any token, paging or filter
     * values must therefore be added to the map. Nothing else in the signature supplies them.
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/myinfo/myCourseType")
    Observable<MyCourseBean> myCourseType(@FieldMap Map<String, String> params);

    /**
     * Both paging and filtering come from the query map and are appended to the URL. messageCount,
     * declared next, uses the same path with a count suffix, so the number can be fetched without
     * downloading the list itself. The two calls share no state here, so a count read just before
     * or after the list can differ from the list's length if the server changes in between.
     */
    @GET("http://m.service.example/xczh/user/message")
    Observable<MyMsgBean> messageList(@QueryMap Map<String, String> params);

    /**
     * Unlike messageList, this reply is parsed as the generic DefaultBean rather than a
     * message-specific type. The same bean is shared with calls such as logout, saveAddress and
     * bindXg. The query map carries the same kind of parameters as the list call.
     */
    @GET("http://m.service.example/xczh/user/message/count")
    Observable<DefaultBean> messageCount(@QueryMap Map<String, String> params);

    /**
     * Posts an article comment as form fields and reads the reply as UpdateFocusBean. That bean
     * type is shared with updateFocus, verifyToken, removeBinding and other write calls.
     * appraiseList, declared next, reads the comments back with a GET. appraisePraise, declared
     * further down, posts to the praise sub-path with an extra boolean field. Retrofit writes that
     * boolean with String.valueOf, so it arrives as "true" or "false".
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/article/appraise")
    Observable<UpdateFocusBean> appraise(@FieldMap Map<String, String> params);

    /**
     * This is the GET counterpart of appraise: article selection and paging come only from the
     * query map. Map keys are used as query names exactly as given, so a misspelt key is sent as
     * an extra parameter rather than failing locally. The server, not this layer, decides whether
     * that key is ignored.
     */
    @GET("http://m.service.example/xczh/article/appraise/list")
    Observable<ArticleCommentBean> appraiseList(@QueryMap Map<String, String> params);

    /**
     * 检查认证状态
     */
    @GET("http://m.service.example/xczh/enrol/checkAuth")
    Observable<CheckAuthResultBean> checkAuthResult(@QueryMap Map<String, String> params);

    /**
     * 检查认证状态
     */
    @GET("http://m.service.example/xczh/enrol/checkAuth")
    Observable<PhysiciancheckAuthBean> checkAuthPhysician(@QueryMap Map<String, String> params);

    /**
     * 查询专家课程分类
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/doctorCourseType")
    Observable<PhysiciandoctorCourseTypeBean> doctorCourseType(@FieldMap Map<String, String> params);

    /**
     * 查询专家课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/doctorCourse")
    Observable<PhysiciandoctorCourseBean> doctorCourse(@FieldMap Map<String, String> params);

    /**
     * 文章详情
     */
    @GET("http://m.service.example/xczh/article/view")
    Observable<TarticleDataBean> articleView(@QueryMap Map<String, String> params);

    /**
     * 医师状态
     */
    @POST("http://m.service.example/xczh/doctors/doctorStatus")
    Observable<PhysicianStatusBean> doctorStatus(@QueryMap Map<String, String> params);

    /**
     *获取专家简介
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/introduction")
    Observable<PhysicianIntroduceBean> introduction(@FieldMap Map<String, String> params);

    /**
     * 随机推荐课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/course/recommendSortAndRand")
    Observable<PhysicianrecommendBean> recommendSortAndRand(@FieldMap Map<String, String> params);

    /**
     * Form POST for doctor categories, read as PhysicianBean. This type is separate from
     * DoctorListBean, which the screen-result list and hotInBatch calls below return. Category
     * data and doctor lists are therefore parsed into different shapes even though all of them sit
     * under the doctors path.
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/category")
    Observable<PhysicianBean> category(@FieldMap Map<String, String> params);

    //热门搜索
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/bunch/hotDoctorSearch")
    Observable<SearchBean> hotDoctorSearch(@FieldMap Map<String, String> params);

    //筛选栏数据
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/screen")
    Observable<DoctorsScreenBean> screen(@FieldMap Map<String, String> params);

    //筛选结果展示
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/list")
    Observable<DoctorListBean> doctorsList(@FieldMap Map<String, String> params);

    /**
     * 动态列表
     */
    @GET("http://m.service.example/doctor/posts")
    Observable<PhysicianDynamicListResultBean> postsList(@QueryMap Map<String, String> params);

    /**
     * 校验token
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/common/checkToken")
    Observable<UpdateFocusBean> verifyToken(@FieldMap Map<String, String> params);

    /**
     * 动态点赞
     */
    @FormUrlEncoded
    @POST("http://m.service.example/doctor/posts/{postsId}/like/{flag}")
    Observable<PhysicianDynamicZanResultBean> postsLike(
            @Path("postsId") String postId,
            @Path("flag") String flag,
            @FieldMap Map<String, String> params);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("http://m.service.example/doctor/posts/{postsId}/comment")
    Observable<PhysicianDynamicCommentResultBean> postsComment(
            @Path("postsId") String postId,
            @FieldMap Map<String, String> params);

    /**
     * 动态评论列表
     */
    @GET("http://m.service.example/doctor/posts/{postsId}/comment")
    Observable<PhysicianDynamicCommentListResultBean> postsCommentList(@Path("postsId") String postId);


    /**
     * This call and hotDoctorSearch both return SearchBean, so a caller can handle either result
     * through the same type. At this layer the only difference between them is the endpoint path.
     * As with the other form calls, search keys and paging must be placed in the map.
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/bunch/hotSearch")
    Observable<SearchBean> hotSearch(@FieldMap Map<String, String> params);


    //提交评价
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/criticize/saveCriticize")
    Observable<AddCommentBean> saveCriticize(@FieldMap Map<String, String> params, @FieldMap Map<String, Float> score);

    //获取评论列表
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/criticize/getCriticizeList")
    Observable<CommentListBean> criticizeList(@FieldMap Map<String, String> params);

    //添加回复
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/criticize/saveReply")
    Observable<AddCommentBean> saveReply(@FieldMap Map<String, String> params);

    //点赞 (取消赞)
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/criticize/updatePraise")
    Observable<CommentPaiseBean> updatePraise(@FieldMap Map<String, String> params);


    @POST("http://e.pelvador.com/api/vhallapi/v2//report/track")
    Observable<DefaultBean> reportTrack(@Query("webinar_id") int webinarId,
                                        @Query("type") int type,
                                        @Query("pos") int pos,
                                        @Query("limit") int limit);


    /**
     * 文章评论点赞
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/article/appraise/praise")
    Observable<CommentPaiseBean> appraisePraise(@FieldMap Map<String, String> params,
    @Field("praise") boolean praise
            );


    /**
     * 获取全部省份
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/getAllProvinces")
    Observable<MyProvinceBean> getAllProvinces(@FieldMap Map<String, String> params);
    /**
     * 获取全部地址
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/getAddressAll")
    Observable<MyUserAddressBean> getAddressAll(@FieldMap Map<String, String> params);
    /**
     * 校验token
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/common/checkToken")
    Observable<CheckTokenBean> checkToken(@FieldMap Map<String, String> params);


    /**
     * 账号绑定信息
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/bind/userBindingInfo")
    Observable<BindingInfoBean> userBindingInfo(@FieldMap Map<String, String> params);

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/bind/removeBinding")
    Observable<UpdateFocusBean> removeBinding(@FieldMap Map<String, String> params);
    /**
     * 验证手机
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/user/verifyPhone")
    Observable<UpdateFocusBean> verifyPhone(@FieldMap Map<String, String> params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/user/phoneRegist")
    Observable<UserResisterBean> phoneRegist(@FieldMap Map<String, String> params);

    /**
     * 常见问题
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/common/getProblems")
    Observable<AnchorHelpBean> problems(@FieldMap Map<String, String> params);
    /**
     * 获取银行卡
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/medical/getBankCardList")
    Observable<AnchorDeskBankCardBean> bankCardList(@FieldMap Map<String, String> params);

    /**
     * 用户银行列表
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/medical/userBankList")
    Observable<UserBankListBean> userBankList(@FieldMap Map<String, String> params);

    /**
     * 结算（提现）获取短信验证码
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/sendSMSCode")
    Observable<AnchorDeskSmsCodeBean> sendSmsCode(
            @FieldMap Map<String, String> params,
            @Query("mobile") String mobile);
    /**
     * 修改手机号第一步：发送短信验证
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/phoneCheck")
    Observable<AnchorDeskSmsCodeBean> phoneCheck(
            @FieldMap Map<String, String> params,
            @Query("username") String username,
            @Query("vtype") String vtype);
    /**
     * 修改手机号第二步：修改手机号，验证短信验证码
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/phoneCheckAndCode")
    Observable<AnchorDeskSmsCodeBean> phoneCheckAndCode(
            @FieldMap Map<String, String> params,
            @Query("username") String username,
            @Query("code") String code,
            @Query("vtype") String vtype);
    /**
     * 修改手机号第三步：保存用户手机号
     *
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/updatePhone")
    Observable<AnchorDeskSmsCodeBean> updatePhone(
            @FieldMap Map<String, String> params,
            @Query("oldUsername") String oldUsername,
            @Query("newUsername") String newUsername,
            @Query("code") String code,
            @Query("vtype") String vtype);

    /**
     * 结算
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/settlement")
    Observable<AnchorDeskSettleBean> settlement(
            @FieldMap Map<String, String> params,
            @Query("xmbNumber") int money,
            @Query("orderFrom") int orderFrom);

    //删除银行卡
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/medical/deleteBankCard")
    Observable<AnchorDeskSettleBean> deleteBankCard(
            @FieldMap Map<String, String> params,
            @Query("id") int bankCardId);
    //添加银行卡
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/medical/addBankCard")
    Observable<AnchorDeskSettleBean> addBankCard(
            @FieldMap Map<String, String> params,
            @Query("acctName") String acctName,
            @Query("certId") String certId,
            @Query("acctPan") String acctPan,
            @Query("tel") String tel,
            @Query("code") int code);
    /**
     * 保存地址
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/saveAddress")
    Observable<DefaultBean> saveAddress(
            @FieldMap Map<String, String> params,
            @Query("provinces") String provinces,
            @Query("city") String city,
            @Query("county") String county,
            @Query("detailedAddress") String detailedAddress,
            @Query("postalCode") String postalCode,
            @Query("consignee") String consignee,
            @Query("phone") String phone
    );
    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/updateAddress")
    Observable<DefaultBean> updateAddress(
            @FieldMap Map<String, String> params,
            @Query("id") String id,
            @Query("provinces") String provinces,
            @Query("city") String city,
            @Query("county") String county,
            @Query("detailedAddress") String detailedAddress,
            @Query("postalCode") String postalCode,
            @Query("consignee") String consignee,
            @Query("phone") String phone

    );

    /**
     * 设置默认地址
     */
@FormUrlEncoded
@POST("http://m.service.example/xczh/set/updateIsAcquies")
Observable<DefaultBean> updateIsAcquies(
        @FieldMap Map<String, String> params,
        @Query("newId") String newId
);
        /**
         * Deletes one saved address. The map supplies the usual form fields, while the address id
         * goes into the URL query rather than the body. If id is null, Retrofit omits that query
         * parameter entirely, so the server receives no id instead of an empty one. The call
         * follows the same form-map-plus-query split as saveAddress, updateAddress and
         * updateIsAcquies, and like them it reads the reply as DefaultBean.
         */
        @FormUrlEncoded
        @POST("http://m.service.example/xczh/set/deleteAddressById")
    Observable<DefaultBean> deleteAddressById(
            @FieldMap Map<String, String> params,
            @Query("id") String id
    );
    /**
     * 获取提现账户余额
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/getWalletEnchashmentBalance")
    Observable<DefaultBean> getWalletEnchashmentBalanceDefault(
            @FieldMap Map<String, String> params
           );


    /**
     * 预约挂号数据基本
     */
    @GET("http://m.service.example/doctor/treatment")
    Observable<PhysicianYuyueBean> treatment(@QueryMap Map<String, String> params);
    /**
     * 预约挂号验证
     */

    @GET("http://m.service.example/doctor/treatment/check")
    Observable<CheckAppointmentRepeatResultBean> treatmentCheck(@QueryMap Map<String, String> params);


    /**
     * 提交预约挂号
     */
    @FormUrlEncoded
    @POST("http://m.service.example/doctor/treatment/appointmentInfo")
    Observable<DefaultBean> saveAppointmentInfo(@FieldMap Map<String, String> params);
    /**
     * 预约信息
     */
    @GET("http://m.service.example/doctor/treatment/appointmentInfo")
    Observable<PhysicianYuYueInfoBean> appointmentInfo(@QueryMap Map<String, String> params);

    /**
     * 热门专家
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/hotInBatch")
    Observable<DoctorListBean> hotInBatch(@FieldMap Map<String, String> params);


    /**
     * 专家首页banner
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/banner")
    Observable<DoctorBannerBean> doctorsBanner(@FieldMap Map<String, String> params);
    /**
     * 查询全部课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/recommend/queryAllCourse")
    Observable<ScreenDataBean> queryAllCourse(@FieldMap Map<String, String> params);

    /**
     * 查询广告banner图接口
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/recommend/recommendTop")
    Observable<RecommendBean> recommendTop(@FieldMap Map<String, String> params);

    /**
     * 推荐课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/recommend/recommendCourse")
    Observable<RecommendCourseBean> recommendCourse(@FieldMap Map<String, String> params);

    /**
     * 医师直播间推荐课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/recommend/recommendCourse")
    Observable<PhysicianLiveRoomBean> recommendLiveRoomCourse(@FieldMap Map<String, String> params);

    /**
     * 医师近期直播
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/doctors/recentlyLive")
    Observable<PhysicianRecentLiveBean> recentlyLive(@FieldMap Map<String, String> params);

    /**
     * 点击banner
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/recommend/clickBanner")
    Observable<UpdateFocusBean> clickBanner(@FieldMap Map<String, String> params);

    /**
     * 猜你喜欢
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/course/guessYouLike")
    Observable<HostCourseBean> guessYouLike(@FieldMap Map<String, String> params);

    /**
     * 主播页面数据
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/host/hostPageInfo")
    Observable<HostInfoBean> hostPageInfo(@FieldMap Map<String, String> params);

    /**
     * 主播学堂课程信息
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/host/hostPageCourse")
    Observable<HostCourseBean> hostPageCourse(@FieldMap Map<String, String> params);

    /**
     * 关注或取消关注
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/myinfo/updateFocus")
    Observable<UpdateFocusBean> updateFocus(@FieldMap Map<String, String> params);

    /**
     * 医院查询医生接口
     */

    @FormUrlEncoded
    @POST("http://m.service.example/xczh/medical/hospitalInfo")
    Observable<MHospitalBean> hospitalInfo(@FieldMap Map<String, String> params);

    /**
     * 医生查询医院接口
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/medical/doctorInfo")
    Observable<MDoctorBean> doctorInfo(@FieldMap Map<String, String> params);

    /**
     * 提交入驻信息
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/enrol/medicalEntryInformation")
    Observable<UpdateFocusBean> medicalEntryInformation(@FieldMap Map<String, String> params);

    /**
     * 线上入驻信息
     */
    @GET("http://m.service.example/xczh/enrol/medicalEntryInformation/online")
    Observable<DiscipleApplyResultBean> onlineMedicalEntryInformation(@QueryMap Map<String, String> params);

    /**
     * 向医师提问
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/question/addDoctorQuestion")
    Observable<UpdateFocusBean> addDoctorQuestion(@FieldMap Map<String, String> params);


    /**
     * 查询申请通道
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/mylive/appLivePre")
    Observable<AddCommentBean> appLivePreInfo(@FieldMap Map<String, String> params);

    /**
     * 查询申请通道
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/mylive/appLivePre")
    Observable<DefaultBean> appLivePre(@FieldMap Map<String, String> params);

    /**
     * 提交申请
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/apply/add")
    Observable<DefaultBean> addApply(@FieldMap Map<String, String> params);

    /**
     * 申请信息
     */
    @GET("http://m.service.example/xczh/apply/applyInfo")
    Observable<ApplyInfoClassBean> applyInfo(@QueryMap Map<String, String> params);

    /**
     * 查询申请直播状态
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/medical/applyStatus")
    Observable<AddCommentBean.Appybean> applyStatus(@FieldMap Map<String, String> params);

    /**
     * 提交课程申请
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/medical/addCourseApply")
    Observable<AddCommentBean> addCourseApply(@FieldMap Map<String, String> params);

    /**
     * 分类筛选
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/classify/listScreen")
    Observable<SortBean> listScreen(@FieldMap Map<String, String> params);

    /**
     * 分享课程信息
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/share/courseShare")
    Observable<ShareDataBean> courseShare(@FieldMap Map<String, String> params);

    /**
     * 清空历史记录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/history/empty")
    Observable<AddCommentBean.CleanHistory> emptyHistory(@FieldMap Map<String, String> params);


    /**
     * 创建商户订单
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/alipay/getOrderStr")
    Observable<UpdateFocusBean> getOrderStr(@FieldMap Map<String, String> params);

    /**
     * 微信充值
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/pay/rechargePay")
    Observable<WXBean> rechargePay(@FieldMap Map<String, String> params, @Query("actualPay") String actualPay, @Query("clientType") String clientType);


    /**
     * 支付宝充值
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/alipay/rechargeAppPay")
    Observable<DefaultBean> rechargeAppPay(@FieldMap Map<String, String> params, @Query("actualPay") String actualPay);


    /**
     * 获取订单
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/order/getByOrderId")
    Observable<OrderInfoBean> getByOrderId(@FieldMap Map<String, String> params);
    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/logout")
    Observable<DefaultBean> logout(@FieldMap Map<String, String> params);


    /**
     * 检测订单是否支付成功
     */
    @GET("http://m.service.example/xczh/order/checkOrderPay")
    Observable<OrderPayStateBean> checkOrderPay(@QueryMap Map<String, String> params);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/order/save")
    Observable<SubmitOrderBean> saveOrder(@FieldMap Map<String, String> params);

    /**
     * 苹果内购支付
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/iap/appleIapPayOrder")
    Observable<UpdateFocusBean> appleIapPayOrder(@FieldMap Map<String, String> params);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/pay/wxPay")
    Observable<WXBean> wxPay(@FieldMap Map<String, String> params);

    /**
     * 获取提现账户余额
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/getWalletEnchashmentBalance")
    Observable<UpdateFocusBean> getWalletEnchashmentBalance(@FieldMap Map<String, String> params);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/withdrawal")
    Observable<AnchorDeskSettleBean> withdrawal(@FieldMap Map<String, String> params,
                                                @Query("rmbNumber") Double rmbNumber,
                                                @Query("bankCardId") int bankCardId,
                                                @Query("smsCode") String smsCode,
                                                @Query("orderFrom") int method);

    /**
     * 直播间排行榜
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/gift/rankingList")
    Observable<LiveRankingListBean> liveRankingList(
            @FieldMap Map<String, String> params,
            @Query("liveId") String liveId,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    /**
     * 礼物列表
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/gift/list")
    Observable<GiftBean> giftList(@FieldMap Map<String, String> params);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/gift/sendGift")
    Observable<SendGiftBean> sendGift(@FieldMap Map<String, String> params);


    /**
     * 用户当前课程状态
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/course/userCurrentCourseStatus")
    Observable<CourseStatusBean> userCurrentCourseStatus(@FieldMap Map<String, String> params);

    /**
     * 查询课程详情
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/course/details")
    Observable<ClassDetailsBean> details(@FieldMap Map<String, String> params);

    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/course/liveDetails")
    Observable<ClassDetailsBean> liveDetails(@FieldMap Map<String, String> params);

    /**
     * 礼物排行榜
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/gift/rankingList")
    Observable<RankingGiftBean> giftRankingList(@FieldMap Map<String, String> params);

    /**
     * 课程评论
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/criticize/getCriticizeList")
    Observable<CommentListBean> critiqueList(@FieldMap Map<String, String> params);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/user/sendCode")
    Observable<SmsCodeBean> sendCode(@FieldMap Map<String, String> params);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/bxg/bs/appThirdPartyLogin")
    Observable<LoginBean> thirdPartyLogin(@FieldMap Map<String, String> params);

    /**
     * 微信第三方登录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/wxlogin/appThirdPartyLogin")
    Observable<MessageCodeBean> wxThirdPartyLogin(@FieldMap Map<String, String> params);

    /**
     * 修改个人中心
     */
    @Multipart
    @POST("http://m.service.example/xczh/set/userInfo")
    Observable<MySaveInfoBean> setUserProfile(@Query("token") String token,
                                              @Query("appUniqueId") String appUniqueId,
                                              @Query("id") String id,
                                              @Query("name") String name,
                                              @Query("sex") int sex,
                                              @Query("provinceName") String provinceName,
                                              @Query("regionAreaId") int regionAreaId,
                                              @Query("cityName") String cityName,
                                              @Query("regionCityId") int regionCityId,
                                              @Query("countyName") String countyName,
                                              @Query("regionId") int regionId,
                                              @Query("email") String email,
                                              @Query("info") String info,
                                              @Query("occupation") int occupation,
                                              @Query("occupationOther") String occupationOther,
                                              @PartMap Map<String, RequestBody> map);

    /**
     * 修改个人中心---身份
     */
    @Multipart
    @POST("http://m.service.example/xczh/set/userInfo")
    Observable<MySaveInfoBean> setUserOccupation(@Query("token") String token,
                                                 @Query("appUniqueId") String appUniqueId,
                                                 @Query("id") String id,
                                                 @Query("occupation") int occupation,
                                                 @PartMap Map<String, RequestBody> map);


    /**
     * 修改个人中心-名字
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/userInfo")
    Observable<MySaveInfoBean> setUserName(
            @FieldMap Map<String, String> map,
            @Query("appUniqueId") String appUniqueId,
            @Query("id") String id,
            @Query("name") String name);

    /**
     * 修改个人中心-所有参数
     */
    @Multipart
    @POST("http://m.service.example/xczh/set/userInfo")
    Observable<MySaveInfoBean> setUserInfoParts(@Query("token") String token,
                                                @Query("appUniqueId") String appUniqueId,
                                                @Query("id") String id,
                                                @PartMap Map<String, RequestBody> map);

    /**
     * One of several methods that post multipart data to the same userInfo endpoint, each sending
     * a different subset of profile values as URL query parameters. This one sends the identity
     * values plus the region names and ids. The three int ids are always sent, even when 0, while
     * any null String is omitted. The part map must hold at least one entry, because OkHttp will
     * not build a multipart body with no parts and the call then fails with IllegalStateException.
     * Each map key becomes the part's form-data name, and each RequestBody carries its own content
     * type.
     */
    @Multipart
    @POST("http://m.service.example/xczh/set/userInfo")
    Observable<MySaveInfoBean> setUserAddress(@Query("token") String token,
                                              @Query("appUniqueId") String appUniqueId,
                                              @Query("id") String id,
                                              @Query("provinceName") String provinceName,
                                              @Query("regionAreaId") int regionAreaId,
                                              @Query("cityName") String cityName,
                                              @Query("regionCityId") int regionCityId,
                                              @Query("countyName") String countyName,
                                              @Query("regionId") int regionId,
                                              @PartMap Map<String, RequestBody> map
    );

    /**
     * 提交医师申请
     */
    
    @Multipart
    @POST("http://m.service.example/xczh/medical/addDoctorApply")
    Observable<AddCommentBean> addDoctorApply(@Query("token") String token,
                                              @Query("name") String name,
                                              @Query("cardNum") String cardNum,
                                              @Query("appUniqueId") String appUniqueId,
                                              @PartMap Map<String, RequestBody> map

    );

    /**
     * 提交医馆申请
     */
    @Multipart
    @POST("http://m.service.example/xczh/medical/addHospitalApply")
    Observable<AddCommentBean>
    addHospitalApply(
            @Query("token") String token,
            @Query("appUniqueId") String appUniqueId,
            @Query("name") String name,
            @Query("company") String company,
            @Query("businessLicenseNo") String businessLicenseNo,
            @Query("licenseForPharmaceuticalTrading") String licenseForPharmaceuticalTrading,
            @PartMap Map<String, RequestBody> map

    );

    /**
     * 修改个人中心
     */
    @Multipart
    @POST("http://m.service.example/xczh/set/userInfo")
    Observable<NotifyUserInfoBean> setUserInfo(@Part MultipartBody.Part token,
                                               @Part MultipartBody.Part id,
                                               @Part MultipartBody.Part appUniqueId,
                                               @Part MultipartBody.Part name,
                                               @PartMap Map<String, RequestBody> map);


    /**
     * 提交课程申请
     */
    @Multipart
    @POST("http://m.service.example/xczh/medical/addCourseApply")
    Observable<AnchorDeskCourseApplyBean> addCourseApplyMultipart(@Query("token") String token,
                                                                  @Query("title") String title,
                                                                  @Query("subtitle") String subtitle,
                                                                  @Query("courseMenu") int courseMenu,
                                                                  @PartMap Map<String, RequestBody> map,
                                                                  @Query("startTime") String startTime,
                                                                  @Query("price") Double price,
                                                                  @Query("courseDetail") String courseDetail,
                                                                  @Query("version") String  version,
                                                                  @Query("appUniqueId") String appUniqueId);
    
    /**
     * 我的关注
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/myinfo/myFocus")
    Observable<MyAttentionAnchor> myFocus(@FieldMap Map<String, String> params);

    /**
     * 个人中心课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/myinfo/list")
    Observable<MyClassBean> myClassList(@FieldMap Map<String, String> params);

    /**
     * 学堂名师直播课选择
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/live/onlineLive")
    Observable<LinClassBean> onlineLive(@FieldMap Map<String, String> params);
    /**
     * Second call to the same host as reportTrack. Here the caller's map becomes form body fields,
     * while webinar_id, a primitive int, always appears in the query string. The webinar id must
     * therefore be passed as the argument, whatever the map also holds. The reply is read as
     * LiveCurrentOnlineNumBean. liveRankingList on the main service uses the same map-plus-query
     * pattern, with its paging ints always present.
     */
    @FormUrlEncoded
    @POST("http://e.pelvador.com/api/vhallapi/v2//webinar/current-online-number")
    Observable<LiveCurrentOnlineNumBean> currentOnlineNumber(@FieldMap Map<String, String> params, @Query("webinar_id") int webinar_id);
    /**
     * 听课课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/bunch/listenCourse")
    Observable<TakeLessonsBean> listenCourse(@FieldMap Map<String, String> params);

    /**
     * 观看历史
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/history/list")
    Observable<WatchLiveHistoryBean> historyList(@FieldMap Map<String, String> params);

    /**
     * 线下课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/bunch/offLine")
    Observable<LinClassBean> offLine(@FieldMap Map<String, String> params);
    /**
     * 线下课程列表
     */
    @FormUrlEncoded
    @POST("http://m.service.example/bxg/bunch/offLineClassList")
    Observable<OffLineClassBean> offLineClassList(@FieldMap Map<String, String> params);

    /**
     * 专辑课程列表
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/course/getCoursesByCollectionId")
    Observable<AlbumListBean> getCoursesByCollectionId(@FieldMap Map<String, String> params);


    /**
     * 课程分类列表
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/classify/schoolClass")
    Observable<SortBean> schoolClass(@FieldMap Map<String, String> params);
    /**
     * 动态点赞列表
     */
    @GET("http://m.service.example/doctor/posts/{postsId}/like")
    Observable<PhysicianDynamicZanListResultBean> postsLikes(
            @Path("postsId") String postId);
    /**
     * 删除动态评论
     */
    @DELETE("http://m.service.example/doctor/posts/{postsId}/comment/{id}")
    Observable<PhysicianDynamicCommentResultBean> deletePostsComment(
            @Path("postsId") String postId,
            @Path("id") String id,
            @QueryMap Map<String, String> params);

    /**
     * 添加播放历史
     */

    @FormUrlEncoded
    @POST("http://m.service.example/xczh/history/add")
    Observable<AddPlayHistory> addHistory(@FieldMap Map<String, String> params);



    /**
     * Credentials and device values all travel as form body fields taken from the map. The reply
     * is a LoginBean, the same type thirdPartyLogin returns. The WeChat, Weibo and QQ flows return
     * MessageCodeBean instead, so their results are handled differently. Because the Observable is
     * cold, each subscription submits the login again. A caller that subscribes twice, for example
     * to read both success and error separately, sends two login requests.
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/user/login")
    Observable<LoginBean> login(@FieldMap Map<String, String> params);
    /**
     * 推送绑定
     */
    @FormUrlEncoded
    @POST("http://m.service.example/app/xg/bind")
    Observable<DefaultBean> bindXg(@FieldMap Map<String, String> params);
    /**
     * 推送解绑
     */
    @FormUrlEncoded
    @POST("http://m.service.example/app/xg/unBind")
    Observable<DefaultBean> unbindXg(@FieldMap Map<String, String> params);
    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/user/forgotPassword")
    Observable<UpdateFocusBean> forgotPassword(@FieldMap Map<String, String> params);

    /**
     * 检查banner链接资源
     */
    @GET("http://m.service.example/xczh/host/resource/check")
    Observable<CheckBannerLinkResultBean> checkResource(@QueryMap Map<String, String> params);

    /**
     * 微博登录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/weibo/appEvokeWeiBoRedirect")
    Observable<MessageCodeBean> weiboRedirect(@FieldMap Map<String, String> params);

    /**
     * 版本更新检测
     */

    @FormUrlEncoded
    @POST("http://m.service.example/xczh/common/checkUpdate")
    Observable<VersionUpdateBean> checkUpdate(@FieldMap Map<String, String> params,
                                              @Query("type") int type,
                                              @Query("version") String version);

    /**
     * QQ登录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/qq/appEvokeQQRedirect")
    Observable<MessageCodeBean> qqRedirect(@FieldMap Map<String, String> params);

    /**
     * 提交意见反馈接口
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/common/addOpinion")
    Observable<DefaultBean> addOpinion(@FieldMap Map<String, String> params,
                                       @Query("content") String content);

    /**
     * 编辑密码
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/editPassword")
    Observable<DefaultBean> editPassword(@FieldMap Map<String, String> params,
                                         @Query("oldPassword") String oldPassword,
                                         @Query("newPassword") String newPassword,
                                         @Query("username") String username);
    /**
     * 检测手机号是否已绑定
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/third/thirdCertificationMobile")
    Observable<PhoneIsBandBean> thirdCertificationMobile(@FieldMap Map<String, String> params);
    /**
     * 绑定第三方和手机号
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/third/thirdPartyBindMobile")
    Observable<ThridBean> thirdPartyBindMobile(@FieldMap Map<String, String> params);
    /**
     * 绑定第三方和手机号
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/third/thirdPartyBindIsNoMobile")
    Observable<ThridBean> thirdPartyBindIsNoMobile(@FieldMap Map<String, String> params);

    /**
     * 我的
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/home")
    Observable<MyHomeBean> home(@FieldMap Map<String, String> params);

    /**
     * 我的钱包
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/wallet")
    Observable<MyWalletBean> wallet(@FieldMap Map<String, String> params,
                                    @Query("pageNumber") int pageNumber,
                                    @Query("pageSize") int pageSize);

    /**
     * 免费课程
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/freeCourseList")
    Observable<MyPurchasedCourseBean> freeCourseList(@FieldMap Map<String, String> params,
                                                     @Query("pageNumber") int pageNumber,
                                                     @Query("pageSize") int pageSize);

    /**
     * 结算（提现），结算申请记录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/settlementList")
    Observable<AssetsettlementBean> settlementList(@FieldMap Map<String, String> params,
                                                   @Query("pageNumber") int pageNumber,
                                                   @Query("pageSize") int pageSize);

    /**
     * 获取身份类型
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/jobVo")
    Observable<MyShenfenBean> jobVo(@FieldMap Map<String, String> params,@Query("group") String group);


    /**
     * 主播台数据
     */

    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/anchorConsoleNumber")
    Observable<AnchorDeskConsoleBean> anchorConsoleNumber(@FieldMap Map<String, String> params);

    /**
     * 我的-主播台-申请课程列表
     *一：正在申请、二：申请记录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/anchorConsoleApplyCourse")
    Observable<AnchorDeskConsoleCourseBean> anchorConsoleApplyCourse(@FieldMap Map<String, String> params,
                                                                     @Query("type") int type,
                                                                     @Query("pageNumber") int pageNumber,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 主播台直播课列表
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/anchorConsoleLiveCourse")
    Observable<AnchorLiveCourseBean> anchorLiveCourse(@FieldMap Map<String, String> params,
                                                      @Query("pageNumber") int pageNumber,
                                                      @Query("pageSize") int pageSize);
    /**
     * 我的主播台-课程
     */

    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/anchorConsoleCourse")
    Observable<AnchorDeskCourseLiveBean> anchorConsoleCourse(@FieldMap Map<String, String> params);


    /**
     * 结算（提现），结算，提现申请记录
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/manager/withdrawalList")
    Observable<AssettradecashBean> withdrawalList(@FieldMap Map<String, String> params,
                                                  @Query("pageNumber") int pageNumber,
                                                  @Query("pageSize") int pageSize);

    /**
     * 获取用户资料
     */
    @FormUrlEncoded
    @POST("http://m.service.example/xczh/set/getUserInfo")
    Observable<MyUserInfoBean> getUserInfo(@FieldMap Map<String, String> params, @Query("userId") String userId);

}
