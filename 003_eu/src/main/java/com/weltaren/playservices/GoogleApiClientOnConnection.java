/*
 * Reacts to the Play services client connecting by getting a device location and handing it to
 * WeltarenUtils.setFinalLocationValues. It first asks the fused provider for the last known fix
 * and subscribes to updates only when that fix is null; a suspended connection is ignored.
 */
package com.weltaren.playservices;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.weltaren.WeltarenUtils;

public class GoogleApiClientOnConnection implements GoogleApiClient.ConnectionCallbacks{

	@Override
	public void onConnectionSuspended(int arg0) {
		
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Location lastKnownLocation = LocationServices.FusedLocationApi.getLastLocation(WeltarenUtils.mGoogleLocationClient);				
		if(lastKnownLocation != null){ 
			WeltarenUtils.setFinalLocationValues(lastKnownLocation);
		}else{
			// Every non-null update delivered to this listener is passed on, not only the first
			// one.
			LocationServices.FusedLocationApi.requestLocationUpdates(WeltarenUtils.mGoogleLocationClient, WeltarenUtils.sLocationRequest, new LocationListener(){						
				@Override
				public void onLocationChanged(Location location) {
					if(location!=null){
						WeltarenUtils.setFinalLocationValues(location);
					}
				}
			});
		}
	}
}
