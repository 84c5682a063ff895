/*
 * Accepts Play services connection-failure callbacks and ignores them, with no retry or resolution
 * attempted.
 */
package com.weltaren.playservices;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleApiClientOnFailed implements GoogleApiClient.OnConnectionFailedListener{

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {		
	}
}
