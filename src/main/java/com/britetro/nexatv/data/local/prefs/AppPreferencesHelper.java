/*
 * Persists the login, the server session and the player and cache settings as typed values in a
 * private SharedPreferences file. Every setter goes through apply(), so getters see a value at
 * once while the disk write runs in the background; commit() is the one blocking write. A key
 * never written gives its getter's fixed default: null, an empty string, the device's time zone, 0
 * or false.
 */
package com.britetro.nexatv.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

/**
 * The saved login, session and settings, one key a value, in one SharedPreferences file.
 */
public class AppPreferencesHelper {

    /**
     * Each key's value is its own name, and data saved earlier is found only under that exact
     * string, so changing a value would leave saved data under the old key.
     */
    private static final String PREF_KEY_MAC_ADDRESS = "PREF_KEY_MAC_ADDRESS";
    private static final String PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID";
    private static final String PREF_KEY_ACTIVATION_CODE_MODE = "PREF_KEY_ACTIVATION_CODE_MODE";
    private static final String PREF_KEY_ACTIVATION_CODE = "PREF_KEY_ACTIVATION_CODE";
    private static final String PREF_KEY_USERNAME = "PREF_KEY_USERNAME";
    private static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
    private static final String PREF_KEY_PARENTAL_PIN = "PREF_KEY_PARENTAL_PIN";
    private static final String PREF_KEY_MESSAGE = "PREF_KEY_MESSAGE";
    private static final String PREF_KEY_EXPIRY_DATE = "PREF_KEY_EXPIRY_DATE";
    private static final String PREF_KEY_USER_AGENT = "PREF_KEY_USER_AGENT";
    private static final String PREF_KEY_PLAYER_API = "PREF_KEY_PLAYER_API";
    private static final String PREF_KEY_HOST = "PREF_KEY_HOST";
    private static final String PREF_KEY_EPG_API = "PREF_KEY_EPG_API";
    private static final String PREF_KEY_TIME_ZONE = "PREF_KEY_TIME_ZONE";
    private static final String PREF_KEY_TOKEN = "PREF_KEY_TOKEN";
    private static final String PREF_KEY_STALKER_PLAYER = "PREF_KEY_STALKER_PLAYER";
    private static final String PREF_KEY_PORTAL_PLAYER = "PREF_KEY_PORTAL_PLAYER";
    private static final String PREF_KEY_D_PORTAL_PLAYER = "PREF_KEY_D_PORTAL_PLAYER";
    private static final String PREF_KEY_M3U_PLAYER = "PREF_KEY_M3U_PLAYER";
    private static final String PREF_KEY_NEXT_UPDATE_TIME = "PREF_KEY_NEXT_UPDATE_TIME";
    private static final String PREF_KEY_CACHE_EXPIRY = "PREF_KEY_CACHE_EXPIRY";
    private static final String PREF_KEY_REFRESH_TIME = "PREF_KEY_REFRESH_TIME";
    private static final String PREF_KEY_LAST_UPDATE = "PREF_KEY_LAST_UPDATE";

    /**
     * Android hands out one SharedPreferences instance per file name within a process, so helpers
     * built on the same name see each other's writes.
     */
    private final SharedPreferences preferences;

