/*
 * Holds a success flag and a list of account entries. Each entry has an int id and strings for
 * acctName, acctPan, bankName and tel. The id is a primitive int, so an entry with no id reads as
 * 0 and cannot be told apart from a real 0.
 */
package com.bj.healthlive.bean;

import java.util.List;

public class UserBankListBean {
    private boolean success;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String acctName;
        private String acctPan;
        private String bankName;
        private int id;
        private String tel;

        public String getAcctName() {
            return acctName;
        }

        public String getAcctPan() {
            return acctPan;
        }

        public String getBankName() {
            return bankName;
        }

        public int getId() {
            return id;
        }

        public String getTel() {
            return tel;
        }
    }
}
