/*
 * Holds one address entry for a request, written only through setters. With no getters, the values
 * can only be read back by reflection. A string left unset stays null, and type stays 0.
 */
package com.obtador.module_mine.data.request;

public class NewAddressReq {

    private String id;
    private String name;
    private String tel;
    private String area;
    private String areacode;
    private String address;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(int type) {
        this.type = type;
    }
}
