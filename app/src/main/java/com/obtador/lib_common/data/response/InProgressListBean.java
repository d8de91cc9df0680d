/*
 * Holds one in-progress entry: a LeaderInfoBean, a remaining count, an end_expire int and an
 * active id, exposed through plain getters and setters with no logic.
 */
package com.obtador.lib_common.data.response;

public class InProgressListBean {

    /**
     * Stays null until set, so callers reading the leader's details must check it first; the int
     * fields read 0 when unset.
     */
    private LeaderInfoBean leader_info;
    private int remain_count;
    private int end_expire;
    private int product_assemble_active_id;

    public LeaderInfoBean getLeader_info() {
        return leader_info;
    }

    public void setLeader_info(LeaderInfoBean leader_info) {
        this.leader_info = leader_info;
    }

    public int getRemain_count() {
        return remain_count;
    }

    public void setRemain_count(int remain_count) {
        this.remain_count = remain_count;
    }

    public int getEnd_expire() {
        return end_expire;
    }

    public void setEnd_expire(int end_expire) {
        this.end_expire = end_expire;
    }

    public int getProduct_assemble_active_id() {
        return product_assemble_active_id;
    }

    public void setProduct_assemble_active_id(int product_assemble_active_id) {
        this.product_assemble_active_id = product_assemble_active_id;
    }
}
