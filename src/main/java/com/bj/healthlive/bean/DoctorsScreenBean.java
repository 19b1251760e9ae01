/*
 * Holds a result status (success flag, code and error text) beside one DoctorsTypesList, which
 * groups three lists of DoctorsType entries: sort types, doctor types and departments. No method
 * checks or changes anything. Each getter returns the stored reference and each setter replaces
 * it, so a list taken from a getter and then changed is also changed inside the bean.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class DoctorsScreenBean {

    private String errorMessage;
    private String code;
    /**
     * Null until setResultObject is called, so a reader must check it before reaching the nested
     * lists.
     */
    private DoctorsScreenBean.DoctorsTypesList resultObject;
    private boolean success;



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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DoctorsScreenBean.DoctorsTypesList getResultObject() {
        return resultObject;
    }

    public void setResultObject(DoctorsScreenBean.DoctorsTypesList resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * This class is not static, so an instance needs an enclosing bean, for example outer.new
     * DoctorsTypesList().
     */
    public class DoctorsTypesList{

        private ArrayList<DoctorsType> sortTypes;
        private ArrayList<DoctorsType> doctorTypes;
        private ArrayList<DoctorsType> departments;

        public ArrayList<DoctorsType> getSortTypes() {
            return sortTypes;
        }

        public void setSortTypes(ArrayList<DoctorsType> sortTypes) {
            this.sortTypes = sortTypes;
        }

        public ArrayList<DoctorsType> getDoctorTypes() {
            return doctorTypes;
        }

        public void setDoctorTypes(ArrayList<DoctorsType> doctorTypes) {
            this.doctorTypes = doctorTypes;
        }

        public ArrayList<DoctorsType> getDepartments() {
            return departments;
        }

        public void setDepartments(ArrayList<DoctorsType> departments) {
            this.departments = departments;
        }
    }
}
