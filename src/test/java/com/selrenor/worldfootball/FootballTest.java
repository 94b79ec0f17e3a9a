/*
 * Plays the Football activity under Robolectric: each test builds it from an intent whose "set"
 * int-array extra carries the match settings, drives it with touches on the render view, and idles
 * the main Looper to advance the engine. Touch points are given in a 720 by 480 scene and scaled
 * to the view's pixel size. Results are read back from the scene's entities, the vibrator shadow
 * and the "Sound" and "AdView" log tags. start() resets the match, view and goal counters, and
 * play() must run once per frame so that its scoreboard comparison sees every goal.
 */
package com.selrenor.worldfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

/** Jobs 10 to 16: the match, played through touches on the render view. */
@RunWith(RobolectricTestRunner.class)
public class FootballTest {
	/**
	 * Values for the third entry of the set extra. MenusTest expects difficulty position 2 of the
	 * match menu to send 18, and the chase test expects 18 to carry the computer's paddle farther
	 * than 6.
	 */
	private static final int EASY = 6;
	private static final int HARD = 18;

	private Football match;
	private View view;
	private int computerGoals;
	private int playerGoals;

	private Football start(final Intent intent) {
		this.match = Robolectric.buildActivity(Football.class, intent).setup().get();
		this.computerGoals = 0;
		this.playerGoals = 0;
		this.view = this.match.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		return this.match;
	}

	private Football start(final int... set) {
		return this.start(new Intent().putExtra("set", set));
	}

