/*
 * Delivery address with contact name, phone, area and street address, which OrderCreateReq carries
 * as the order's address. id and type have getters but no setters, so code here can read them but
 * not change them.
 */
package com.obtador.module_course.data.response;

public class AddressInfoBean {

    private int id;
    private String name;
    private String tel;
    private String area;
    private String address;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }
}
