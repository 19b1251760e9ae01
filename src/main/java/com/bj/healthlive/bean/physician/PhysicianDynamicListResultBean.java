/*
 * Paged response holding success and a resultObject whose records list contains
 * PhysicianDynamicBean items, reached through getResultObject().getRecords().
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

public class PhysicianDynamicListResultBean {
    private boolean success;
    private PhysicianDynamicListResultObject resultObject;

    public boolean isSuccess() {
        return success;
    }

    public PhysicianDynamicListResultObject getResultObject() {
        return resultObject;
    }

    public static class PhysicianDynamicListResultObject {
        /**
         * Null until assigned, so check it before iterating.
         */
        private List<PhysicianDynamicBean> records;

        public List<PhysicianDynamicBean> getRecords() {
            return records;
        }
    }
}
