package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback (Play services are missing on this machine).
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
