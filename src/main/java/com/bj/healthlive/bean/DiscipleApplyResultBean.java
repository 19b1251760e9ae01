/*
 * Holds a success flag and a result that pairs a message with the applicant details, which are all
 * read-only Strings.
 */
package com.bj.healthlive.bean;

public class DiscipleApplyResultBean {
    private boolean success;
    private ResultData resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ResultData getResultObject() {
        return resultObject;
    }

    public static class DiscipleInfo {
        /**
         * age is a String, so ordering needs parsing: "9".compareTo("10") is positive, putting 9
         * after 10.
         */
        private String age;
        private String education;
        private String educationExperience;
        private String goal;
        private String medicalExperience;
        private String name;
        private String nativePlace;
        /**
         * sex is a String here but an int in ApplyInfoClassBean.ApplyInfoBean, so the two cannot
         * be compared without conversion.
         */
        private String sex;
        private String tel;

        public String getAge() {
            return age;
        }

        public String getEducation() {
            return education;
        }

        public String getEducationExperience() {
            return educationExperience;
        }

        public String getGoal() {
            return goal;
        }

        public String getMedicalExperience() {
            return medicalExperience;
        }

        public String getName() {
            return name;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getSex() {
            return sex;
        }

        public String getTel() {
            return tel;
        }
    }

    public static class ResultData {
        /**
         * Either field may be null independently; nothing here requires both to be present.
         */
        private DiscipleInfo entryInformation;
        private String message;

        public DiscipleInfo getEntryInformation() {
            return entryInformation;
        }

        public String getMessage() {
            return message;
        }
    }
}
