/*
 * Introduction response: success, errorMessage and a result with description, workTime and a
 * nested hospital holding name, tel and detailed address.
 */
package com.bj.healthlive.bean.physician;

public class PhysicianIntroduceBean {
    private boolean success;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    /**
     * success and errorMessage have setters so a result can be built or marked locally;
     * errorMessage has no getter in this class.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String description;
        private String workTime;
        private HospitalBean hospital;

        public String getDescription() {
            return description;
        }

        public String getWorkTime() {
            return workTime;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        /**
         * Nested hospital; getHospital returns null until it is assigned, so check it before
         * reading name, tel or detailedAddress.
         */
        public static class HospitalBean {
            private String name;
            private String tel;
            private String detailedAddress;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }
        }
    }
}
