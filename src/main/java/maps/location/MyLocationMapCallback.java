package maps.location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Enables the my-location layer once the map is ready.
 */
public final class MyLocationMapCallback implements OnMapReadyCallback {

    @Override
    public final void onMapReady(final GoogleMap map) {
        // Location permission must already be granted, or this call throws SecurityException.
        map.setMyLocationEnabled(true);
    }
}
