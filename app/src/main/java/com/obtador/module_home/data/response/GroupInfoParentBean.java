/*
 * Wrapper around one list of GoupInfoBean entries, null until it is set or parsed.
 */
package com.obtador.module_home.data.response;

import java.util.List;

public class GroupInfoParentBean {
    private List<GoupInfoBean> list;

    public List<GoupInfoBean> getList() {
        return list;
    }

    public void setList(List<GoupInfoBean> list) {
        this.list = list;
    }
}
