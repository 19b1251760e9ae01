/*
 * Read-only, Serializable set of five Strings: city, detailed address, name, province and tel. No
 * serialVersionUID is declared, so changing the fields changes the derived ID and breaks earlier
 * serialized copies.
 */
package com.bj.healthlive.bean;

import java.io.Serializable;

public class HospitalBean implements Serializable {
    private String city;
    private String detailedAddress;
    private String name;
    private String province;
    private String tel;

    public String getCity() {
        return city;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getTel() {
        return tel;
    }
}
