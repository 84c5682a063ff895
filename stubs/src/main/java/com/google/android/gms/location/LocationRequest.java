// Stand-in for play services' location request (com.google.android.gms.location.LocationRequest).
package com.google.android.gms.location;

public class LocationRequest {
}
