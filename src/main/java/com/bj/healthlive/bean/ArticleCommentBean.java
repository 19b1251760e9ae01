/*
 * Holds a success flag and a list of comments, each with its author, text, creation time, praise
 * count, praised flag and an optional nested reply.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class ArticleCommentBean {
    private boolean success;
    private ArrayList<CommentsListBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<CommentsListBean> getResultObject() {
        return resultObject;
    }

    public static class Author {
        private String id;
        private String name;
        private String smallHeadPhoto;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSmallHeadPhoto() {
            return smallHeadPhoto;
        }
    }

    /**
     * A comment's reply is itself a CommentsListBean, so replies can nest to any depth; code
     * walking them should stop when getReply() returns null.
     */
    public static class CommentsListBean {
        private Author author;
        private String content;
        private String createTime;
        private String id;
        /**
         * praiseCnt is a String, so adding one needs parsing, e.g. Integer.parseInt("4") + 1 = 5,
         * then String.valueOf to store it back.
         */
        private String praiseCnt;
        private boolean praised;
        private CommentsListBean reply;

        public Author getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getPraiseCnt() {
            return praiseCnt;
        }

        /**
         * praiseCnt and praised are the only mutable fields here, and nothing ties the count to
         * the flag, so each must be set separately.
         */
        public void setPraiseCnt(String praiseCnt) {
            this.praiseCnt = praiseCnt;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public CommentsListBean getReply() {
            return reply;
        }
    }
}
