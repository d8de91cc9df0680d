/*
 * Wraps a function list as one row item so FunctionAdapter5 can bind all five entries into a
 * single card.
 */
package com.obtador.module_home.ui.main_recommend;

import com.obtador.module_home.data.response.FunctionBean;

import java.util.List;

public class Function5Model {
    private List<FunctionBean> beans;

    public Function5Model(List<FunctionBean> beans) {
        this.beans = beans;
    }

    public List<FunctionBean> getBeans() {
        return beans;
    }
}
