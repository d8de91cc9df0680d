/*
 * Models one row of a settings-style list as an abstract base class with three final nested
 * subclasses. Each subclass constructor sets the shared position, title and icon directly. The
 * subclass chosen decides what appears on the right of the row: nothing, a content string, or a
 * content string with a color. The base has no type field, so the kind of row is known only from
 * its runtime class.
 */
package com.obtador.lib_common.data.model;

/**
 * 列表item
 * <p>
 * 第一种：无内容无箭头
 * 第二种：内容无箭头
 * 第三种：内容有箭头
 */
public abstract class MenuItem {

    /**
     * Package-private so the nested subclass constructors can assign these fields directly; the
     * base class has no constructor of its own that sets them.
     */
    int position;
    String title;
    int icon;

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * 无内容
     * 右侧无展示内容
     * 右侧无箭头
     */
    public final static class NoContentArrow extends MenuItem {

        public NoContentArrow(int position, int icon, String title) {
            this.position = position;
            this.title = title;
            this.icon = icon;
        }
    }

    /**
     * 右侧有内容，无箭头
     */
    public final static class ContentArrow extends MenuItem {

        private String content;

        public ContentArrow(int position, int icon, String title, String content) {
            this.position = position;
            this.title = title;
            this.icon = icon;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        /**
         * Only this subclass has a content setter, so its text can change after the row is built.
         * ContentColorArrow's content is fixed once constructed.
         */
        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * 右侧有椭圆彩色标签图标和白色展示字体
     * 右侧有箭头
     */
    public final static class ContentColorArrow extends MenuItem {

        private String content;
        /**
         * Color stored as an int and returned unchanged by getContentColor.
         */
        private int contentColor;

        public ContentColorArrow(int position, int icon, String title, String content, int contentColor) {
            this.position = position;
            this.title = title;
            this.icon = icon;
            this.content = content;
            this.contentColor = contentColor;
        }

        public String getContent() {
            return content;
        }

        public int getContentColor() {
            return contentColor;
        }
    }
}