    public AppPreferencesHelper(Context context, String prefFileName) {
        // MODE_PRIVATE lets only this app's user id open the file.
        preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background without
     * reporting failure; a null value removes the key, so its getter returns the default again.
     */
    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getMacAddress() {
        // Null until saved; every string getter here defaults to null except getParentalPin and
        // getTimeZone.
        return preferences.getString(PREF_KEY_MAC_ADDRESS, null);
    }

    public void setMacAddress(String macAddress) {
        putString(PREF_KEY_MAC_ADDRESS, macAddress);
    }

    public void setDeviceId(String deviceId) {
        putString(PREF_KEY_DEVICE_ID, deviceId);
    }

    public boolean isActivationCodeMode() {
        return preferences.getBoolean(PREF_KEY_ACTIVATION_CODE_MODE, false);
    }

    public void setActivationCodeMode(boolean activationCodeMode) {
        preferences.edit().putBoolean(PREF_KEY_ACTIVATION_CODE_MODE, activationCodeMode).apply();
    }

    public String getActivationCode() {
        return preferences.getString(PREF_KEY_ACTIVATION_CODE, null);
    }

    public void setActivationCode(String activationCode) {
        putString(PREF_KEY_ACTIVATION_CODE, activationCode);
    }

    public String getUsername() {
        return preferences.getString(PREF_KEY_USERNAME, null);
    }

    public void setUsername(String username) {
        putString(PREF_KEY_USERNAME, username);
    }

    public String getPassword() {
        return preferences.getString(PREF_KEY_PASSWORD, null);
    }

    public void setPassword(String password) {
        putString(PREF_KEY_PASSWORD, password);
    }

    public String getParentalPin() {
        // An empty string, not null, when no PIN was saved.
        return preferences.getString(PREF_KEY_PARENTAL_PIN, "");
    }

    public void setParentalPin(String pin) {
        putString(PREF_KEY_PARENTAL_PIN, pin);
    }

    /**
     * Saves the session of a login or activation. The account's username and password, where the
     * server sends them, become the stored login.
     */
    public void saveActivationInfo(String message, String expire, String userAgent, String playerApi, String host,
                                   String username, String password, String epgApi, String timezone, String token) {
        // All fields go into one editor and one apply(), so the session values change together. A
        // null argument removes its key: a null timezone, for example, makes getTimeZone fall back
        // to the device's zone.
        SharedPreferences.Editor editor = preferences.edit()
                .putString(PREF_KEY_MESSAGE, message)
                .putString(PREF_KEY_EXPIRY_DATE, expire)
                .putString(PREF_KEY_USER_AGENT, userAgent)
                .putString(PREF_KEY_PLAYER_API, playerApi)
                .putString(PREF_KEY_HOST, host)
                .putString(PREF_KEY_EPG_API, epgApi)
                .putString(PREF_KEY_TIME_ZONE, timezone)
                .putString(PREF_KEY_TOKEN, token);
        // Unlike the other fields, a null username or password keeps the login already stored
        // instead of removing it.
        if (username != null) {
            editor.putString(PREF_KEY_USERNAME, username);
        }
        if (password != null) {
            editor.putString(PREF_KEY_PASSWORD, password);
        }
        editor.apply();
    }

    public String getExpiryDate() {
        return preferences.getString(PREF_KEY_EXPIRY_DATE, null);
    }

    public String getUserAgent() {
        return preferences.getString(PREF_KEY_USER_AGENT, null);
    }

    public String getHost() {
        return preferences.getString(PREF_KEY_HOST, null);
    }

    public String getEpgApi() {
        return preferences.getString(PREF_KEY_EPG_API, null);
    }

    /**
     * The server's time zone, or the device's when the server sent none.
     */
    public String getTimeZone() {
        // The default is read at each call, so while no server zone is stored it follows any
        // change of the device's zone.
        return preferences.getString(PREF_KEY_TIME_ZONE, TimeZone.getDefault().getID());
    }

    public String getToken() {
        return preferences.getString(PREF_KEY_TOKEN, null);
    }

    public int getStalkerPlayer() {
        // 0 when nothing was chosen; getPortalPlayer, getDPortalPlayer and getM3uPlayer default to
        // 0 as well.
        return preferences.getInt(PREF_KEY_STALKER_PLAYER, 0);
    }

    public void setStalkerPlayer(int player) {
        putInt(PREF_KEY_STALKER_PLAYER, player);
    }

    public int getPortalPlayer() {
        return preferences.getInt(PREF_KEY_PORTAL_PLAYER, 0);
    }

    public void setPortalPlayer(int player) {
        putInt(PREF_KEY_PORTAL_PLAYER, player);
    }

    public int getDPortalPlayer() {
        return preferences.getInt(PREF_KEY_D_PORTAL_PLAYER, 0);
    }

    public void setDPortalPlayer(int player) {
        putInt(PREF_KEY_D_PORTAL_PLAYER, player);
    }

    public int getM3uPlayer() {
        return preferences.getInt(PREF_KEY_M3U_PLAYER, 0);
    }

    public void setM3uPlayer(int player) {
        putInt(PREF_KEY_M3U_PLAYER, player);
    }

    /** The deadline of the live cache. */
    public long getNextUpdateTime() {
        // 0 when no deadline was saved; getCacheExpiry has the same default.
        return preferences.getLong(PREF_KEY_NEXT_UPDATE_TIME, 0);
    }

    public void setNextUpdateTime(long time) {
        putLong(PREF_KEY_NEXT_UPDATE_TIME, time);
    }

    /** The deadline of the movies and series caches. */
    public long getCacheExpiry() {
        return preferences.getLong(PREF_KEY_CACHE_EXPIRY, 0);
    }

    public void setCacheExpiry(long time) {
        putLong(PREF_KEY_CACHE_EXPIRY, time);
    }

    public void setRefreshTime(long time) {
        putLong(PREF_KEY_REFRESH_TIME, time);
    }

    public void setLastUpdate(long time) {
        putLong(PREF_KEY_LAST_UPDATE, time);
    }

    /** Writes the values set so far to disk before returning. */
    public void commit() {
        // A fresh editor with no changes of its own; commit() blocks the calling thread until the
        // write finishes, and the success flag it returns is dropped here.
        preferences.edit().commit();
    }
}
