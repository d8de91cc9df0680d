/*
 * Holds one response record as plain fields with getters and setters: status values, counts,
 * prices, times, a nested GroupBuyMyInfo and a list of InProgressListBean entries. Nothing is
 * validated or derived. Every getter returns the stored value as is, so ints never set read 0 and
 * object fields read null. Several facts come in two types, such as start_time as a String beside
 * start_expire as an int, and callers pick the one they need.
 */
package com.obtador.lib_common.data.response;

import java.util.List;

public class AssembleInfoBean {

    /**
     * Status values are split by type: announce_status, create_status and add_status are Strings
     * while start_status and fade_create_status are ints, so comparisons must use the matching
     * type.
     */
    private String announce_status;
    private String create_status;
    /**
     * join_number and number are separate counts; nothing here relates one to the other or checks
     * their range.
     */
    private int join_number;
    private int start_status;
    private int number;
    private GroupBuyMyInfo my_info;
    /**
     * Prices are mixed as well: leader_price and now_price are ints while product_price is a
     * String, which must be parsed before any arithmetic with the other two.
     */
    private int leader_price;
    /**
     * Time is held twice: start_time, expire_time and end_time as Strings, and start_expire and
     * end_expire as ints.
     */
    private String start_time;
    private int fade_create_status;
    private String cover_url;
    private String expire_time;
    private int now_price;
    private int id;
    private String product_price;
    private int start_expire;
    private int end_expire;
    private String title;
    private int need_notice;
    private String end_time;
    private String add_status;
    private int is_limit_new;

    /**
     * Has no initializer, so the list stays null until set; code that iterates it must check for
     * null first.
     */
    private List<InProgressListBean> in_progress_list;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCreate_status() {
        return create_status;
    }

    public void setCreate_status(String create_status) {
        this.create_status = create_status;
    }

    public int getNow_price() {
        return now_price;
    }

    public void setNow_price(int now_price) {
        this.now_price = now_price;
    }

    public int getLeader_price() {
        return leader_price;
    }

    public void setLeader_price(int leader_price) {
        this.leader_price = leader_price;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getAnnounce_status() {
        return announce_status;
    }

    public void setAnnounce_status(String announce_status) {
        this.announce_status = announce_status;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_status() {
        return add_status;
    }

    public void setAdd_status(String add_status) {
        this.add_status = add_status;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getNeed_notice() {
        return need_notice;
    }

    public void setNeed_notice(int need_notice) {
        this.need_notice = need_notice;
    }

    public int getStart_status() {
        return start_status;
    }

    public void setStart_status(int start_status) {
        this.start_status = start_status;
    }

    public int getStart_expire() {
        return start_expire;
    }

    public void setStart_expire(int start_expire) {
        this.start_expire = start_expire;
    }

    public int getEnd_expire() {
        return end_expire;
    }

    public void setEnd_expire(int end_expire) {
        this.end_expire = end_expire;
    }

    public GroupBuyMyInfo getMy_info() {
        return my_info;
    }

    public void setMy_info(GroupBuyMyInfo my_info) {
        this.my_info = my_info;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this bean.
     */
    public List<InProgressListBean> getIn_progress_list() {
        return in_progress_list;
    }

    public void setIn_progress_list(List<InProgressListBean> in_progress_list) {
        this.in_progress_list = in_progress_list;
    }


    public int getFade_create_status() {
        return fade_create_status;
    }

    public void setFade_create_status(int fade_create_status) {
        this.fade_create_status = fade_create_status;
    }

    public int getJoin_number() {
        return join_number;
    }

    public void setJoin_number(int join_number) {
        this.join_number = join_number;
    }

    public int getIs_limit_new() {
        return is_limit_new;
    }

    public void setIs_limit_new(int is_limit_new) {
        this.is_limit_new = is_limit_new;
    }
}
