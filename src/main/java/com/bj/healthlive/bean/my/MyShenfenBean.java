/*
 * Parcelable holder for a list of id and value pairs. writeToParcel writes the list as one
 * Serializable and the Parcel constructor reads it back, with CREATOR calling that constructor to
 * rebuild an instance.
 */
package com.bj.healthlive.bean.my;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyShenfenBean implements Parcelable {
    private List<ResultObjectBean> resultObject;

    public MyShenfenBean() {
    }

    @SuppressWarnings("unchecked")
    protected MyShenfenBean(Parcel in) {
        // The unchecked cast is needed because readSerializable returns Serializable; a written
        // null reads back as null.
        resultObject = (List<ResultObjectBean>) in.readSerializable();
    }

    public static final Creator<MyShenfenBean> CREATOR = new Creator<MyShenfenBean>() {
        @Override
        public MyShenfenBean createFromParcel(Parcel in) {
            return new MyShenfenBean(in);
        }

        @Override
        public MyShenfenBean[] newArray(int size) {
            return new MyShenfenBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Copied into an ArrayList since writeSerializable needs a Serializable type;
        // ResultObjectBean implements Serializable so that the entries can be written as well.
        dest.writeSerializable(resultObject == null ? null : new ArrayList<>(resultObject));
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean implements Serializable {
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
