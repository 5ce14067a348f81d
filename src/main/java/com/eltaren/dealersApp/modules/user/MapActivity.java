/*
 * Lets the user pick a location on a map and hands it back to the caller. postView finds the map
 * fragment and asks for the map asynchronously. onMapReady places a draggable marker at mLocation,
 * which must already hold a location, and each finished drag writes the marker's new coordinates
 * into that same Location object. sendBtn puts mLocation into the result intent under "location"
 * and closes the screen.
 */
package com.eltaren.dealersApp.modules.user;

import android.content.Intent;
import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.app.base.BaseActivity;

public class MapActivity extends BaseActivity implements OnMapReadyCallback {

    private GoogleMap mMap;

    @Override
    protected void postView() {
        super.postView();
        initMap();
    }

    /**
     * Filled from the launch extras by the subclass before onMapReady reads it; the drag listener
     * changes this same object, so the result carries the edited coordinates.
     */
    Location mLocation;

    private void initMap(){
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapfr);
        // The map arrives later through onMapReady, so mMap stays null until that callback runs.
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Put a draggable marker on the passed location and move the camera there
        LatLng location = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        mMap.addMarker(new MarkerOptions()
                .position(location)
                .title("موقع المعرض")).setDraggable(true);
        // Zoom level 15 centres the camera closely on the marker.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            // Not used
            @Override
            public void onMarkerDrag(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Only the end of a drag is recorded, so positions passed through mid-drag never
                // reach mLocation.
                LatLng latLng = marker.getPosition();
                mLocation.setLatitude(latLng.latitude);
                mLocation.setLongitude(latLng.longitude);
            }
        });
    }

    protected void sendBtn(){
        Intent intent = new Intent();
        // The result key "location" differs from the "mLocation" key used for input, so callers
        // must read the result under "location".
        intent.putExtra("location", mLocation);
        setResult(RESULT_OK, intent);
        finish();
    }
}
