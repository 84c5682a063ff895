/*
 * Holds string and numeric constants shared across the ad SDK: a client version, missing-value
 * markers, settings keys and identifiers for known SDK types.
 */
package com.meldelix.sdk.mobileads.resource;

/**
 * Constants used in the code.
 */
public class ZAPConstants {
	public static final String ClientVersion = "13.1.2";
	public static final String NETWORK_REQUEST_ID_MISSING = "networkRequestID_missing";
	public static final String NETWORK_TYPE_MISSING = "networkType_missing";
	
	public static final String NETWORKS_INFO = "networksInfo";
	
	// Standin Ad settings	
	public static final String STANDIN_AD = "standInAd";
	
	/**
	 * A timer value of zero, named for the case where banner caching is not used.
	 */
	public final static long NO_BANNER_CACHING_PLACEHOLDER_CACHED_TIMER = 0L;
	
	// Known SDK types
	public final static String ZADE_SDK = "zade";
	public final static String MELDELIX = "meldelix";
	public final static String GAM_SDK = "gam";
}
