/*
 * Declares three shared string constants on an Activity subclass that adds no behavior.
 */
package com.selrenor.worldfootball;

import android.app.Activity;

public class Preferences  extends Activity{
	  public static final String PREFERENCES_SOUNDS = "sounds";
	  public static final String PREFERENCES_VIBRATE = "vibrate";
	  public static final String PREFERENCES = "GamePrefs";
}
