/*
 * Home-page response: success, errorMessage and a resultObject holding counts, a permission value
 * and a nested user. Callers go through resultObject and then getUser to reach the user's id,
 * names and head photo.
 */
package com.bj.healthlive.bean.my;

public class MyHomeBean {
    private boolean success;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        /**
         * Kept as a String while the other counts are ints, so it is shown or parsed as text.
         */
        private String xmbCount;
        private int courseCount;
        private int focusCount;
        private int fansCount;
        /**
         * An int that reads 0 when unset; this class gives its values no meaning.
         */
        private int hostPermissions;
        private UserBean user;

        public String getXmbCount() {
            return xmbCount;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getFocusCount() {
            return focusCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getHostPermissions() {
            return hostPermissions;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Nested user summary; getUser returns null until it is assigned, so check it before use.
         */
        public static class UserBean {
            private String userId;
            private String loginName;
            private String name;
            private String smallHeadPhoto;

            public String getUserId() {
                return userId;
            }

            public String getLoginName() {
                return loginName;
            }

            public String getName() {
                return name;
            }

            public String getSmallHeadPhoto() {
                return smallHeadPhoto;
            }
        }
    }
}
