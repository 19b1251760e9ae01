/*
 * Address list response: success, errorMessage and entries that each hold a consignee, a phone,
 * three region names and a detailed address.
 */
package com.bj.healthlive.bean.my;

import java.util.List;

public class MyUserAddressBean {
    private boolean success;
    private String errorMessage;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * The region parts are separate Strings named provinces, city and county, unlike AddressBean's
     * sprovince, scity and sregion, so moving data between the two types needs explicit mapping.
     */
    public static class ResultObjectBean {
        private String id;
        private String consignee;
        private String phone;
        private String provinces;
        private String city;
        private String county;
        private String detailedAddress;
        /**
         * An int that reads 0 when unset, and the only field with a setter, so callers can change
         * it on an entry they already hold without rebuilding it.
         */
        private int isAcquiescence;

        public String getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinces() {
            return provinces;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public int getIsAcquiescence() {
            return isAcquiescence;
        }

        public void setIsAcquiescence(int isAcquiescence) {
            this.isAcquiescence = isAcquiescence;
        }
    }
}
