/*
 * Holds the addresses of one movie at four resolutions, read from JSON keys named after each
 * resolution. The fields begin with an underscore because a Java name cannot start with a digit,
 * and the annotation maps each one to its key. Any address is null when its key is absent from the
 * JSON.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamUrl {

    /**
     * Maps the key "480p"; the names of the getter and setter keep the leading underscore of the
     * field, as in get_480p.
     */
    @SerializedName("480p")
    @Expose
    public String _480p;
    @SerializedName("720p")
    @Expose
    public String _720p;
    @SerializedName("1080p")
    @Expose
    public String _1080p;
    @SerializedName("4k")
    @Expose
    public String _4k;

    /**
     * Gson does not call this constructor, because the class has no no-argument constructor. The
     * arguments go from the lowest resolution to the highest.
     */
    public StreamUrl(String _480p, String _720p, String _1080p, String _4k) {
        this._480p = _480p;
        this._720p = _720p;
        this._1080p = _1080p;
        this._4k = _4k;
    }

    public String get_1080p() {
        return _1080p;
    }

    public String get_480p() {
        return _480p;
    }

    public String get_4k() {
        return _4k;
    }

    public String get_720p() {
        return _720p;
    }

    public void set_1080p(String _1080p) {
        this._1080p = _1080p;
    }

    public void set_480p(String _480p) {
        this._480p = _480p;
    }

    public void set_4k(String _4k) {
        this._4k = _4k;
    }

    public void set_720p(String _720p) {
        this._720p = _720p;
    }
}
