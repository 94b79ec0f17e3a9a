/*
 * Stand-in for the old AdMob SDK (an ad service, not rebuilt): an ad that listeners hear about.
 */
package com.google.ads;

public interface Ad {
}
