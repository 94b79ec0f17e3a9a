/*
 * Serves as the title screen: its buttons open FootballMenu, open Options or raise an exit dialog,
 * and four more open store pages for related games. The back key is captured so it raises the same
 * exit dialog as the exit button, and the activity ends only through that dialog's confirm button.
 * Button views are held in static fields and cleared in onDestroy. The sound and vibrate getters
 * read the same "GamePrefs" file that Options writes.
 */
package com.selrenor.worldfootball;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

public class MainMenu extends Preferences {
	    /**
	     * Static, so these references belong to the class rather than the instance until onDestroy
	     * clears them.
	     */
	    private static ImageButton bplay, bset, bexit,promoworld,promohockey,promoend;
	    SharedPreferences Player;
	private static Button multi;

	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // The inflater is built on the application context, not on this activity.
	        MenuInflater inflater = new MenuInflater(getApplication());
	        inflater.inflate(R.menu.menu_main, menu);
	        return super.onCreateOptionsMenu(menu);
		}	
		@Override
	    public boolean onOptionsItemSelected(MenuItem item) { //user can go to our page
	        boolean result = true;
	        // Only the promo item is handled here; any other id goes to the superclass and its
	        // answer is returned.
	        switch (item.getItemId()) {
	        case R.id.promo:
	                goPromo();
	                break;
	        default:
	                result = super.onOptionsItemSelected(item);
	        }    
	        return result;
		}	
		public void goPromo() { // jumps to the market
			// If no app handles the market scheme, startActivity throws and the catch opens an
			// https address instead.
			try { // to the publisher page if exist
					String url="market://search?q=pub:exampledev";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
					}
			catch(Exception e) {// if not then to the web linked page
					String url="https://market.android.com/developer?pub=exampledev";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
					}
		}	
		//Exit with a custom dialog
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {		
		// Returns true only for the back key, after showing the exit dialog; every other key
		// returns false without calling the superclass.
		boolean han=false;		
		if (keyCode==KeyEvent.KEYCODE_BACK){	han=true;keyDownCustom();}		
		return han;}
		/**
		 * Builds a new dialog from the dialog3 layout on every call; being cancelable, the back
		 * key closes it without exiting.
		 */
		void keyDownCustom(){	
			final Dialog dialog3=new Dialog(this);	
			dialog3.setContentView(R.layout.dialog3);
			dialog3.setCancelable(true);
			//the 3 buttons from custom dialog
			Button button11=(Button)dialog3.findViewById(R.id.Button1);
			Button button22=(Button)dialog3.findViewById(R.id.Button2);
			Button rate2=(Button)dialog3.findViewById(R.id.rate2);
			// Button1 finishes the activity and then cancels the dialog, which belongs to this
			// activity.
			button11.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
						finish();
						dialog3.cancel();
					}});
			// Button2 only closes the dialog, leaving the menu open.
			button22.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
						dialog3.cancel();
					}});
			// rate2 opens this game's store details page.
			rate2.setOnClickListener(new View.OnClickListener(){			
				@Override
				public void onClick(View v) {
					String url="market://details?id="+"com.example."+"worldfootball";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
						}});
			dialog3.show();}
	    @Override
	    public void onCreate(Bundle savedInstanceState)
	    {
	            super.onCreate(savedInstanceState);
	            setContentView(R.layout.main);
	            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	            // Same preferences file that Options writes and FootballMenu reads.
	            Player=getSharedPreferences(PREFERENCES, MODE_PRIVATE);
	            //Buttons
	            bplay = (ImageButton)findViewById(R.id.b20);
	            bset = (ImageButton)findViewById(R.id.bset);
	            bexit = (ImageButton)findViewById(R.id.bexit);
	            multi = (Button)findViewById(R.id.multi);
	           
	            promoworld = (ImageButton)findViewById(R.id.world);
	            promohockey = (ImageButton)findViewById(R.id.hockey);
	            promoend = (ImageButton)findViewById(R.id.end);
	        //Touch events
	        //	a play->jump to the game menu
	        	        	
	        	bplay.setOnClickListener(new View.OnClickListener() {
					public void onClick (View v) {
	        						// Play leads to FootballMenu, where the player makes choices
	        						// before the game starts.
	        						Intent i = new Intent(MainMenu.this, FootballMenu.class);									
	        						startActivity(i);
					}
	        	});
	        //set->jump to the option screen
	        	bset.setOnClickListener(new View.OnClickListener() {
					public void onClick (View v) {
	        						Intent i = new Intent(MainMenu.this, Options.class);									
	        						startActivity(i);
					}
	        	});		
	        	// The exit button reuses the back-key dialog instead of finishing directly.
	        	bexit.setOnClickListener(new View.OnClickListener() {
					public void onClick (View v) {
	        						keyDownCustom();
					}
	        	});
	        	// Each promo button builds a market details address from a fixed package prefix
	        	// and its own suffix.
	        	promoworld.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						String url="market://details?id="+"com.example."+"worldfootball";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
						}});
	        	promohockey.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View v) {
							String url="market://details?id="+"com.example."+"hokeysimple";
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);
							}});
	        	promoend.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v) {
								String url="market://details?id="+"com.example."+"endzonelite";
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(url));
								startActivity(i);
								}});
	        	// multi opens the store page of a separate multiplayer package.
	        	multi.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
									String url="market://details?id="+"com.example."+"worldfootballmulti";
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
									}});
	            }
			@Override
			protected void onDestroy() {
				super.onDestroy();
				// Clearing the static fields stops the class from holding views of a destroyed
				// instance.
				bplay=null;
				bset=null;
				bexit=null;
				promohockey=null;
				promoworld=null;
				promoend=null;
				multi=null;
				
				
			}
			
		/**
		 * Both getters return false when the key has never been stored.
		 */
		boolean getSounds() { //sounds option
			return Player.getBoolean(PREFERENCES_SOUNDS, false);
			}
		boolean getVibrate() { //vibrate option
			return Player.getBoolean(PREFERENCES_VIBRATE, false);
			}
		  
}
