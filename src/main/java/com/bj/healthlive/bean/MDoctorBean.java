/*
 * Holds a success flag over two nested levels ending in a record with cardNum, name and two
 * certificate Strings; all fields are read-only.
 */
package com.bj.healthlive.bean;

public class MDoctorBean {
    private boolean success;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private MedicalDoctorBean medicalDoctor;

        /**
         * Reaching the record takes getResultObject().getMedicalDoctor(), and either call returns
         * null when that level was not filled, so check each step.
         */
        public MedicalDoctorBean getMedicalDoctor() {
            return medicalDoctor;
        }

        public static class MedicalDoctorBean {
            private String cardNum;
            private String name;
            private String professionalCertificate;
            private String qualificationCertificate;

            public String getCardNum() {
                return cardNum;
            }

            public String getName() {
                return name;
            }

            public String getProfessionalCertificate() {
                return professionalCertificate;
            }

            public String getQualificationCertificate() {
                return qualificationCertificate;
            }
        }
    }
}
