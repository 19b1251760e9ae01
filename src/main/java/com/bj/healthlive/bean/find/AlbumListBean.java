/*
 * Holds a success flag and a list of entries, each with an id, a directId, a grade name, a
 * subtitle and a course length, all strings. The first four fields have setters, but courseLength
 * has only a getter, so it keeps the value it was built with. The length is text, so totals need
 * parsing first.
 */
package com.bj.healthlive.bean.find;

import java.util.List;

public class AlbumListBean {
    private boolean success;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String id;
        private String directId;
        private String gradeName;
        private String subtitle;
        private String courseLength;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDirectId() {
            return directId;
        }

        public void setDirectId(String directId) {
            this.directId = directId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getCourseLength() {
            return courseLength;
        }
    }
}
