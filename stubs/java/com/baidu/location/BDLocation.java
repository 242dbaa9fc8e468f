// Stand-in for the Baidu location SDK fix (com.baidu.location.BDLocation). A failed fix has
// latitude and longitude Double.MIN_VALUE ("4.9E-324"), as the SDK reports it.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
