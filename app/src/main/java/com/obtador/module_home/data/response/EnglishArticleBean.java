/*
 * Represents one listening article: an id, a name, a training type, audio and HTML strings, and a
 * count stored as a string, all read-only. It also has a playing flag, and as a MultiItemEntity it
 * reports a fixed item type so a multi-type list can pick its layout.
 */
package com.obtador.module_home.data.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EnglishArticleBean implements MultiItemEntity {

    private int id;
    private String name;
    private int training_type;
    private String audio_url;
    private String listen_html;
    /**
     * fade_num is a String, so callers must parse it before using it as a number.
     */
    private String fade_num;
    /**
     * playing is the only field with a setter, so it is the one value that changes after the
     * object is filled.
     */
    private boolean playing;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTraining_type() {
        return training_type;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getListen_html() {
        return listen_html;
    }

    public String getFade_num() {
        return fade_num;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public int getItemType() {
        // Matches TYPE_LEVEL2 of the list adapters, under an EnglishListLevel1 heading or on its own.
        return 2;
    }
}