	private void touch(final int action, final float x, final float y) {
		final long now = SystemClock.uptimeMillis();
		// Scales scene units to view pixels, so on a 1440 by 960 view the scene point 600,100
		// becomes pixel 1200,200; down time and event time are the same instant.
		this.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * this.view.getWidth() / 720, y * this.view.getHeight() / 480, 0));
	}

	private static void frames(final int count) {
		// Each frame idles 17 ms, just over the engine's 16 ms step (1000/60 in integer
		// arithmetic), so frames(30) advances 510 ms, about 31 engine updates.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17L * count));
	}

	private static float centreX(final Shape shape) {
		// Adds the rotation-centre offset to the top-left position, giving the point compared with
		// scene spots such as the kickoff spot 360,240.
		return shape.getX() + shape.getRotationCenterX();
	}

	private static float centreY(final Shape shape) {
		return shape.getY() + shape.getRotationCenterY();
	}

	private Entity layer() {
		return this.match.getEngine().getScene().getLastChild();
	}

	/** The scoreboard's tiles: the computer's, then the player's. */
	private int scoreTile(final int side) {
		int seen = 0;
		for (int i = 0; i < this.layer().getChildCount(); i++) {
			final Entity child = this.layer().getChild(i);
			// Counts non-Paddle animated sprites in attach order, so side 1 is the first one
			// found; the Paddle check keeps paddles out of the count.
			if (child instanceof AnimatedSprite && !(child instanceof Paddle) && ++seen == side) {
				return ((AnimatedSprite) child).getCurrentTileIndex();
			}
		}
		throw new AssertionError("no scoreboard " + side);
	}

	private boolean showsGoalAt(final float x) {
		for (int i = 0; i < this.layer().getChildCount(); i++) {
			final Entity child = this.layer().getChild(i);
			// The exact class test matches plain sprites only, not subclasses such as
			// AnimatedSprite, and the float equality needs the goal sprite placed at exactly x and
			// y 90.
			if (child.getClass() == Sprite.class && child.getX() == x && child.getY() == 90f) {
				return true;
			}
		}
		return false;
	}

	private long vibrated() {
		// The shadow keeps the duration of the latest vibrate call, so this reports only the most
		// recent contact, and 0 when none was requested.
		final ShadowVibrator vibrator = shadowOf((Vibrator) this.match.getSystemService(Context.VIBRATOR_SERVICE));
		return vibrator.getMilliseconds();
	}

	private int sounds(final String asset) {
		int count = 0;
		// Sound.play() logs its asset path under "Sound", so each matching entry is one play;
		// entries persist until ShadowLog.clear().
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
			count += item.msg.equals(asset) ? 1 : 0;
		}
		return count;
	}

	private Puck lastPuck;
	private int sincePuck;

	/**
	 * Plays one frame as the player: parked in the top corner while conceding, else a shot from
	 * below right of a fresh puck, then back home. Counts the goals by the scoreboard.
	 */
	private void play(final boolean concede) {
		// The activity puts a new Puck object in place after a goal, so an identity change marks a
		// kickoff and restarts the shooting script.
		if (this.match.puck != this.lastPuck) {
			this.lastPuck = this.match.puck;
			this.sincePuck = 0;
		}
		if (concede) {
			this.touch(MotionEvent.ACTION_MOVE, 650, 60);
		} else if (this.sincePuck < 12) {
			// Frames 0 to 11 of a puck wait below right of the kickoff spot, frames 12 to 39 drive
			// through the spot into the puck, and later frames return to 600,240.
			this.touch(MotionEvent.ACTION_MOVE, 480, 355);
		} else if (this.sincePuck < 40) {
			this.touch(MotionEvent.ACTION_MOVE, 360, 240);
		} else {
			this.touch(MotionEvent.ACTION_MOVE, 600, 240);
		}
		// Tiles are read before and after one frame, and any change counts as one goal, so two
		// goals by one side in a single frame would count once.
		final int computer = this.scoreTile(1);
		final int player = this.scoreTile(2);
		frames(1);
		this.sincePuck++;
		this.computerGoals += computer != this.scoreTile(1) ? 1 : 0;
		this.playerGoals += player != this.scoreTile(2) ? 1 : 0;
	}

	/** Plays until the computer scores, conceding, or until the player does, shooting. */
	private void playUntilGoal(final boolean computer) {
		final int goals = computer ? this.computerGoals : this.playerGoals;
		// Stops as soon as the counter moves or after 3000 frames (51 s of Looper time); the
		// assertion then demands exactly one new goal.
		for (int frame = 0; frame < 3000 && goals == (computer ? this.computerGoals : this.playerGoals); frame++) {
			this.play(computer);
		}
		assertEquals(goals + 1, computer ? this.computerGoals : this.playerGoals);
	}

	@Test
	public void matchStartsFromTheSetExtra() {
		ShadowLog.clear();
		this.start(1, 1, EASY, 3, 5);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, this.match.getRequestedOrientation());
		assertEquals(14, this.match.getEngine().getScene().getFirstChild().getChildCount());
		assertEquals(3, this.match.paddle2.getCurrentTileIndex());
		assertEquals(5, this.match.paddle1.getCurrentTileIndex());
		assertEquals(360f, centreX(this.match.puck), 0f);
		assertEquals(240f, centreY(this.match.puck), 0f);
		// Scoreboard tiles are not goal counts: both start on tile 6, and the computer's shows 3
		// after its first goal.
		assertEquals(6, this.scoreTile(1));
		assertEquals(6, this.scoreTile(2));
		assertEquals(View.VISIBLE, this.match.adView.getVisibility());
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());

		// Starting again replaces match and view; a set value of 16 shows tile 0 on both paddles.
		this.start(1, 1, EASY, 16, 16);
		assertEquals(0, this.match.paddle2.getCurrentTileIndex());
		assertEquals(0, this.match.paddle1.getCurrentTileIndex());
	}

	@Test
	public void touchInTheRightHalfMovesThePlayersPaddle() {
		this.start(0, 0, EASY, 3, 5);
		this.touch(MotionEvent.ACTION_DOWN, 200, 100);
		frames(30);
		assertTrue(centreX(this.match.paddle2) > 450);

		this.touch(MotionEvent.ACTION_DOWN, 600, 100);
		frames(30);
		assertEquals(600f, centreX(this.match.paddle2), 5f);
		assertEquals(100f, centreY(this.match.paddle2), 5f);

		// A move into the left half leaves the paddle's x at 600, while a move to 500,400 is
		// followed in both axes.
		this.touch(MotionEvent.ACTION_MOVE, 200, 400);
		frames(30);
		assertEquals(600f, centreX(this.match.paddle2), 5f);
		this.touch(MotionEvent.ACTION_MOVE, 500, 400);
		frames(30);
		assertEquals(500f, centreX(this.match.paddle2), 5f);
		assertEquals(400f, centreY(this.match.paddle2), 5f);
	}

	@Test
	public void computerPaddleChasesThePuckInItsHalfAndElseGuardsItsGoal() {
		final float[] reached = new float[3];
		final int[] frequencies = {EASY, HARD, -1};
		for (int i = 0; i < 3; i++) {
			this.start(0, 0, frequencies[i], 3, 5);
			frames(10);
			reached[i] = centreX(this.match.paddle1);
		}
		assertTrue(reached[0] > 184);
		assertTrue(reached[1] > reached[0]);
		assertEquals(reached[0], reached[2], 0f);

		this.start(0, 0, EASY, 3, 5);
		// Concedes until the puck crosses x 420 into the player's half and notes the chasing
		// paddle's x, then until x 650, by which point the paddle must have fallen back over 60
		// units and lined up with the puck's y.
		for (int frame = 0; frame < 600 && centreX(this.match.puck) < 420; frame++) {
			this.play(true);
		}
		final float chased = centreX(this.match.paddle1);
		for (int frame = 0; frame < 600 && centreX(this.match.puck) < 650; frame++) {
			this.play(true);
		}
		assertTrue(centreX(this.match.paddle1) < chased - 60);
		assertEquals(centreY(this.match.puck), centreY(this.match.paddle1), 1f);
	}

	@Test
	public void contactsKickVibrateAndSpeedUpThePuck() {
		ShadowLog.clear();
		this.start(1, 1, EASY, 3, 5);
		frames(45);
		assertTrue(this.sounds("sounds/kick.ogg") > 0);
		assertEquals(50, this.vibrated());

		this.touch(MotionEvent.ACTION_DOWN, 600, 400);
		// Physics positions are scene units divided by 32, so 600,100 becomes 18.75,3.125; the
		// player's paddle waits low at 600,400.
		this.match.puckBody.setTransform(600 / 32f, 100 / 32f, 0);
		this.match.puckBody.setLinearVelocity(0, -10);
		frames(20);
		assertEquals(25, this.vibrated());
		assertEquals(0.8f * 10, this.match.puckBody.getLinearVelocity().len(), 0.3f);

		this.match.puckBody.setTransform(620 / 32f, 100 / 32f, 0);
		this.match.puckBody.setLinearVelocity(10, -10);
		frames(20);
		// A velocity of 10,-10 has speed 10√2 ≈ 14.14, so the expected 1.2 × 0.8 × 14.14 is about
		// 13.58, within 0.3.
		assertEquals(1.2f * 0.8f * 10 * (float) Math.sqrt(2), this.match.puckBody.getLinearVelocity().len(), 0.3f);
	}

	@Test
	public void goalsCountForTheScoringSideAndBringANewPuck() {
		ShadowLog.clear();
		this.start(1, 1, EASY, 3, 5);
		this.playUntilGoal(true);
		assertEquals(1, this.computerGoals);
		assertEquals(3, this.scoreTile(1));
		assertEquals(6, this.scoreTile(2));
		assertTrue(this.showsGoalAt(160f));
		assertEquals(150, this.vibrated());
		assertEquals(1, this.sounds("sounds/goal.ogg"));

		final Puck scored = this.match.puck;
		// At 110 frames (1870 ms) the scored puck and goal sprite remain; by 120 frames (2040 ms)
		// both are gone and a new puck waits at 360,240.
		frames(110);
		assertTrue(this.showsGoalAt(160f));
		assertSame(scored, this.match.puck);
		frames(10);
		assertFalse(this.showsGoalAt(160f));
		assertNotSame(scored, this.match.puck);
		assertEquals(360f, centreX(this.match.puck), 1f);
		assertEquals(240f, centreY(this.match.puck), 1f);
		frames(30);
		assertEquals(600f, centreX(this.match.paddle2), 5f);
		assertEquals(240f, centreY(this.match.paddle2), 5f);

		this.playUntilGoal(false);
		assertEquals(3, this.scoreTile(2));
		assertTrue(this.showsGoalAt(460f));
		frames(100);
		assertEquals(120f, centreX(this.match.paddle1), 10f);
		// Goals the computer scores while the player shoots also play the sound, so the count is
		// computerGoals plus the player's single goal.
		assertEquals(this.computerGoals + 1, this.sounds("sounds/goal.ogg"));
	}

	@Test
	public void noSoundOrVibrationUnlessSet() {
		ShadowLog.clear();
		this.start(0, 0, EASY, 3, 5);
		this.playUntilGoal(true);
		assertEquals(0, this.vibrated());
		assertEquals(0, ShadowLog.getLogsForTag("Sound").size());
	}

	/** Plays a match from the match menu to its end and returns the result dialog's first name. */
	private String matchFromMenu(final int difficulty, final boolean playerWins) throws Exception {
		final FootballMenu menu = MenusTest.matchMenu(difficulty, 4);
		final Intent play = MenusTest.click(menu, menu.findViewById(R.id.b20));
		this.start(play);
		// Runs until the activity finishes, for at most 20000 frames. A losing player concedes
		// throughout, while a winning player concedes only until the computer has scored once and
		// then shoots, so that path covers both kinds of goal.
		for (int frame = 0; frame < 20000 && !this.match.isFinishing(); frame++) {
			this.play(!playerWins || this.computerGoals == 0);
		}
		assertEquals(playerWins ? 8 : 0, this.playerGoals);
		assertEquals(Activity.RESULT_OK, shadowOf(this.match).getResultCode());
		final Intent result = shadowOf(this.match).getResultIntent();
		assertEquals(playerWins ? 2 : 1, result.getIntExtra("winner", 0));
		shadowOf(menu).receiveResult(play, Activity.RESULT_OK, result);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(R.id.textView1)).getText().toString();
	}

	@Test
	public void firstSideToEightWinsAndTheMenuNamesTheWinner() throws Exception {
		final String[] nations = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.nations);
		assertEquals(nations[4], this.matchFromMenu(0, true));
		final String computer = this.matchFromMenu(2, false);
		assertEquals(nations[this.match.set[4]], computer);
	}

	@Test
	public void dismissedAdScreenHidesTheBanner() {
		this.start(0, 0, EASY, 3, 5);
		// Calls the listener method directly, since the AdView here never calls its listener.
		this.match.onDismissScreen(this.match.adView);
		assertEquals(View.GONE, this.match.adView.getVisibility());
	}
}
