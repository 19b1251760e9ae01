/*
 * Holds a success flag and a list of messages, each with a title, body text, link and creation
 * time stored as strings. The flag and every message field except createTime have setters, so
 * entries can be edited in place after they are built.
 */
package com.bj.healthlive.bean;

import java.util.List;

public class MyMsgBean {
    private boolean success;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String context;
        /**
         * Has no setter, so it keeps the value the object was built with.
         */
        private String createTime;
        private String title;
        private String url;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
