package eu.jaltevia.topeleven.android.modules;

import android.os.Handler;

import eu.jaltevia.topeleven.android.network.requests.RequestType;

/** A screen's listener for the answers and pushes that keep what it shows current. */
public abstract class ResponseListener extends ModuleListener {

	public ResponseListener(RequestType requestType, Handler handler) {
		super(requestType, handler);
	}
}
