/*
 * Stand-in for the old AdMob SDK (an ad service, not rebuilt): a request for an ad.
 */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode { NO_FILL, NETWORK_ERROR, INTERNAL_ERROR, INVALID_REQUEST }
}
