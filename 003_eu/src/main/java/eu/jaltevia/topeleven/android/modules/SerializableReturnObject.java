package eu.jaltevia.topeleven.android.modules;

import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.io.Serializable;

/**
 * What a listener receives: the request type that produced it and the result, which is the
 * parsed server message (or, on ERROR, the status code as an Integer).
 */
public class SerializableReturnObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final RequestType requestType;
	private final transient Object result;

	public SerializableReturnObject(RequestType requestType, Object result) {
		this.requestType = requestType;
		this.result = result;
	}

	public RequestType getRequestType() {
		return requestType;
	}

	public Object getResult() {
		return result;
	}
}
