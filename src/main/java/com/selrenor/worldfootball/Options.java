/*
 * Shows toggle buttons for sound and vibration whose backgrounds mirror the booleans "sounds" and
 * "vibrate" in the "GamePrefs" preferences. Each tap reads the stored value, flips it, swaps the
 * drawable and commits at once, so the save button only closes the screen. The menus read the same
 * keys before a game starts.
 */
package com.selrenor.worldfootball;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class Options extends Preferences {

	/**
	 * Static view references, cleared in onDestroy so a finished instance is not held by the
	 * class.
	 */
	private static ImageButton sounds,vibrate,save;
	SharedPreferences Player;
     @Override
	public void onCreate(Bundle savedInstanceState) {
    	 super.onCreate(savedInstanceState);
    	 setContentView(R.layout.optionsmenu);
    	 save = (ImageButton) findViewById(R.id.save);
    	 sounds = (ImageButton) findViewById(R.id.sounds);
    	 vibrate = (ImageButton) findViewById(R.id.vibrate);               
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
         Player=this.getSharedPreferences(PREFERENCES, MODE_PRIVATE);         
         // Initial backgrounds come from the stored values; missing keys read as false, so both
         // start in the off state.
         if(getSounds()) sounds.setBackgroundResource(R.drawable.soundson); else
         sounds.setBackgroundResource(R.drawable.soundsoff);
         if(getVibrate()) vibrate.setBackgroundResource(R.drawable.vibrateon); else
         vibrate.setBackgroundResource(R.drawable.vibrateoff); 
         sounds.setOnClickListener(new View.OnClickListener() {
			public void onClick (View v) {
										// The toggle is driven by the stored value, not the
										// drawable, and commit() writes synchronously before the
										// handler returns.
										boolean valtas=getSounds();
										if(valtas){valtas=false;sounds.setBackgroundResource(R.drawable.soundsoff);
															SharedPreferences.Editor editor1 = Player.edit(); 
															editor1.putBoolean(PREFERENCES_SOUNDS, valtas);
															editor1.commit();}
										else {valtas=true;sounds.setBackgroundResource(R.drawable.soundson);
															SharedPreferences.Editor editor1 = Player.edit(); 
															editor1.putBoolean(PREFERENCES_SOUNDS, valtas);
															editor1.commit();}
			}
		});			 
         vibrate.setOnClickListener(new View.OnClickListener() {
 			public void onClick (View v) {
 										// Same flip-and-commit as sounds, for the "vibrate" key.
 										boolean valtas=getVibrate();
 										if(valtas){valtas=false;vibrate.setBackgroundResource(R.drawable.vibrateoff);
																SharedPreferences.Editor editor2 = Player.edit(); 
																editor2.putBoolean(PREFERENCES_VIBRATE, valtas);
																editor2.commit();}
 										else {valtas=true;vibrate.setBackgroundResource(R.drawable.vibrateon);
																SharedPreferences.Editor editor2 = Player.edit(); 
																editor2.putBoolean(PREFERENCES_VIBRATE, valtas);
																editor2.commit();}
 			}
 		});	
        // Nothing is written here; finishing returns to the activity that launched Options.
        save.setOnClickListener(new View.OnClickListener() {
			public void onClick (View v) {
										Options.this.finish();
			}
		});	
         
		}
		@Override
		protected void onDestroy() {
			super.onDestroy();
			sounds=null;
			vibrate=null;
			save=null;
		}
	/**
	 * Both getters default to false when the key is absent.
	 */
	boolean getSounds() { //sounds option
		return Player.getBoolean(PREFERENCES_SOUNDS, false);
		}
	boolean getVibrate() { //vibrate option
		return Player.getBoolean(PREFERENCES_VIBRATE, false);
		}
	}
