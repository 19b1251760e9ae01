package com.bj.healthlive.bean.physician;

import java.util.List;

public class PhysicianYuyueBean {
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
        private String apprenticeId;
        private String name;
        private String tel;
        private List<TreatmentsBean> treatments;

        public String getApprenticeId() {
            return apprenticeId;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public List<TreatmentsBean> getTreatments() {
            return treatments;
        }

        public static class TreatmentsBean {
            private int id;
            private String dateText;

            public int getId() {
                return id;
            }

            public String getDateText() {
                return dateText;
            }
        }
    }
}
