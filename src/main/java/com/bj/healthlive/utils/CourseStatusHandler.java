/*
 * Decides which screen to open for a course returned by the server, and opens it through
 * ActivityNavigator. handleStatus must run first, because it copies the result object into the
 * course field that getCourseId and reopenCourse read later. A paid course that is not
 * picture-text and whose learning flag is 0 is not opened. In that case handleStatus returns 1, so
 * the caller can show its deleted-course dialog and later call reopenCourse to route the same
 * course through openCourse.
 */
package com.bj.healthlive.utils;

import android.app.Activity;

import com.bj.healthlive.bean.CourseStatusBean;

/**
 * 磨课端课程工具打开页面方法工具类
 */

public class CourseStatusHandler {

    private CourseStatusBean statusBean;
    private Activity activity;
    private CourseStatusBean.CourseBean course;

    public CourseStatusHandler(CourseStatusBean bean, Activity activity) {
        statusBean = bean;
        this.activity = activity;
    }

    // 获取id
    public String getCourseId() {
        // Reads the field set by handleStatus, so it depends on handleStatus having run first.
        return course.getId();
    }

    /**
     * 0：已处理，1：购买了已删除商品弹框
     *
     * @return 0：已处理，1：购买了已删除商品弹框
     */
    public int handleStatus() {
        int status = 0;

        // A null bean returns 0 without opening anything and leaves course unset.
        if (statusBean == null) {
            return status;
        }

        course = statusBean.getResultObject();

        LogUtils.log("------" + "id=" + course.getId()
                + "watchstate=" + course.getWatchState()
                + "type=" + course.getType()
                + "getLineState=" + course.getLineState()
                + "learning=" + course.getLearning()
                + "currentPrice=" + course.getCurrentPrice()
                + "collection=" + course.isCollection());

        String id = course.getId();
        int price = course.getWatchState(); // 价格不为零为收费
        int type = course.getType(); // 类型
        int learnState = course.getLearning(); // 是否学习可以

        // A watchState of 0 opens the details page directly; any other value goes through the type
        // and learning checks below.
        if (price == 0) {
            // 免费 进入详情页
            ActivityNavigator.openCourseDetails(activity, id);
        } else {
            // 收费 需要检验票据
            if (type == 4) {
                // 图文类型
                openCourse(course);
            } else {
                // 其他
                if (learnState == 0) {
                    // 弹框课程已删除
                    status = 1;
                } else {
                    openCourse(course);
                }
            }
        }

        // Stays 0 on every branch except the deleted-course case.
        return status;
    }

    // 重新打开课程
    public void reopenCourse() {
        if (course != null) {
            openCourse(course);
        }
    }

    private void openCourse(CourseStatusBean.CourseBean course) {
        String courseId = course.getId();
        boolean collection = course.isCollection();
        int type = course.getType();
        int lineState = course.getLineState();
        double currentPrice = course.getCurrentPrice();

        // A positive currentPrice opens either live watching (type 3 with lineState 1) or the
        // details page. Otherwise collection, then type and lineState, choose among the special,
        // details, live and video player screens.
        if (currentPrice > 0) {
            // 加入了购物车的要支付
            // 判断类型 直播还是精讲，直播过了就是回放
            if (type == 3) {
                // 直播
                // 是否结束
                if (lineState == 1) {
                    //直播中
                    ActivityNavigator.openPcWatchLive(activity, courseId, Integer.parseInt(course.getLiveSourceType()));
                } else {
                    // 精讲
                    ActivityNavigator.openCourseDetails(activity, courseId);
                }
            } else {
                ActivityNavigator.openCourseDetails(activity, courseId);
            }
        } else {

            //已经购买了的就进
            if (collection) {
                // Collection is checked before type, so a collected course opens the special page
                // whatever its type.
                ActivityNavigator.openSpecial(activity, courseId);
            } else {
                if (type == 4) {
                    //纯图文
                    ActivityNavigator.openCourseDetails(activity, courseId);
                } else if (type == 3) {
                    //直播,判断　lineState
                    if (lineState == 1) {
                        //直播中
                        ActivityNavigator.openPcWatchLive(activity, courseId, Integer.parseInt(course.getLiveSourceType()));
                    } else {
                        //精讲
                        ActivityNavigator.openVideoPlayer(activity, courseId, collection);
                    }
                } else {
                    //精讲
                    ActivityNavigator.openVideoPlayer(activity, courseId, collection);
                }
            }
        }
    }
}
