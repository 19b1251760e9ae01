/*
 * Result bean whose resultObject bundles one status string, a list of plain strings, one
 * PhysicianInheritBean for settings and four lists of PhysicianInheritBean entries, each a public
 * field filled directly.
 */
package com.bj.healthlive.bean.result;

import com.bj.healthlive.bean.base.BaseResultBean;
import com.bj.healthlive.bean.physician.PhysicianInheritBean;

import java.util.List;

public class PhysicianInheritResultBean extends BaseResultBean {
    public PhysicianInheritDataBean resultObject;

    public static class PhysicianInheritDataBean {
        public String onlineApprenticeStatus;
        public List<String> apprentices;
        public List<PhysicianInheritBean> apprenticeCourses;
        public PhysicianInheritBean settings;
        public List<PhysicianInheritBean> treatments;
        public List<PhysicianInheritBean> questions;
        public List<PhysicianInheritBean> regulations;
    }
}
