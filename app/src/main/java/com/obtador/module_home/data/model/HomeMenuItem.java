/*
 * Immutable home menu entry holding an int icon, a display label and a flag from the constants
 * below that marks which entry it is.
 */
package com.obtador.module_home.data.model;

public class HomeMenuItem {
    /**
     * 1:听力训练，2:单词记忆，3:每日英语，4:章节练习，5:历年真题，6:星标题库，7.我的错题
     */
    public static final int FLAG_LISTEN_PRACTICE = 1;
    public static final int FLAG_MEMORY_WORDS = 2;
    public static final int FLAG_DAILY_ENGLISH = 3;
    public static final int FLAG_CHAPTER_PRACTICE = 4;
    public static final int FLAG_OVER_YEAR_QUESTION = 5;
    public static final int FLAG_STAR_QUESTION = 6;
    public static final int FLAG_COLLECT_QUESTION = 7;

    private int icon;
    private String label;
    /**
     * Nothing checks the flag, so a value outside 1 to 7 is kept as given.
     */
    private int flag;

    public HomeMenuItem(int icon, String label, int flag) {

        this.icon = icon;
        this.label = label;
        this.flag = flag;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public int getFlag() {
        return flag;
    }
}
