/*
 * Holds the descriptive part of a series reply, filled by Gson from the keys in @SerializedName or
 * built by hand through the fifteen-argument constructor. It only stores and returns values: there
 * are no setters, though the fields are public. Because there is no no-argument constructor, Gson
 * creates instances without running any constructor and sets the fields directly.
 */
package com.britetro.nexatv.data.model.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Info {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("icon")
    @Expose
    public String icon;
    @SerializedName("catid")
    @Expose
    public String catid;
    @SerializedName("icon_big")
    @Expose
    public String iconBig;
    /**
     * backdrop is the only list field and stays null when the key is absent, so callers must check
     * it before indexing; get(0) on an empty list throws.
     */
    @SerializedName("backdrop")
    @Expose
    public List<String> backdrop;
    @SerializedName("genre")
    @Expose
    public String genre;
    @SerializedName("plot")
    @Expose
    public String plot;
    @SerializedName("cast")
    @Expose
    public String cast;
    /**
     * rating is text, not a number, so sorting or averaging needs parsing first.
     */
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("director")
    @Expose
    public String director;
    @SerializedName("releaseDate")
    @Expose
    public String releaseDate;
    @SerializedName("trailer")
    @Expose
    public String trailer;
    /**
     * Boxed counts stay null if likes or dislikes is missing, and unboxing them then throws
     * NullPointerException.
     */
    @SerializedName("likes")
    @Expose
    public Integer likes;
    @SerializedName("dislikes")
    @Expose
    public Integer dislikes;

    /**
     * Parameters follow the field order, and the backdrop list is stored as the reference passed
     * in, not copied.
     */
    public Info(String id, String title, String icon, String catid, String iconBig, List<String> backdrop, String genre, String plot, String cast, String rating, String director, String releaseDate, String trailer, Integer likes, Integer dislikes) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.catid = catid;
        this.iconBig = iconBig;
        this.backdrop = backdrop;
        this.genre = genre;
        this.plot = plot;
        this.cast = cast;
        this.rating = rating;
        this.director = director;
        this.releaseDate = releaseDate;
        this.trailer = trailer;
        this.likes = likes;
        this.dislikes = dislikes;
    }

    public List<String> getBackdrop() {
        return backdrop;
    }

    public String getCast() {
        return cast;
    }

    public String getCatid() {
        return catid;
    }

    public String getDirector() {
        return director;
    }

    public Integer getDislikes() {
        return dislikes;
    }

    public String getGenre() {
        return genre;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBig() {
        return iconBig;
    }

    public String getId() {
        return id;
    }

    public Integer getLikes() {
        return likes;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTitle() {
        return title;
    }

    public String getTrailer() {
        return trailer;
    }
}
