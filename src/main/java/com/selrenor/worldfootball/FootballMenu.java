/*
 * Lets the player pick an entry from the difficulties list and a nation, then launches the
 * Football activity and shows the match outcome when it returns. onCreate fills both spinners from
 * string-array resources and wires the play button, whose handler packs the sound and vibrate
 * flags, both spinner choices and a value from randomArray16 into the shared set array.
 * onActivityResult reads the returned "winner" and uses set[4] plus the current nation selection
 * to name both sides in a result dialog, so a play click must have filled set before a result
 * arrives. The options menu links to the publisher's store listing.
 */
package com.selrenor.worldfootball;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FootballMenu extends Preferences {
	private AdView adView;
	
	Spinner spinner1;
	Spinner spinner2;
    ArrayAdapter<CharSequence> adapter1;
    ArrayAdapter<CharSequence> adapter2;
    
    /**
     * Last "winner" value returned by the game activity; 1 and 2 decide which nation the dialog
     * shows first.
     */
    private int scoreResult;

    ImageButton bplay;
    SharedPreferences Player;
    
    /**
     * Written by the spinner listeners on every selection change; the play handler and result
     * dialog ask the spinners for their current positions themselves.
     */
    int selectedspinner1;
    int selectedspinner2;
    
 	/**
 	 * Launch parameters sent as the "set" int-array extra: [0] sounds flag, [1] vibrate flag, [2]
 	 * scaled first-spinner choice, [3] nation index, [4] random value from 1 to 16. It stays in
 	 * the field so onActivityResult can reuse set[4] after the game returns.
 	 */
 	int[] set = new int[5];
 	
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
        // Only the promo item is handled here; any other id goes to the superclass and its answer
        // is returned unchanged.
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
		// startActivity throws ActivityNotFoundException when nothing handles the market scheme,
		// so the catch retries with an https address a browser can open.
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
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);	
		// Portrait is locked; "GamePrefs" is the same preferences file Options writes, so toggles
		// saved there are seen here.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Player=getSharedPreferences(PREFERENCES, MODE_PRIVATE);
		
		// Spinner 1 lists the difficulties array and spinner 2 the nations array; their item
		// positions are the indexes used by the play handler and the result dialog.
		adapter1 = ArrayAdapter.createFromResource(
		        this, R.array.difficulties, android.R.layout.simple_spinner_item);
		    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter2 = ArrayAdapter.createFromResource(
		        this, R.array.nations, android.R.layout.simple_spinner_item);
		    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spinner1 = (Spinner)findViewById(R.id.spinner1);
		spinner1.setAdapter(adapter1);
		spinner1.setOnItemSelectedListener(new MyItemSelectedListenerSpinner1());
		spinner2 = (Spinner)findViewById(R.id.spinner2);
		spinner2.setAdapter(adapter2);
		spinner2.setOnItemSelectedListener(new MyItemSelectedListenerSpinner2());
		
		//UI Zone
		bplay = (ImageButton)findViewById(R.id.b20);
		//AD
		adView = (AdView)this.findViewById(R.id.adView);
		// The ad request is sent once per onCreate.
		adView.loadAd(new AdRequest());
	//KEY ZONE	
		bplay.setOnClickListener(new View.OnClickListener() {
			public void onClick (View v) {
										Intent i = new Intent(FootballMenu.this, Football.class);								
										// Flags are read from the stored preferences at click
										// time, so a change made in Options applies to the next
										// play.
										if(getSounds())set[0]=1;else set[0]=0;
										if(getVibrate())set[1]=1;else set[1]=0;
										// The position is shifted and scaled: the first entry
										// gives 6, the second 12, the third 18.
										set[2]=(spinner1.getSelectedItemPosition()+1)*6;
										set[3]=spinner2.getSelectedItemPosition();									
										// Drawn fresh for each launch.
										set[4]=randomArray16();									
										i.putExtra("set", set);
										// Request code 1 is sent, but onActivityResult only checks
										// the result code.
										startActivityForResult(i,1);
			}
		});
	}	
	@Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK shows no dialog.
		if (resultCode == RESULT_OK) {
	        Bundle extras = data.getExtras();
	        // Expects the returned intent to carry extras holding an int "winner".
	        scoreResult=extras.getInt("winner");
	        final String[] nations = getResources().getStringArray(R.array.nations);
	        final Dialog dialog=new Dialog(this);	
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle("Game Result: ");
			dialog.setCancelable(true);
			
			Button button11=(Button)dialog.findViewById(R.id.button1);
			Button rate=(Button)dialog.findViewById(R.id.rate);
			Button ilikehockey=(Button)dialog.findViewById(R.id.ilikefootball);
			TextView record=(TextView)dialog.findViewById(R.id.textView1);
			TextView player2=(TextView)dialog.findViewById(R.id.textView2);
			//calc rekord and joueur
			try {if(scoreResult==1){	
					record.setText(nations[set[4]].toString());
					player2.setText(nations[spinner2.getSelectedItemPosition()].toString());}			
				if(scoreResult==2){record.setText(nations[spinner2.getSelectedItemPosition()].toString());
					player2.setText(nations[set[4]].toString());}
				}
			catch(Exception e){record.setText(nations[set[4]].toString());
				player2.setText(nations[set[4]].toString());}
			// The first button only dismisses the dialog.
			button11.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
					dialog.cancel();
				}});
			rate.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Opens this game's store details page through the market scheme.
					String url="market://details?id="+"com.example."+"worldfootball";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);}});
			ilikehockey.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					String url="market://details?id="+"com.example."+"hokeysimple";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);}});
			dialog.show();
			// The dialog's window attributes get width FILL_PARENT, so the dialog spans the screen
			// width; this runs after show().
			ViewGroup.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = ViewGroup.LayoutParams.FILL_PARENT;
			dialog.getWindow().setAttributes((WindowManager.LayoutParams) params);}
	}		
	/**
	 * Both getters read "GamePrefs" and return false when Options has never stored the key.
	 */
	boolean getSounds() { //sounds option
		return Player.getBoolean(PREFERENCES_SOUNDS, false);
		}
	boolean getVibrate() { //vibrate option
		return Player.getBoolean(PREFERENCES_VIBRATE, false);
		}
	/**
	 * Shuffles 1..16 by drawing without replacement and returns the second element drawn, so each
	 * value from 1 to 16 is equally likely.
	 */
	public int randomArray16()
	{
		final int sizeOfRandomArray = 16;
		List<Integer> numbers = new ArrayList<Integer>();
		int i;
		for (i=0;i<sizeOfRandomArray;i++) numbers.add(i);
		int randomValues[] = new int[sizeOfRandomArray];
		for (i=0;i<sizeOfRandomArray;i++){
		// random() is below 1, so the position is always a valid index into the shrinking list; on
		// the first draw, random 0.5 gives position 8 and value 9.
		int randomPosition = (int)(java.lang.Math.random() * numbers.size());
		randomValues[i] = numbers.get(randomPosition)+1;
		numbers.remove(randomPosition); }
		return randomValues[1];
	}
	/**
	 * Stores the first spinner's position in selectedspinner1 whenever it changes; losing the
	 * selection changes nothing.
	 */
	public class MyItemSelectedListenerSpinner1 implements AdapterView.OnItemSelectedListener {
			
	  @Override
	  public void onItemSelected(AdapterView<?> parent, View view, int pos,
	      long id) {
		  selectedspinner1=pos;
	  }

	  @Override
	  public void onNothingSelected(AdapterView<?> parent) {
	  }
	}
	/**
	 * Same as the first listener, for spinner2 into selectedspinner2.
	 */
	public class MyItemSelectedListenerSpinner2 implements AdapterView.OnItemSelectedListener {

		  @Override
		  public void onItemSelected(AdapterView<?> parent, View view, int pos,
		      long id) {
			  selectedspinner2=pos;
		  }

		  @Override
		  public void onNothingSelected(AdapterView<?> parent) {
		  }
		}

}
