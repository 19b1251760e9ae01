/*
 * Update-check response: success and a result with two flags, a describe text, a downUrl and a
 * filename.
 */
package com.bj.healthlive.bean.my;

public class VersionUpdateBean {
    private boolean success;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        /**
         * Both flags read false when unset; isUpdate is read with isIsUpdate and isMustUpdate with
         * getIsMustUpdate.
         */
        private boolean isUpdate;
        private boolean isMustUpdate;
        private String describe;
        private String downUrl;
        private String filename;

        public boolean isIsUpdate() {
            return isUpdate;
        }

        public boolean getIsMustUpdate() {
            return isMustUpdate;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public String getFilename() {
            return filename;
        }
    }
}
