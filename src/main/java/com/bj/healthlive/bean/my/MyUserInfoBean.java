/*
 * User-info response: success, an int code and a result holding id, name, head photo, email, info,
 * region names, occupation fields and sex.
 */
package com.bj.healthlive.bean.my;

public class MyUserInfoBean {
    private boolean success;
    private int code;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    /**
     * Only sex can be changed here; every other field is read-only.
     */
    public static class ResultObjectBean {
        private String id;
        private String name;
        private String smallHeadPhoto;
        private String email;
        private String info;
        private String provinceName;
        private String cityName;
        private String countyName;
        /**
         * Three occupation Strings, occupationText, occupationOther and occupation, are read
         * separately; this class does not combine them.
         */
        private String occupationText;
        private String occupationOther;
        private String occupation;
        /**
         * An int that reads 0 when unset, with a setter so a caller can change it on a result it
         * already holds.
         */
        private int sex;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSmallHeadPhoto() {
            return smallHeadPhoto;
        }

        public String getEmail() {
            return email;
        }

        public String getInfo() {
            return info;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getOccupationText() {
            return occupationText;
        }

        public String getOccupationOther() {
            return occupationOther;
        }

        public String getOccupation() {
            return occupation;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
