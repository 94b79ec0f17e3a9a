/*
 * Exercises the title screen, the options screen and the match menu as a user would: the launcher
 * entry is found through the package manager, views are clicked with performClick, and each
 * started activity is read back from the shadow's queue of started intents. Flags are shared with
 * the app through its named preferences file, so a test can seed one before launching and read it
 * after toggling. launch, click, prefs and matchMenu are package-level and static so that
 * FootballTest can start a match exactly as the menu does.
 */
package com.selrenor.worldfootball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 to 9: the title screen, the settings and the match menu. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	/**
	 * Prefix of every store-page address the screens open; each game's id is appended, as in STORE
	 * + "worldfootball".
	 */
	private static final String STORE = "market://details?id=com.example.";

	/** Starts what the manifest's launcher names, as a user does. */
	static Activity launch() throws Exception {
		// Limiting the query to this package means only the app's own launcher entry can match.
		final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		assertEquals(1, found.size());
		// activityInfo.name holds the fully qualified class name, so this loads the class the
		// manifest names, and asSubclass throws ClassCastException if that class is not an
		// Activity.
		final Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, main).setup().get();
	}

	static Intent click(final Activity activity, final View view) {
		view.performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only starts
		// since the previous call, and it gives null when the click started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	static SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE; the file name comes from Preferences, so the tests read the same
		// store the screens write.
		return RuntimeEnvironment.getApplication().getSharedPreferences(Preferences.PREFERENCES, 0);
	}

	@Test
	public void launcherOpensTheTitleScreenWithItsButtons() throws Exception {
		final Activity title = launch();
		for (final int id : new int[] {R.id.b20, R.id.bset, R.id.bexit, R.id.world, R.id.hockey, R.id.end, R.id.multi}) {
			assertEquals(View.VISIBLE, title.findViewById(id).getVisibility());
		}
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, title.getRequestedOrientation());
	}

	@Test
	public void playAndSettingsOpenTheirScreens() throws Exception {
		final Activity title = launch();
		assertEquals(FootballMenu.class.getName(), click(title, title.findViewById(R.id.b20)).getComponent().getClassName());
		assertEquals(Options.class.getName(), click(title, title.findViewById(R.id.bset)).getComponent().getClassName());
	}

	@Test
	public void exitAndBackRaiseTheExitDialog() throws Exception {
		final Activity title = launch();
		title.findViewById(R.id.bexit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(Uri.parse(STORE + "worldfootball"), click(title, dialog.findViewById(R.id.rate2)).getData());
		dialog.findViewById(R.id.Button2).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(title.isFinishing());

		// Back is consumed (true) and reopens the exit dialog, while the menu key is not handled
		// (false).
		assertTrue(title.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(title.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		dialog.findViewById(R.id.Button1).performClick();
		assertTrue(title.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void promoButtonsOpenTheirStorePages() throws Exception {
		final Activity title = launch();
		final int[] ids = {R.id.world, R.id.hockey, R.id.end, R.id.multi};
		final String[] games = {"worldfootball", "hokeysimple", "endzonelite", "worldfootballmulti"};
		for (int i = 0; i < games.length; i++) {
			final Intent store = click(title, title.findViewById(ids[i]));
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals(Uri.parse(STORE + games[i]), store.getData());
		}
	}

	@Test
	public void promoMenuOpensThePublisherPageOrFallsBackToHttps() throws Exception {
		// With checkActivities on, startActivity throws ActivityNotFoundException for an intent
		// that no activity resolves, so the market address fails until a resolver for it is added.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		final Uri market = Uri.parse("market://search?q=pub:exampledev");
		final Uri https = Uri.parse("https://market.android.com/developer?pub=exampledev");
		final ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, https), browser);
		// Both screens are built before the market resolver is added, so the second loop shows
		// that the choice between the two addresses is made at click time.
		final Activity[] screens = {launch(), Robolectric.buildActivity(FootballMenu.class).setup().get()};
		for (final Activity screen : screens) {
			assertEquals(https, promo(screen));
		}
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), browser);
		for (final Activity screen : screens) {
			assertEquals(market, promo(screen));
		}
	}

	/** Picks the options menu's promo item and returns the address it opens. */
	private static Uri promo(final Activity screen) {
		// RoboMenu gives onCreateOptionsMenu a menu to fill without a window;
		// onOptionsItemSelected must report the promo item handled.
		final Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.promo)));
		return shadowOf(screen).getNextStartedActivity().getData();
	}

	@Test
	public void optionsTogglesFlipTheStoredFlagsAndTheirDrawables() throws Exception {
		// Vibration is seeded on and sounds left unset, which reads as false, so the two flags
		// start opposite.
		prefs().edit().putBoolean(Preferences.PREFERENCES_VIBRATE, true).commit();
		final Activity title = launch();
		final Activity options = Robolectric.buildActivity(Options.class, click(title, title.findViewById(R.id.bset))).setup().get();
		final View sounds = options.findViewById(R.id.sounds);
		final View vibrate = options.findViewById(R.id.vibrate);
		// Each round checks the stored flags and the toggle drawables and then clicks both
		// toggles, so sounds goes false, true, false while vibrate goes true, false, true. The
		// reads before save show that each click is stored at once.
		for (final boolean soundsOn : new boolean[] {false, true, false}) {
			assertEquals(soundsOn, prefs().getBoolean(Preferences.PREFERENCES_SOUNDS, false));
			assertEquals(!soundsOn, prefs().getBoolean(Preferences.PREFERENCES_VIBRATE, false));
			// The shadow records which resource each background came from, so drawables are
			// compared by resource id.
			assertEquals(soundsOn ? R.drawable.soundson : R.drawable.soundsoff, shadowOf(sounds.getBackground()).getCreatedFromResId());
			assertEquals(soundsOn ? R.drawable.vibrateoff : R.drawable.vibrateon, shadowOf(vibrate.getBackground()).getCreatedFromResId());
			sounds.performClick();
			vibrate.performClick();
		}
		options.findViewById(R.id.save).performClick();
		assertTrue(options.isFinishing());
	}

	/** Opens the match menu from the title screen, with the spinners at the given positions. */
	static FootballMenu matchMenu(final int difficulty, final int nation) throws Exception {
		final Activity title = launch();
		final FootballMenu menu = Robolectric.buildActivity(FootballMenu.class, click(title, title.findViewById(R.id.b20))).setup().get();
		((Spinner) menu.findViewById(R.id.spinner1)).setSelection(difficulty);
		((Spinner) menu.findViewById(R.id.spinner2)).setSelection(nation);
		return menu;
	}

	@Test
	public void matchMenuStartsTheMatchWithTheChosenSettings() throws Exception {
		prefs().edit().putBoolean(Preferences.PREFERENCES_SOUNDS, true).commit();
		final FootballMenu menu = matchMenu(2, 4);
		assertEquals(3, ((Spinner) menu.findViewById(R.id.spinner1)).getAdapter().getCount());
		assertEquals(17, ((Spinner) menu.findViewById(R.id.spinner2)).getAdapter().getCount());
		final Intent play = click(menu, menu.findViewById(R.id.b20));
		assertEquals(Football.class.getName(), play.getComponent().getClassName());
		final int[] set = play.getIntArrayExtra("set");
		// Sounds were seeded on and vibration left off, giving 1 and 0; difficulty position 2
		// sends 18, and nation position 4 is sent as 4.
		assertArrayEquals(new int[] {1, 0, 18, 4}, new int[] {set[0], set[1], set[2], set[3]});
		// The computer's nation is picked by the menu, so only its range is fixed: 1 to 16, never
		// index 0 of the 17.
		assertTrue(set[4] >= 1 && set[4] <= 16);
		assertTrue(ShadowLog.getLogsForTag("AdView").size() > 0);
	}

	@Test
	public void matchResultNamesTheWinnerFirst() throws Exception {
		final FootballMenu menu = matchMenu(0, 4);
		final Intent play = click(menu, menu.findViewById(R.id.b20));
		final String[] nations = menu.getResources().getStringArray(R.array.nations);
		final String computer = nations[play.getIntArrayExtra("set")[4]];

		// getLatestDialog is null because a cancelled result opens no dialog and none was shown
		// earlier in this test.
		shadowOf(menu).receiveResult(play, Activity.RESULT_CANCELED, new Intent().putExtra("winner", 1));
		assertNull(ShadowDialog.getLatestDialog());

		// Winner 1 is the computer and 2 the player; the winner's nation goes in textView1 and the
		// loser's in textView2, and button1 closes each dialog before the next round.
		for (int winner = 1; winner <= 2; winner++) {
			shadowOf(menu).receiveResult(play, Activity.RESULT_OK, new Intent().putExtra("winner", winner));
			final Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals(winner == 1 ? computer : nations[4], ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
			assertEquals(winner == 1 ? nations[4] : computer, ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
			assertEquals(Uri.parse(STORE + "worldfootball"), click(menu, dialog.findViewById(R.id.rate)).getData());
			assertEquals(Uri.parse(STORE + "hokeysimple"), click(menu, dialog.findViewById(R.id.ilikefootball)).getData());
			dialog.findViewById(R.id.button1).performClick();
			assertFalse(dialog.isShowing());
		}
	}
}
