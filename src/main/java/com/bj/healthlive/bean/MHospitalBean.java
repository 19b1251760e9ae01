/*
 * Holds a result flag and one nested record of six string fields: a name, a company, a business
 * licence number with its picture, and a second licence with its picture. The outer object exposes
 * the flag and a wrapper, and the wrapper exposes the record. A reader therefore calls
 * getResultObject() and then getMedicalHospital() to reach any string. There are no setters, so
 * the values can only be read through this class.
 */
package com.bj.healthlive.bean;

public class MHospitalBean {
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
         * Reads as null until filled, so check it before reading its strings.
         */
        private MedicalHospitalBean medicalHospital;

        public MedicalHospitalBean getMedicalHospital() {
            return medicalHospital;
        }

        public static class MedicalHospitalBean {
            private String businessLicenseNo;
            private String businessLicensePicture;
            private String company;
            private String licenseForPharmaceuticalTrading;
            private String licenseForPharmaceuticalTradingPicture;
            private String name;

            public String getBusinessLicenseNo() {
                return businessLicenseNo;
            }

            public String getBusinessLicensePicture() {
                return businessLicensePicture;
            }

            public String getCompany() {
                return company;
            }

            public String getLicenseForPharmaceuticalTrading() {
                return licenseForPharmaceuticalTrading;
            }

            public String getLicenseForPharmaceuticalTradingPicture() {
                return licenseForPharmaceuticalTradingPicture;
            }

            public String getName() {
                return name;
            }
        }
    }
}
