/*
 * Holds the JSON reply of an activation call as Gson maps it: each field takes the value of the
 * key in its @SerializedName, and the getters return the stored values unchanged. There are no
 * setters or logic, so Gson fills the object by reflection and callers then read it, although the
 * public fields can also be written directly. A key missing from the JSON leaves its field null,
 * Integer fields included, so callers must null-check before unboxing.
 */
package com.britetro.nexatv.data.model.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivationResponse {
    @SerializedName("act_cnt")
    @Expose
    public Integer actCnt;
    @SerializedName("act_limit")
    @Expose
    public Integer actLimit;
    @SerializedName("adm_act_cnt")
    @Expose
    public Integer admActCnt;
    /**
     * The explicit null matches Gson's default, so when allowed_output_formats is absent or null
     * the getter returns null, not an empty list.
     */
    @SerializedName("allowed_output_formats")
    @Expose
    public List<String> allowedOutputFormats = null;
    @SerializedName("apk_page")
    @Expose
    public String apkPage;
    /**
     * Bound to the JSON key apk_ver_code even though the field is named appVer; getAppVer returns
     * this string.
     */
    @SerializedName("apk_ver_code")
    @Expose
    public String appVer;
    @SerializedName("code_id")
    @Expose
    public String codeId;
    @SerializedName("epg_api")
    @Expose
    public String epgApi;
    @SerializedName("expire")
    @Expose
    public String expire;
    @SerializedName("force_update")
    @Expose
    public Integer forceUpdate;
    @SerializedName("host")
    @Expose
    public String host;
    /**
     * Kept as text even though it names a count, so any arithmetic needs parsing by the caller.
     */
    @SerializedName("max_connections")
    @Expose
    public String maxConnections;
    @SerializedName("password")
    @Expose
    public String password;
    @SerializedName("player_api")
    @Expose
    public String playerApi;
    @SerializedName("rememberVal")
    @Expose
    public Integer rememberVal;
    @SerializedName("server_name")
    @Expose
    public String serverName;
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("timezone")
    @Expose
    public String timezone;
    @SerializedName("update_url")
    @Expose
    public String updateUrl;
    @SerializedName("user_agent")
    @Expose
    public String userAgent;
    @SerializedName("update_ch")
    @Expose
    public String updateCh;
    /**
     * The only private field, so outside code reads it only through getToken, while Gson still
     * fills it by reflection.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("username")
    @Expose
    public String username;
    /**
     * Filled from osd_msg_global, not from a key named message.
     */
    @SerializedName("osd_msg_global")
    @Expose
    public String message;

    /**
     * Like the other Integer getters, this returns null when the key was absent, so assigning the
     * result to an int throws NullPointerException.
     */
    public Integer getActCnt() {
        return actCnt;
    }

    public Integer getActLimit() {
        return actLimit;
    }

    public Integer getAdmActCnt() {
        return admActCnt;
    }

    public List<String> getAllowedOutputFormats() {
        return allowedOutputFormats;
    }

    public String getApkPage() {
        return apkPage;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getEpgApi() {
        return epgApi;
    }

    public String getExpire() {
        return expire;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public String getHost() {
        return host;
    }

    public String getMaxConnections() {
        return maxConnections;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getPlayerApi() {
        return playerApi;
    }

    public Integer getRememberVal() {
        return rememberVal;
    }

    public String getServerName() {
        return serverName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getToken() {
        return token;
    }

    public String getUpdateCh() {
        return updateCh;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUsername() {
        return username;
    }
}
