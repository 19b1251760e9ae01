/*
 * Holds a success flag, an int code, an error message, and a result with a commentCode and a list
 * of comment items. Each item carries its text, creation time, a label string, a star level, a
 * praise count, two booleans (isBuy and isPraise), its author as OnlineUserBean, and a list of
 * ReplyBean replies. Each reply has its own text and author. Reaching a reply takes
 * getResultObject().getItems(), then getReply() on an item.
 */
package com.bj.healthlive.bean.comment;

import java.util.List;

public class CommentListBean {
    private boolean success;
    private int code;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private int commentCode;
        private List<ItemsBean> items;

        public int getCommentCode() {
            return commentCode;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String id;
            private String content;
            private String createTime;
            private String criticizeLable;
            private int starLevel;
            /**
             * praiseSum and isPraise are the only item fields with setters, so both can be updated
             * in place without rebuilding the item. For example, the count can go from 3 to 4
             * while isPraise is set to true.
             */
            private int praiseSum;
            /**
             * Because the fields are named isBuy and isPraise, their getters come out as isIsBuy()
             * and isIsPraise(). Renaming the fields changes those accessor names.
             */
            private boolean isBuy;
            private boolean isPraise;
            private OnlineUserBean onlineUser;
            private List<ReplyBean> reply;

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCriticizeLable() {
                return criticizeLable;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public int getPraiseSum() {
                return praiseSum;
            }

            public void setPraiseSum(int praiseSum) {
                this.praiseSum = praiseSum;
            }

            public boolean isIsBuy() {
                return isBuy;
            }

            public boolean isIsPraise() {
                return isPraise;
            }

            public void setIsPraise(boolean isPraise) {
                this.isPraise = isPraise;
            }

            public OnlineUserBean getOnlineUser() {
                return onlineUser;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            public static class OnlineUserBean {
                private String name;
                private String loginName;
                private String smallHeadPhoto;

                public String getName() {
                    return name;
                }

                public String getLoginName() {
                    return loginName;
                }

                public String getSmallHeadPhoto() {
                    return smallHeadPhoto;
                }
            }

            /**
             * Reuses OnlineUserBean for the replier, so reply authors and comment authors expose
             * the same three fields.
             */
            public static class ReplyBean {
                private String replyContent;
                private OnlineUserBean onlineUser;

                public String getReplyContent() {
                    return replyContent;
                }

                public OnlineUserBean getOnlineUser() {
                    return onlineUser;
                }
            }
        }
    }
}
