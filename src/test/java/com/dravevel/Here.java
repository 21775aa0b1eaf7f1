/*
 * Places a test device at a position. at() stores an Address built from province, city and
 * district in the static field of the Geocoder shadow, and feeds a GPS fix to Robolectric's
 * LocationManager shadow. The Places shadow then answers every getFromLocation with that one
 * address, and its resetter clears the field between tests.
 */
package com.dravevel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The device's position as the host gives it: a GPS fix through Robolectric's LocationManager and,
 * with @Config(shadows = Here.Places.class) on the test class, its address from the Geocoder
 * (Robolectric's own Geocoder shadow answers only the instance a test holds).
 */
public final class Here {

    private Here() {
    }

    public static void at(double lat, double lng, String province, String city, String district) {
        Address place = new Address(Locale.CHINA);
        place.setAdminArea(province);
        place.setLocality(city);
        place.setSubLocality(district);
        // The single address line is the three names joined with no separator; for example,
        // province A, city B and district C give ABC.
        place.setAddressLine(0, province + city + district);
        Places.place = place;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager device = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).simulateLocation(fix);
    }

    @Implements(Geocoder.class)
    public static class Places {

        static Address place;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // The coordinates and max are ignored, and a test that never called at() gets an empty
            // list.
            return place == null ? Collections.<Address>emptyList() : Collections.singletonList(place);
        }

        @Resetter
        public static void reset() {
            place = null;
        }
    }
}
