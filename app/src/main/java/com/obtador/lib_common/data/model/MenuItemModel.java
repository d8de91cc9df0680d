/*
 * Flat model for one list row, exposed to the adapter library through MultiItemEntity: getItemType
 * returns the type field so the adapter can choose a layout per row. Each constructor fills a
 * different subset of fields for one kind of row and leaves the rest at Java defaults: 0, false or
 * null. Only the second constructor sets type; every other one keeps TYPE_DEFAULT.
 */
package com.obtador.lib_common.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MenuItemModel implements MultiItemEntity{

    private int position;
    private int icon;
    private String title;
    private String content;
    private boolean isArrow;
    private boolean showNewVersion;              // 显示新版本更新
    private int contentColor;                   // 内容文字颜色
    private int titleColor;                     // 标题字体颜色
    /**
     * Initialized here so that rows built by the five constructors without a type parameter still
     * report 1 from getItemType.
     */
    private int type = TYPE_DEFAULT;            // item类型
    private String headUrl;                       // 头像地址
    private boolean isNightModel;               // 是否开启夜间模式


    /**
     * The shown constructors yield 1 by default; only the second constructor can give any other
     * value, such as TYPE_SWITCH.
     */
    public final static int TYPE_DEFAULT = 1;
    public final static int TYPE_SWITCH = 2;

    public MenuItemModel(int position, int icon, String title, String content, boolean isArrow) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.isArrow = isArrow;

    }

    /**
     * Switch-style row. Instead of an icon and content it carries the night-mode flag, so icon
     * stays 0, content stays null and isArrow stays false.
     */
    public MenuItemModel(int type, int position, String title, boolean isNightModel) {
        this.type = type;
        this.position = position;
        this.title = title;
        this.isNightModel = isNightModel;
    }

    public MenuItemModel(int position, int icon, String title, String content, int contentColor, boolean isArrow) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.isArrow = isArrow;
        this.contentColor = contentColor;
    }

    /**
     * Differs from the previous constructor only in where the int sits. Here it follows title and
     * sets titleColor; there it follows content and sets contentColor. For example, (1, icon, "A",
     * color, "B", true) colors the title "A".
     */
    public MenuItemModel(int position, int icon, String title, int titleColor, String content, boolean isArrow) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.isArrow = isArrow;
        this.titleColor = titleColor;
    }

    /**
     * The third-from-last argument chooses the overload: a boolean sets showNewVersion, while a
     * String, in the next constructor, sets headUrl.
     */
    public MenuItemModel(int position, int icon, String title, String content, boolean showNewVersion, boolean isArrow) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.isArrow = isArrow;
        this.showNewVersion = showNewVersion;
    }

    public MenuItemModel(int position, int icon, String title, String content, String headUrl, boolean isArrow) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.isArrow = isArrow;
        this.headUrl = headUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isArrow() {
        return isArrow;
    }

    /**
     * Stays 0 unless the contentColor constructor set it. The same holds for getTitleColor with
     * the titleColor constructor.
     */
    public int getContentColor() {
        return contentColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public boolean isShowNewVersion() {
        return showNewVersion;
    }

    public void setShowNewVersion(boolean showNewVersion) {
        this.showNewVersion = showNewVersion;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public boolean isNightModel() {
        return isNightModel;
    }

    /**
     * Lets a switch row's flag change without building a new row.
     */
    public void setNightModel(boolean nightModel) {
        isNightModel = nightModel;
    }
}
