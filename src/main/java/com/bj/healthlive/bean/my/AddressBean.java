/*
 * Mutable address record with a getter and a setter for each String field, so code can fill one in
 * and read it back. province, city and region are ints with setters only, kept apart from the
 * String fields sprovince, scity and sregion; nothing here links the two sets, so a caller
 * changing one must change the other itself.
 */
package com.bj.healthlive.bean.my;

public class AddressBean {
    private String id;
    private String consignee;
    private String tel;
    private String sprovince;
    private String scity;
    private String sregion;
    private String detailaddress;
    /**
     * These three ints have setters but no getters in this class, and they read 0 until set.
     */
    private int province;
    private int city;
    private int region;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getSprovince() {
        return sprovince;
    }

    public void setSprovince(String sprovince) {
        this.sprovince = sprovince;
    }

    public String getScity() {
        return scity;
    }

    public void setScity(String scity) {
        this.scity = scity;
    }

    public String getSregion() {
        return sregion;
    }

    public void setSregion(String sregion) {
        this.sregion = sregion;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    public void setDetailaddress(String detailaddress) {
        this.detailaddress = detailaddress;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setRegion(int region) {
        this.region = region;
    }
}
