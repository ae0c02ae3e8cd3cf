/*
 * Holds settings kept against one content item, keyed by its entity id: its position in a list,
 * favourite and lock flags, and an origin code. The object has no Gson annotations and is filled
 * only through its constructors and setters. One constructor takes a row id and one leaves it out,
 * so the object can be built either before or after it has an id.
 */
package com.britetro.nexatv.data.model;

public class ItemSettings {
    /**
     * Stays 0 when the constructor without an id is used, until setId is called.
     */
    private int id;
    /**
     * A String, so it can hold the id of any content type, whatever form that id takes.
     */
    private String entityId;
    private int itemOrder;
    private boolean isFavorite;
    private boolean isLocked;
    /**
     * Stored as a bare int; its values are defined by whoever creates these objects.
     */
    private int origin;

    public ItemSettings(int id, String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.id = id;
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    public String getEntityId() {
        return entityId;
    }

    public int getId() {
        return id;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public int getOrigin() {
        return origin;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    /**
     * Leaves id at Java's default of 0, so a 0 here means no id has been assigned yet.
     */
    public ItemSettings(String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }
}
