/*
 * Holds one movie as read from JSON: id, title, category, images, order, plot, rating, genre,
 * cast, year and stream address. A favourite flag is kept only in this object. Every JSON field is
 * a String, including rating, year and view order, so callers must parse them before comparing
 * them as numbers. Apart from the favourite flag there are no setters, but the public fields can
 * be written directly.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Movie {
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("stream_display_name")
    @Expose
    public String streamDisplayName;
    /**
     * A String here, while MovieInfoResponse.catid is an Integer for the same idea, so comparing
     * them needs a conversion.
     */
    @SerializedName("category_id")
    @Expose
    public String categoryId;
    @SerializedName("stream_icon")
    @Expose
    public String streamIcon;
    @SerializedName("backdrop")
    @Expose
    public String backdrop;
    /**
     * Compared as text unless parsed: "10" sorts before "9".
     */
    @SerializedName("view_order")
    @Expose
    public String viewOrder;
    @SerializedName("plot")
    @Expose
    public String plot;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("genre")
    @Expose
    public String genre;
    @SerializedName("cast")
    @Expose
    public String cast;
    @SerializedName("year")
    @Expose
    public String year;
    @SerializedName("stream_url")
    @Expose
    public String streamUrl;
    /**
     * Has no annotation and no key in the JSON; only the constructor and setFavorite set it, so a
     * movie read by Gson starts as false.
     */
    private boolean favorite;

    /**
     * Gson does not call this constructor, because the class has no no-argument constructor. Its
     * twelfth and thirteenth arguments are the stream address and the favourite flag, in that
     * order.
     */
    public Movie(String id, String streamDisplayName, String categoryId, String streamIcon, String backdrop, String viewOrder, String plot, String rating, String genre, String cast, String year, String streamUrl, boolean favorite) {
        this.id = id;
        this.streamDisplayName = streamDisplayName;
        this.categoryId = categoryId;
        this.streamIcon = streamIcon;
        this.backdrop = backdrop;
        this.viewOrder = viewOrder;
        this.plot = plot;
        this.rating = rating;
        this.genre = genre;
        this.cast = cast;
        this.year = year;
        this.streamUrl = streamUrl;
        this.favorite = favorite;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getCast() {
        return cast;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getGenre() {
        return genre;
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

    public String getStreamDisplayName() {
        return streamDisplayName;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getViewOrder() {
        return viewOrder;
    }

    public String getYear() {
        return year;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
