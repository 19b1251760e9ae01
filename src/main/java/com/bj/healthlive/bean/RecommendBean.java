/*
 * Holds a success flag and a result with two InformationBean items, named banner and project, plus
 * a list of DoctorInfo entries. DoctorInfo is declared beside ResultObjectBean rather than inside
 * it, so it is referenced as RecommendBean.DoctorInfo. All fields are read-only here and read as
 * null when unset.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class RecommendBean {
    private boolean success;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private InformationBean banner;
        private InformationBean project;
        private ArrayList<DoctorInfo> doctorList;

        public InformationBean getBanner() {
            return banner;
        }

        public InformationBean getProject() {
            return project;
        }

        public ArrayList<DoctorInfo> getDoctorList() {
            return doctorList;
        }
    }

    public static class DoctorInfo {
        /**
         * doctorId and userId are separate strings; nothing here links one to the other.
         */
        private String doctorId;
        private String headPortrait;
        private String name;
        private String type;
        private String userId;

        public String getDoctorId() {
            return doctorId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}
