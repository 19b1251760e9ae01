/*
 * Holds a success flag and host details: criticizeCount, fan and focus counts, hospital, lecturer
 * info, recent course and isFours. HostDetailsBean is not Serializable, though its hospital and
 * lecturer parts are.
 */
package com.bj.healthlive.bean;

public class HostInfoBean {
    private boolean success;
    private HostDetailsBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public HostDetailsBean getResultObject() {
        return resultObject;
    }

    public static class HostDetailsBean {
        /**
         * criticizeCount is a String here but an int in ClassDetailsBean.ResultObjectBean, so
         * combining the two needs parsing.
         */
        private String criticizeCount;
        private int fansCount;
        private int focusCount;
        private HospitalBean hospital;
        private int isFours;
        private LecturerInfoBean lecturerInfo;
        private RecentCourseBean recentCourse;

        public String getCriticizeCount() {
            return criticizeCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFocusCount() {
            return focusCount;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public int getIsFours() {
            return isFours;
        }

        public LecturerInfoBean getLecturerInfo() {
            return lecturerInfo;
        }

        public RecentCourseBean getRecentCourse() {
            return recentCourse;
        }
    }
}
