// Stands in for Play services maps' OnMapReadyCallback (Java, so callers may take the map as nullable or not).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
