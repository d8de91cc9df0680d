/*
 * A topic made of its lead FirstBean and the ListBean entries under it.
 */
package com.obtador.module_home.data.response;

import java.util.List;

public class TopicBean {

    private FirstBean first;
    private List<ListBean> list;

    public FirstBean getFirst() {
        return first;
    }

    public List<ListBean> getList() {
        return list;
    }
}
