/*
 * Carries server connection and clock details that Gson parses from JSON using the keys named in
 * @SerializedName. Gson can create it through the no-argument constructor, while the
 * seven-argument constructor and the setters let code build or adjust one by hand. Each getter or
 * setter only reads or stores one field.
 */
package com.britetro.nexatv.data.model.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerInfo {
    @SerializedName("server_protocol")
    @Expose
    public String serverProtocol;
    @SerializedName("url")
    @Expose
    public String url;
    /**
     * Ports are strings, so building a URL concatenates them as they are, and any numeric check
     * needs parsing.
     */
    @SerializedName("port")
    @Expose
    public String port;
    @SerializedName("https_port")
    @Expose
    public String httpsPort;
    @SerializedName("timezone")
    @Expose
    public String timezone;
    /**
     * Boxed, so an absent timestamp_now stays null; a JSON number outside the int range makes Gson
     * parsing fail.
     */
    @SerializedName("timestamp_now")
    @Expose
    public Integer timestampNow;
    @SerializedName("time_now")
    @Expose
    public String timeNow;

    public ServerInfo() {
    }

    public String getHttpsPort() {
        return httpsPort;
    }

    public String getPort() {
        return port;
    }

    public String getServerProtocol() {
        return serverProtocol;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public Integer getTimestampNow() {
        return timestampNow;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUrl() {
        return url;
    }

    public void setHttpsPort(String httpsPort) {
        this.httpsPort = httpsPort;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setServerProtocol(String serverProtocol) {
        this.serverProtocol = serverProtocol;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }

    public void setTimestampNow(Integer timestampNow) {
        this.timestampNow = timestampNow;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Arguments follow the field declaration order, so timezone is fifth and timestampNow sixth.
     */
    public ServerInfo(String serverProtocol, String url, String port, String httpsPort, String timezone, Integer timestampNow, String timeNow) {
        this.serverProtocol = serverProtocol;
        this.url = url;
        this.port = port;
        this.httpsPort = httpsPort;
        this.timezone = timezone;
        this.timestampNow = timestampNow;
        this.timeNow = timeNow;
    }
}
