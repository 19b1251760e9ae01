/*
 * Region tree response, with provinces holding cities and cities holding districts by name, that
 * can be passed through Android Parcels. writeToParcel writes success as a byte, then
 * errorMessage, then the list as a Serializable, and the Parcel constructor reads the same three
 * in the same order. CREATOR calls that constructor when an instance is rebuilt from a Parcel, so
 * any new field must be added to both methods in the same position.
 */
package com.bj.healthlive.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyProvinceBean implements Parcelable {
    private boolean success;
    private String errorMessage;
    private List<ResultObjectBean> resultObject;

    public MyProvinceBean() {
    }

    @SuppressWarnings("unchecked")
    protected MyProvinceBean(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        success = in.readByte() != 0;
        errorMessage = in.readString();
        // readSerializable returns Serializable, hence the unchecked cast; a null written for an
        // absent list reads back as null.
        resultObject = (List<ResultObjectBean>) in.readSerializable();
    }

    public static final Creator<MyProvinceBean> CREATOR = new Creator<MyProvinceBean>() {
        @Override
        public MyProvinceBean createFromParcel(Parcel in) {
            return new MyProvinceBean(in);
        }

        @Override
        public MyProvinceBean[] newArray(int size) {
            return new MyProvinceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(errorMessage);
        // Copied into an ArrayList because writeSerializable takes a Serializable and List does
        // not extend it; writing null keeps an absent list absent.
        dest.writeSerializable(resultObject == null ? null : new ArrayList<>(resultObject));
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * Each nested level implements Serializable because the whole province, city and district
     * graph is serialized along with the list.
     */
    public static class ResultObjectBean implements Serializable {
        private String pname;
        private List<CityListBean> cityList;

        public String getPname() {
            return pname;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public static class CityListBean implements Serializable {
            private String cname;
            private List<DisListBean> disList;

            public String getCname() {
                return cname;
            }

            public List<DisListBean> getDisList() {
                return disList;
            }

            public static class DisListBean implements Serializable {
                private String dname;

                public String getDname() {
                    return dname;
                }
            }
        }
    }
}
