/*
 * Serializable bundle of group-buy order parameters. buyType picks the purchase mode, and the id
 * and count fields apply to joining or starting a group, as their notes say.
 */
package com.obtador.lib_common.data.model;

import java.io.Serializable;

public class GroupBuyOrderBean implements Serializable {

    /**
     * Selects which of the following fields are meaningful; the others keep whatever value the
     * caller passed.
     */
    public int buyType;               // 购买类型
    public int productAssembleId;     // 参与拼团专有：ID
    public int groupNum;              // 发起拼团专有：拼团数量
    public int assembleActiveId;      // 发起拼团专有：拼团活动ID
    public String description = "应付：";       // 商品描述信息

    public GroupBuyOrderBean(int buyType, int productAssembleId, int groupNum, int assembleActiveId, String description) {
        this.buyType = buyType;
        this.productAssembleId = productAssembleId;
        this.groupNum = groupNum;
        this.assembleActiveId = assembleActiveId;
        this.description = description;
    }
}
