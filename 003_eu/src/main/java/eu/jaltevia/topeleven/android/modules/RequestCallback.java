package eu.jaltevia.topeleven.android.modules;

import android.os.Handler;

import eu.jaltevia.topeleven.android.network.requests.RequestType;

/** A listener that a dialog registers for one request type on its callback handler. */
public abstract class RequestCallback extends ModuleListener {

	public RequestCallback(RequestType requestType, ModuleUser moduleUser) {
		super(requestType, moduleUser);
	}

	public RequestCallback(RequestType requestType, Handler handler) {
		super(requestType, handler);
	}
}
