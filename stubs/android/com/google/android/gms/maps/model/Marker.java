// Stands in for Play services maps' Marker (Java, so its position reads and writes as a property or through get/set).
package com.google.android.gms.maps.model;

public class Marker {
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    public Marker(LatLng position, String title, BitmapDescriptor icon) {
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public BitmapDescriptor getIcon() { return icon; }
}
