// Stand-in for play services' exception (com.google.android.gms.common): play services need a repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
