/*
 * Holds the detail record for one movie as read from JSON. Besides the text fields (title,
 * trailer, genre, rating, plot, cast, duration, year and release date) it holds a list of backdrop
 * images and a nested StreamUrl object with one address for each resolution. To play the movie, a
 * caller takes getStreamUrl() and then picks one of its four getters, and any of these can be
 * null. Most fields are public and have matching getters and setters. backdrop is private with
 * only a getter, so it is set only by the constructor or by Gson. The numbers are mostly kept as
 * text; only the category id is an Integer.
 */
package com.britetro.nexatv.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieInfoResponse {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("trailer")
    @Expose
    public String trailer;
    /**
     * An Integer here, while Movie.categoryId is a String for the same idea, so joining the two
     * needs a conversion.
     */
    @SerializedName("catid")
    @Expose
    public Integer catid;
    @SerializedName("icon")
    @Expose
    public String icon;
    /**
     * A JSON array of strings, unlike the single backdrop String in Movie. It may be null or
     * empty, so callers should check both before taking an element.
     */
    @SerializedName("backdrop")
    @Expose
    private List<String> backdrop;
    /**
     * A nested JSON object, not a string; Gson builds a StreamUrl from it, and the field is null
     * when the key is absent.
     */
    @SerializedName("stream_url")
    @Expose
    public StreamUrl streamUrl;
    @SerializedName("genre")
    @Expose
    public String genre;
    /**
     * The JSON key is the upper-case "MPAA". The field's lower-case first letter gives the
     * accessor names getmPAA and setmPAA.
     */
    @SerializedName("MPAA")
    @Expose
    public String mPAA;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date.
     */
    @SerializedName("release_date")
    @Expose
    public String releaseDate;
    @SerializedName("plot")
    @Expose
    public String plot;
    @SerializedName("cast")
    @Expose
    public String cast;
    /**
     * Kept as text, so its format is whatever the server sends; parse it before doing any
     * arithmetic with it.
     */
    @SerializedName("duration")
    @Expose
    public String duration;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("year")
    @Expose
    public String year;

    /**
     * Gson does not call this constructor, because the class has no no-argument constructor. The
     * list passed as backdrop is stored without a copy.
     */
    public MovieInfoResponse(String id, String title, String trailer, Integer catid, String icon, List<String> backdrop, StreamUrl streamUrl, String genre, String mPAA, String releaseDate, String plot, String cast, String duration, String rating, String year) {
        this.id = id;
        this.title = title;
        this.trailer = trailer;
        this.catid = catid;
        this.icon = icon;
        this.backdrop = backdrop;
        this.streamUrl = streamUrl;
        this.genre = genre;
        this.mPAA = mPAA;
        this.releaseDate = releaseDate;
        this.plot = plot;
        this.cast = cast;
        this.duration = duration;
        this.rating = rating;
        this.year = year;
    }

    public List<String> getBackdrop() {
        return backdrop;
    }

    public String getCast() {
        return cast;
    }

    public Integer getCatid() {
        return catid;
    }

    public String getDuration() {
        return duration;
    }

    public String getGenre() {
        return genre;
    }

    public String getIcon() {
        return icon;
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

    public StreamUrl getStreamUrl() {
        return streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getYear() {
        return year;
    }

    public String getmPAA() {
        return mPAA;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCatid(Integer catid) {
        this.catid = catid;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setStreamUrl(StreamUrl streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setmPAA(String mPAA) {
        this.mPAA = mPAA;
    }
}
