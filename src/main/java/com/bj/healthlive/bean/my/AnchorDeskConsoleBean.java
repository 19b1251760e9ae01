/*
 * Holds a success flag, an error message, a code and a nested ResultObjectBean of counters and
 * amounts. Each setter stores its value and each getter returns it unchanged, with no checks or
 * conversion. Primitive fields read 0 or false until set, and reference fields read null.
 */
package com.bj.healthlive.bean.my;

import java.io.Serializable;

/**
 * Unlike its nested ResultObjectBean, this class does not implement Serializable, so writing an
 * instance with ObjectOutputStream throws NotSerializableException.
 */
public class AnchorDeskConsoleBean {

    private boolean success;
    private String errorMessage;
    private ResultObjectBean resultObject;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The field is a String but is returned as Object, so callers need a cast or toString() to use
     * it as text. setCode and getCode have the same String-in, Object-out pair.
     */
    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public void setResultObject(ResultObjectBean resultObject) {
        this.resultObject = resultObject;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Serializable with no serialVersionUID, so the runtime derives one from the class shape.
     * medicalDoctor must hold a serializable value or null for serialization to succeed.
     */
    public static class ResultObjectBean implements Serializable{

        private int hostPermissions;
        private Object medicalDoctor;
        private int collegeNumber;
        private String rmbNumber;
        /**
         * Boxed, so it can be null, and unboxing getXmbNumber() into a double then throws
         * NullPointerException.
         */
        private Double xmbNumber;
        //课程数量
        private int courseNumber;


        public Double getXmbNumber() {
            return xmbNumber;
        }

        public void setXmbNumber(Double xmbNumber) {
            this.xmbNumber = xmbNumber;
        }



        public int getCourseNumber() {
            return courseNumber;
        }

        public void setCourseNumber(int courseNumber) {
            this.courseNumber = courseNumber;
        }

        public void setCollegeNumber(int collegeNumber) {
            this.collegeNumber = collegeNumber;
        }


        public int getCollegeNumber() {
            return collegeNumber;
        }

        public String getRmbNumber() {
            return rmbNumber;
        }

        public void setRmbNumber(String rmbNumber) {
            this.rmbNumber = rmbNumber;
        }

        public int getHostPermissions() {
            return hostPermissions;
        }

        public void setHostPermissions(int hostPermissions) {
            this.hostPermissions = hostPermissions;
        }

        public Object getMedicalDoctor() {
            return medicalDoctor;
        }

        public void setMedicalDoctor(Object medicalDoctor) {
            this.medicalDoctor = medicalDoctor;
        }
    }
}
