/*
 * Holds one TV series as read from JSON: id, title, two icon sizes, category, backdrop, genre,
 * plot, cast, rating, director, release date and view order. A favourite flag is kept only in this
 * object. Only the favourite flag has a setter; every other field is public and can be written
 * directly. Unlike Movie, the view order is a primitive int, so it sorts as a number and is 0 when
 * its key is missing.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Series {
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("icon")
    @Expose
    public String icon;
    /**
     * The category id is a String, as in SeriesCategory.catId, so the two can be compared with
     * equals without converting.
     */
    @SerializedName("catid")
    @Expose
    public String catid;
    /**
     * A second icon address, read from "icon_big", separate from icon; either may be null.
     */
    @SerializedName("icon_big")
    @Expose
    public String iconBig;
    @SerializedName("backdrop")
    @Expose
    public String backdrop;
    @SerializedName("genre")
    @Expose
    public String genre;
    @SerializedName("plot")
    @Expose
    public String plot;
    @SerializedName("cast")
    @Expose
    public String cast;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("director")
    @Expose
    public String director;
    /**
     * The JSON key is camelCase "releaseDate", unlike the snake_case keys around it; renaming the
     * key means editing the annotation to match.
     */
    @SerializedName("releaseDate")
    @Expose
    public String releaseDate;
    /**
     * A primitive int, so Gson stores 0 when the key is missing, and a JSON value that is not a
     * number makes parsing fail.
     */
    @SerializedName("view_order")
    @Expose
    public int viewOrder;
    /**
     * Has no annotation and no key in the JSON, so a series read by Gson starts as false until
     * setFavorite is called.
     */
    private boolean favorite;

    /**
     * Gson does not call this constructor, because the class has no no-argument constructor. The
     * last two arguments are the view order and the favourite flag.
     */
    public Series(String id, String title, String icon, String catid, String iconBig, String backdrop, String genre, String plot, String cast, String rating, String director, String releaseDate, int viewOrder, boolean favorite) {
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
        this.viewOrder = viewOrder;
        this.favorite = favorite;
    }

    public String getBackdrop() {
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

    public int getViewOrder() {
        return viewOrder;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
