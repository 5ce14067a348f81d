package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker (Play services are missing on this machine): a marker on a
 * GoogleMap stand-in. Only a draggable marker can be dragged.
 */
public class Marker {

    private LatLng position;
    private final String title;
    private boolean draggable;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        draggable = options.isDraggable();
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public boolean isDraggable() { return draggable; }

    public void setDraggable(boolean draggable) { this.draggable = draggable; }
}
