package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions (Play services are missing on this machine): what
 * GoogleMap.addMarker puts on the map.
 */
public class MarkerOptions {

    private LatLng position;
    private String title;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public boolean isDraggable() { return draggable; }
}
