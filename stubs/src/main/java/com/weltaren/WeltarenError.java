// Stand-in for the offer network SDK's error codes (com.weltaren.WeltarenError).
package com.weltaren;

public enum WeltarenError {
    API_ERROR_NO_INTERNET_CONNECTION, API_ERROR_SERVER, API_ERROR_NO_OFFERS, ERROR_SPONSORED_BY_OBJECT_INVALID
}
