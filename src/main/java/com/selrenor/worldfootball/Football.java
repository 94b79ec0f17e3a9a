/*
 * Runs one two-player table match on a 720 by 480 Box2D board: a computer-steered paddle on the
 * left, a touch-steered paddle on the right, one puck, and walls with a goal mouth at each end.
 * AndEngine calls the load methods in order: engine and settings, then textures and sounds, then
 * the walls and contact listener, then the paddles, puck, score counters and ad banner. Both
 * paddles are pulled by mouse joints anchored on one static ground body, and moving a paddle means
 * changing its joint target. When a goal happens, the contact listener scores it, removes the puck
 * on the update thread, and starts a two-second timer that adds a new puck and resets both
 * targets. puckBody stays null between those two steps, and the first side to reach eight goals
 * ends the activity with the winner as its result.
 */
package com.selrenor.worldfootball;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Also serves as the banner's ad listener, so ad callbacks arrive on this activity.
 */
public class Football extends LayoutGameActivity implements AdListener{
	/**
	 * Sizes are in pixels; the physics code divides by 32 to get metres, so the board is 22.5 by
	 * 15 metres.
	 */
	private static final int CAMERA_WIDTH = 720;  
	private static final int CAMERA_HEIGHT = 480;  

	/**
	 * Each fixture carries one category bit, and Box2D lets two fixtures collide only when each
	 * one's mask includes the other's category.
	 */
	public static final short CATEGORYBIT_WALL = 1;
	public static final short CATEGORYBIT_LINE = 2;
	public static final short CATEGORYBIT_PADDLE = 4;
	public static final short CATEGORYBIT_PUCK = 8;

	/**
	 * Static shapes meet paddles and the puck but not each other, and the puck's mask matches the
	 * wall's.
	 */
	public static final short MASKBITS_WALL = CATEGORYBIT_WALL | CATEGORYBIT_PADDLE | CATEGORYBIT_PUCK;
	public static final short MASKBITS_PADDLE = CATEGORYBIT_WALL | CATEGORYBIT_LINE | CATEGORYBIT_PADDLE | CATEGORYBIT_PUCK;
	public static final short MASKBITS_PUCK = CATEGORYBIT_WALL | CATEGORYBIT_PADDLE | CATEGORYBIT_PUCK;


	/**
	 * The arguments are density, elasticity, friction, sensor flag, category, mask and group; the
	 * puck's 0.8 elasticity makes it rebound strongly off walls and paddles.
	 */
	public static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.1f, 0.0f, false, CATEGORYBIT_WALL, MASKBITS_WALL, (short)0);
	public static final FixtureDef PADDLE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0f, 0f, 0f, false, CATEGORYBIT_PADDLE, MASKBITS_PADDLE, (short) 0);
	public static final FixtureDef PUCK_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.35f, 0.8f, 0.2f, false, CATEGORYBIT_PUCK, MASKBITS_PUCK, (short) 0);

	private Camera mCamera;
	private Texture mTexture1;
	private TiledTextureRegion mCircleFaceTextureRegion1;
	private Texture mTexture2;
	private TiledTextureRegion mCircleFaceTextureRegion2;
	private Texture mTexture3;
	private TextureRegion mCircleFaceTextureRegion3;
	private Texture mTexture4;
	private TiledTextureRegion mCircleFaceTextureRegion4;
	private Texture mTexture5;
	private TiledTextureRegion mCircleFaceTextureRegion5;
	private Texture mBack;
	private TextureRegion mBackground;
	private Texture mAddTex;
	private TextureRegion mAddReg;
	private Texture mGoal2;
	private TextureRegion mGoalTexture2;

	private PhysicsWorld mPhysicsWorld;
	private Body mGroundBody;

	private Sound mKickSound;
	private Sound mGoalSound;

	/**
	 * Installed on the physics world in onLoadScene; only beginContact has behaviour.
	 */
	ContactListener ContactLis;

	/**
	 * Joint 1 drives paddle1 from the computer logic; joint 2 drives paddle2 from touches on the
	 * add2 sprite.
	 */
	private MouseJoint mMouseJointActive1;
	private MouseJoint mMouseJointActive2;

	/**
	 * Scene coordinates, in pixels, of the latest touch on add2.
	 */
	private float X;
	private float Y;

	private TimerHandler puckTimerHandler;
	private TimerHandler goalTimerHandler;

	/**
	 * Goal counts, raised by one per goal; reaching 8 ends the match.
	 */
	private int player1points = 0;
	private int player2points = 0;

	private AnimatedSprite count1;
	private AnimatedSprite count2;
	
	Paddle paddle1 = null;
	Paddle paddle2 = null;
	/**
	 * puck keeps its last sprite after a goal, while puckBody is nulled; the computer paddle
	 * checks both.
	 */
	Puck puck = null;
	Body body1 = null;
	Body body2 = null;
	Body puckBody = null;

	/**
	 * Metres; at 32 pixels per metre this is (600, 240), paddle2's home point.
	 */
	Vector2 vecdes = new Vector2(18.75f, 7.5f);
	
	/**
	 * Read from the launching intent: index 0 enables sounds, 1 enables vibration, 2 sets the
	 * computer joint frequency, 3 picks paddle2's tile, and 4 feeds ai.
	 */
	int[] set;
	/**
	 * Tile index used for paddle1's image.
	 */
	private int ai;
    Vibrator v;
	
	/**
	 * Set to 1 or 2 just before endHandler sends it back as the result.
	 */
	private int winner = 0;
	AdRequest request;

	@Override
	protected int getLayoutID() {
		return R.layout.xmllayoutexample;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	public Engine onLoadEngine(){
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen, landscape, with the 720 by 480 aspect kept on any screen; sound must be
		// enabled here for SoundFactory to load sounds.
		final Engine engine = new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsSound(true));
		
		v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		
		Intent i = this.getIntent();
		// Requires the intent to carry an int array "set" with at least five entries.
		set = i.getExtras().getIntArray("set");
		ai = set[4];
		
		return engine ;
	}

	@Override
	public void onLoadResources() {
		SoundFactory.setAssetBasePath("sounds/");
		// A failed load is caught here and leaves that sound field unset.
		try {
			this.mKickSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "kick.ogg");
			this.mGoalSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "goal.ogg");
		} catch (final IOException e) {	}
		
		
		
		// A 4 by 4 sheet, giving 16 flag tiles, so valid paddle tile indexes run from 0 to 15.
		this.mTexture1 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegionFactory.setAssetBasePath("gfx/");
		this.mCircleFaceTextureRegion1 = TextureRegionFactory.createTiledFromAsset(this.mTexture1, this, "nations_right.png", 0, 0, 4, 4);

		this.mTexture2 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCircleFaceTextureRegion2 = TextureRegionFactory.createTiledFromAsset(this.mTexture2, this, "nations_left.png", 0, 0, 4, 4);

		this.mTexture3 = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCircleFaceTextureRegion3 = TextureRegionFactory.createFromAsset(this.mTexture3, this, "puck.png", 0, 0);

		this.mTexture4 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 3 by 3 sheet, giving tiles 0 to 8, which covers every value resultRight returns.
		this.mCircleFaceTextureRegion4 = TextureRegionFactory.createTiledFromAsset(this.mTexture4, this, "result_left.png", 0, 0, 3, 3);
		
		this.mTexture5 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The same image again in its own texture, so each counter sprite has a separate region.
		this.mCircleFaceTextureRegion5 = TextureRegionFactory.createTiledFromAsset(this.mTexture5, this, "result_left.png", 0, 0, 3, 3);
		
		this.mBack = new Texture(1024, 512, TextureOptions.DEFAULT);
		this.mBackground = TextureRegionFactory.createFromAsset(this.mBack , this, "board.png", 0, 0);
		
		this.mAddTex = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mAddReg = TextureRegionFactory.createFromAsset(this.mAddTex, this, "add.png", 0, 0);
		
		this.mGoal2 = new Texture(1024, 512, TextureOptions.DEFAULT);
		this.mGoalTexture2 = TextureRegionFactory.createFromAsset(this.mGoal2, this, "goal_2.png", 0, 0);
		
		// Textures must be loaded before any sprite that uses them is drawn.
		this.mEngine.getTextureManager().loadTextures(this.mTexture1, this.mTexture2, this.mTexture3, this.mTexture4, this.mTexture5, mBack, mAddTex, mGoal2);
	}

	@Override
	public Scene onLoadScene() {

		// Two layers: static shapes go on the first, the board and every sprite on the last.
		final Scene scene = new Scene(2);
		scene.setBackgroundEnabled(false);
		scene.getLastChild().attachChild(new Sprite(0, 0, this.mBackground));
		// Touch areas are tested from the frontmost entity backwards.
		scene.setOnAreaTouchTraversalFrontToBack();
		
		// 30 fixed steps per second, zero gravity for a top-down board, sleeping off, 3 velocity
		// and 5 position iterations.
		this.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 3, 5);
		
		// A static body with default settings, used only as the fixed end of both mouse joints.
		this.mGroundBody = this.mPhysicsWorld.createBody(new BodyDef());
		
		// The touch surface for the human player: only touches that land on this sprite steer
		// paddle2.
		Sprite add2 = new Sprite(CAMERA_WIDTH / 2, 15, this.mAddReg){
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				X = pSceneTouchEvent.getX();
				Y = pSceneTouchEvent.getY();
				
				if(mMouseJointActive2!= null){
					// Only right-half touches move the paddle; a touch at (540, 300) px sets the
					// target to (16.875, 9.375) m.
					if(X >= CAMERA_WIDTH / 2){
						vecdes = Vector2Pool.obtain(X / 32, Y / 32);
						mMouseJointActive2.setTarget(vecdes);
					}
						
				}
				return true;
			}

		};
		scene.registerTouchArea(add2);
		scene.getLastChild().attachChild(add2);

		// Rectangle takes x, y, width and height. Top strips sit at y 0 and bottom strips at y
		// 465, each 15 high. The 20-wide side posts run 165 px in from each end, leaving a goal
		// mouth from y 165 to 315 at both ends.
		final Shape ground1 = new Rectangle(0, 0, CAMERA_WIDTH / 2, 15);
		final Shape roof1 = new Rectangle(CAMERA_WIDTH / 2, 0, CAMERA_WIDTH, 15);
		final Shape left1 = new Rectangle(0, 0, 20, 165);
		final Shape right1 = new Rectangle(CAMERA_WIDTH - 20, 0, CAMERA_WIDTH, 165);
		
		final Shape ground2 = new Rectangle(0, CAMERA_HEIGHT - 15, CAMERA_WIDTH / 2, CAMERA_HEIGHT);
		final Shape roof2 = new Rectangle(CAMERA_WIDTH / 2, CAMERA_HEIGHT - 15, CAMERA_WIDTH, CAMERA_HEIGHT);
		final Shape left2 = new Rectangle(0, CAMERA_HEIGHT - 165, 20, CAMERA_HEIGHT);
		final Shape right2 = new Rectangle(CAMERA_WIDTH - 20, CAMERA_HEIGHT - 165, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Gate shapes along the full height at x 0 and x 720; a puck touching one counts as a
		// goal.
		final Shape lefthole = new LeftGate(0, 0, 0, CAMERA_HEIGHT);
		final Shape righthole = new RightGate(CAMERA_WIDTH, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Diagonals that cut 60 px off each board corner.
		final Line corner1 = new Line(0, 60, 60, 0);
		final Line corner2 = new Line(CAMERA_WIDTH - 60, 0, CAMERA_WIDTH, 60);
		final Line corner3 = new Line(CAMERA_WIDTH - 60, CAMERA_HEIGHT, CAMERA_WIDTH, CAMERA_HEIGHT - 60);
		final Line corner4 = new Line(0, CAMERA_HEIGHT - 60, 60, CAMERA_HEIGHT);

		// Each body stores its shape as user data, and the contact listener tells contacts apart
		// by that object's type.
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground1, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(ground1);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof1, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(roof1);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left1, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(left1);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right1, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(right1);

		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground2, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(ground2);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof2, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(roof2);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left2, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(left2);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right2, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(right2);

		PhysicsFactory.createBoxBody(this.mPhysicsWorld, lefthole, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(lefthole);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, righthole, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData(righthole);
		
		PhysicsFactory.createLineBody(this.mPhysicsWorld, corner1, WALL_FIXTURE_DEF).setUserData(corner1);
		PhysicsFactory.createLineBody(this.mPhysicsWorld, corner2, WALL_FIXTURE_DEF).setUserData(corner2);
		PhysicsFactory.createLineBody(this.mPhysicsWorld, corner3, WALL_FIXTURE_DEF).setUserData(corner3);
		PhysicsFactory.createLineBody(this.mPhysicsWorld, corner4, WALL_FIXTURE_DEF).setUserData(corner4);
		
		scene.getFirstChild().attachChild(ground1);
		scene.getFirstChild().attachChild(roof1);
		scene.getFirstChild().attachChild(left1);
		scene.getFirstChild().attachChild(right1);

		scene.getFirstChild().attachChild(ground2);
		scene.getFirstChild().attachChild(roof2);
		scene.getFirstChild().attachChild(left2);
		scene.getFirstChild().attachChild(right2);

		scene.getFirstChild().attachChild(lefthole);
		scene.getFirstChild().attachChild(righthole);
		
		scene.getFirstChild().attachChild(corner1);
		scene.getFirstChild().attachChild(corner2);
		scene.getFirstChild().attachChild(corner3);
		scene.getFirstChild().attachChild(corner4);
		 
		
		// Registering the world as an update handler steps the simulation every frame.
		scene.registerUpdateHandler(this.mPhysicsWorld);
		// A touch that starts on an area keeps sending its moves to that area even when the finger
		// leaves it.
		scene.setTouchAreaBindingEnabled(true);
		
		
		
		this.ContactLis = new ContactListener() {
			@Override
			public void beginContact(final Contact pContact) {
				// Only pairs where fixture A holds the static shape or paddle and fixture B the
				// moving sprite match a case; the reversed order falls through every test.
				final Fixture fixtureA = pContact.getFixtureA();
				final Body bodyA = fixtureA.getBody();
				final Object userDataA = bodyA.getUserData();
				final Fixture fixtureB = pContact.getFixtureB();
				final Body bodyB = fixtureB.getBody();
				final Object userDataB = bodyB.getUserData();
				boolean o1box, o2puck;
				// This checks only that user data exists; each case below tests the real types.
				o1box = (userDataA != null);
				o2puck = (userDataB != null && userDataB instanceof Puck);
				
				// A puck hitting a wall rectangle buzzes for 25 ms when vibration is enabled.
				if (o1box && o2puck && userDataA instanceof Rectangle && set[1] == 1)
					v.vibrate(25);
				// A paddle touching a wall rectangle has its velocity zeroed, so it stops against
				// the wall.
				if (o1box && userDataA instanceof Rectangle && userDataB != null && userDataB instanceof Paddle)
					bodyB.setLinearVelocity(new Vector2(0, 0));
				// A corner diagonal speeds the puck up by 20 percent, for example from 10 m/s to
				// 12 m/s.
				if (o1box && userDataA instanceof Line && o2puck)
					bodyB.setLinearVelocity(bodyB.getLinearVelocity().scl(1.2f));
				// A paddle hitting the puck gives a 50 ms buzz and the kick sound, each behind its
				// own setting.
				if (o1box && userDataA instanceof Paddle && o2puck) {
					if(set[1] == 1)
						v.vibrate(50);
					if(set[0] == 1)
						mKickSound.play();}
				// The right gate counts a goal for player 1, whose paddle starts on the left.
				if (o1box && userDataA instanceof RightGate && o2puck) {
					if (set[1] == 1)
						v.vibrate(150);
					player1points++;
					// Scores rise by one, so testing for exactly 8 catches the win once; the code
					// below still runs after endHandler.
					if (player1points == 8) {
						winner = 1;
						endHandler();
					}
					count1.setCurrentTileIndex(resultRight(player1points));
					// Removal is deferred, so puckBody stays set until the update thread runs it.
					removePuck((Sprite) userDataB);
					// A new puck appears two seconds later.
					createPuckTimeHandler();
					if (set[0] == 1)
						mGoalSound.play();
					createGoal1();
				}
				// Mirror of the right-gate case: the left gate scores for player 2 and updates
				// count2.
				if (o1box && userDataA instanceof LeftGate && o2puck) {
					if (set[1] == 1)
						v.vibrate(150);
					player2points++;
					if (player2points == 8) {
						winner = 2;
						endHandler();
					}
					count2.setCurrentTileIndex(resultRight(player2points));
					removePuck((Sprite) userDataB);
					createPuckTimeHandler();
					if (set[0] == 1)
						mGoalSound.play();
					createGoal2();
				}
			}
			@Override
			public void endContact(final Contact pContact) { }
			@Override
			public void preSolve(final Contact pContact, final Manifold pOldManifold) { }
			@Override
			public void postSolve(final Contact pContact, final ContactImpulse pImpulse) { }
		};

		this.mPhysicsWorld.setContactListener(this.ContactLis);

		return scene;
	}

	@Override
	public void onLoadComplete() {
		// Counters come first; the paddles need the scene and world built in onLoadScene.
		// Positions are sprite top-left corners in pixels.
		addResult();
		addPlayer1(120f, 176f);
		addPlayer2(472f, 176f);
		addPuck(328f, 208f);
		
		// Loads a banner into the layout's ad view and routes its callbacks to this activity.
		adView = (AdView)this.findViewById(R.id.adView);
	    // Initiate a generic request to load it with an ad
	    request = new AdRequest();
	    adView.loadAd(request);
	    adView.setAdListener(this);
		
	}
	
	
	private void addPlayer1(final float pX, final float pY){
		final Scene scene = this.mEngine.getScene();
		this.paddle1 = new Paddle(pX, pY, this.mCircleFaceTextureRegion1);
		// An index the tile sheet does not accept throws, and the catch falls back to tile 0.
		try {paddle1.setCurrentTileIndex(ai);
		} catch (Exception e) {	paddle1.setCurrentTileIndex(0);	}
		this.paddle1.setScale(0.75f);
		// A circle body sized from the sprite, with zero density per PADDLE_FIXTURE_DEF.
		this.body1 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, paddle1, BodyType.DynamicBody, PADDLE_FIXTURE_DEF);
		// A two-way link: createMouseJoint1 reads the Body from the sprite, so this must come
		// before it, and the contact listener reads the Paddle from the body.
		this.paddle1.setUserData(this.body1);
		this.body1.setUserData(this.paddle1);
		scene.registerTouchArea(paddle1);
		scene.getLastChild().attachChild(this.paddle1);
		// Computer-controlled paddle: follows the puck in its own half, otherwise returns to its goal line
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.paddle1, this.body1, true, false){
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// A goal clears puckBody, so the paddle guards its goal until a new puck comes.
				if (puck!= null && puckBody!= null){
					// 11.5625 m is 370 px, just right of the 360 px midline. 2.1875 m is 70 px and
					// 12.5 m is 400 px, so the test below picks a puck within 70 px of the left
					// edge and in the top 70 px or below 400 px.
					if (puckBody.getPosition().x <= 11.5625f){
						if(puckBody.getPosition().x < 2.1875f && puckBody.getPosition().y < 2.1875f ||
								puckBody.getPosition().x < 2.1875f && puckBody.getPosition().y > 12.5f ){
							// For a corner puck the paddle goes back to its home point (120, 240)
							// px instead of chasing it into the corner.
							Vector2 vec = Vector2Pool.obtain(3.75f, 7.5f);
							mMouseJointActive1.setTarget(vec);
							super.onUpdate(pSecondsElapsed);
						}else {
							// Otherwise the target is the puck itself; a puck at (200, 150) px
							// gives (6.25, 4.6875) m.
							Vector2 vec = Vector2Pool.obtain(puckBody.getPosition().x, puckBody.getPosition().y);
							mMouseJointActive1.setTarget(vec);
							super.onUpdate(pSecondsElapsed);
						}
						
					} else if (puckBody.getPosition().x > 11.5625f){ 
						// With the puck in the right part, the paddle holds x 120 px and follows
						// the puck's height.
						Vector2 vec = Vector2Pool.obtain(3.75f, puckBody.getPosition().y);
						mMouseJointActive1.setTarget(vec);
						super.onUpdate(pSecondsElapsed);
					}
				} else {
					Vector2 vec = Vector2Pool.obtain(3.75f, 7.5f);
					mMouseJointActive1.setTarget(vec);
					super.onUpdate(pSecondsElapsed);
				}
			}
		});
		// The joint is created last because it needs body1 set on the sprite; the rotation centre
		// is passed as the grab point.
		this.mMouseJointActive1 = this.createMouseJoint1(this.paddle1, this.paddle1.getRotationCenterX(), this.paddle1.getRotationCenterY());  
	}
	
	private void addPlayer2(final float pX, final float pY){
		final Scene scene = this.mEngine.getScene();
		this.paddle2 = new Paddle(pX, pY, this.mCircleFaceTextureRegion2);
		// paddle2's tile comes from set[3], with the same fallback to 0.
		try {paddle2.setCurrentTileIndex(set[3]);
		} catch (Exception e) {	paddle2.setCurrentTileIndex(0);	}
		this.paddle2.setScale(0.75f);
		this.body2 = PhysicsFactory.createCircleBody(this.mPhysicsWorld, paddle2, BodyType.DynamicBody, PADDLE_FIXTURE_DEF);
		this.paddle2.setUserData(this.body2);
		this.body2.setUserData(this.paddle2);
		scene.registerTouchArea(this.paddle2);
		scene.getLastChild().attachChild(this.paddle2);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.paddle2, this.body2, true, false){
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Only forwards to the default sync, so paddle2 moves only through its joint
				// target.
				super.onUpdate(pSecondsElapsed);
			}
		});
		// Paddle2 starts on the right; addPuck places the puck between the two paddles.
		mMouseJointActive2 = this.createMouseJoint2(this.paddle2,  this.paddle2.getRotationCenterX(), this.paddle2.getRotationCenterY());
	}
	
	private void addPuck(final float pX, final float pY){
		 final Scene scene = this.mEngine.getScene();
		 this.puck = new Puck(pX, pY, this.mCircleFaceTextureRegion3);
		 this.puck.setScale(0.8f);
		 this.puckBody = PhysicsFactory.createCircleBody(this.mPhysicsWorld, puck, BodyType.DynamicBody, PUCK_FIXTURE_DEF);
		 this.puckBody.setUserData(puck);
		 scene.getLastChild().attachChild(this.puck);
		 // Position is synced from body to sprite, and rotation is not.
		 this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.puck, this.puckBody, true, false));
	}
	
	public MouseJoint createMouseJoint2(final IShape pFace, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		MouseJointDef mouseJointDef2 = new MouseJointDef();
		// Converts the grab point from sprite-local pixels to metres relative to the sprite's
		// centre; when the rotation centre is the sprite's middle, both coordinates are 0.
		final Vector2 localPoint = Vector2Pool.obtain((pTouchAreaLocalX - pFace.getWidth() * 0.5f) / 32, (pTouchAreaLocalY - pFace.getHeight() * 0.5f) / 32);
		// Moves the static ground body to that point; it only anchors the joint.
		mGroundBody.setTransform(localPoint, 0);
		mouseJointDef2.bodyA = mGroundBody;
		mouseJointDef2.bodyB = body2;
		// A stiff 50 Hz spring with 0.95 damping makes paddle2 follow touches closely; Box2D gives
		// a zero-density dynamic body a mass of 1, so maxForce comes to 600.
		mouseJointDef2.dampingRatio = 0.95f;
		mouseJointDef2.frequencyHz = 50;
		mouseJointDef2.maxForce = 600 * body2.getMass();
		mouseJointDef2.collideConnected = true;
		
		// The target starts at the body's own grab point, so the joint pulls nothing until
		// setTarget moves it.
		mouseJointDef2.target.set(body2.getWorldPoint(localPoint));
		// The pooled vector goes back to the pool after set copies its values.
		Vector2Pool.recycle(localPoint);
		return (MouseJoint) this.mPhysicsWorld.createJoint(mouseJointDef2);
	}
	
	public MouseJoint createMouseJoint1(final IShape pFace, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Reads the Body that addPlayer1 stored on the sprite.
		final Body body = (Body) pFace.getUserData();
		MouseJointDef mouseJointDef1 = new MouseJointDef();
		final Vector2 localPoint = Vector2Pool.obtain((pTouchAreaLocalX - pFace.getWidth() * 0.5f) / 32, (pTouchAreaLocalY - pFace.getHeight() * 0.5f) / 32);
		mGroundBody.setTransform(localPoint, 0);
		mouseJointDef1.bodyA = mGroundBody;
		mouseJointDef1.bodyB = body;
		// The frequency comes from set[2] when it is not negative, otherwise 6 Hz. Damping 10 is
		// far above 1, so paddle1 settles without overshoot and more slowly than paddle2.
		if(set[2] >= 0 )
			mouseJointDef1.frequencyHz = set[2];
		else
			mouseJointDef1.frequencyHz = 6.0f;
		mouseJointDef1.dampingRatio = 10.0f;
		// 500 times the mass, slightly less pull than paddle2's 600.
		mouseJointDef1.maxForce = 500 * body.getMass();
		mouseJointDef1.collideConnected = true;

		mouseJointDef1.target.set(body.getWorldPoint(localPoint));
		Vector2Pool.recycle(localPoint);
		return (MouseJoint) this.mPhysicsWorld.createJoint(mouseJointDef1);
	}
	
	/**
	 * Removes the puck's connector, body, touch area and sprite on the update thread, and clears
	 * puckBody until addPuck runs again.
	 */
	private void removePuck(final Sprite falling){
		// Deferred to the update thread because Box2D locks the world during contact callbacks,
		// when bodies cannot be destroyed.
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// With a null sprite nothing is removed and puckBody stays as it was.
				if (falling != null) {
					final Scene scene = getEngine().getScene();
					// Finds the puck's connector by its sprite so the sprite stops following a
					// destroyed body.
					final PhysicsConnector facePhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(falling);
					mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
					mPhysicsWorld.destroyBody(puckBody);
					puckBody = null;
					scene.unregisterTouchArea(falling);
					scene.getLastChild().detachChild(falling);
					mPhysicsWorld.reset();
				}
			}
		});
	}

	private void createPuckTimeHandler() {
		// A one-shot two-second timer; false turns off auto reset.
		getEngine().registerUpdateHandler(puckTimerHandler = new TimerHandler(2.0f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// The new puck goes to the board centre, then both targets reset to the home
				// points (120, 240) px and (600, 240) px.
				addPuck(328f, 208f);
				Vector2 vec = Vector2Pool.obtain(3.75f, 7.5f);
				mMouseJointActive1.setTarget(vec);
				vec = Vector2Pool.obtain(18.75f, 7.5f);
				mMouseJointActive2.setTarget(vec);
			}
		}));
	}
	
	private void createGoal1() {
		final Scene scene = this.mEngine.getScene();
		// The goal banner shows over the left half for two seconds, then its timer detaches it.
		final Sprite goal1 = new Sprite(160f, 90f,  mGoalTexture2);
		scene.getLastChild().attachChild(goal1);
		
		getEngine().registerUpdateHandler(goalTimerHandler = new TimerHandler(2.0f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				scene.getLastChild().detachChild(goal1);
			}
		}));
	}
	
	private void createGoal2() {
		final Scene scene = this.mEngine.getScene();
		// Same as createGoal1, with the banner placed further right.
		final Sprite goal2 = new Sprite(460f, 90f, mGoalTexture2);
		scene.getLastChild().attachChild(goal2);
		
		getEngine().registerUpdateHandler(goalTimerHandler = new TimerHandler(2.0f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				scene.getLastChild().detachChild(goal2);
			}
		}));

	}
	
	// Maps a score to its tile index in the result texture
	int resultRight(int re) {
		// For example, a score of 3 gives tile 7; 0 and any unlisted score fall through to tile 6.
		switch (re) {
		case 1:
			return 3;
		case 2:
			return 0;
		case 3:
			return 7;
		case 4:
			return 4;
		case 5:
			return 1;
		case 6:
			return 8;
		case 7:
			return 5;
		case 8:
			return 2;
		}
		return 6;
	}

	void addResult() {
		final Scene scene = this.mEngine.getScene();
		// The counters sit side by side near the middle at 60 percent size; both scores start at
		// 0, so each shows tile 6.
		count1 = new AnimatedSprite(295f, 198f,  mCircleFaceTextureRegion4);
		count1.setCurrentTileIndex(resultRight(player1points));
		count1.setScale(0.6f);
		
		scene.getLastChild().attachChild(count1);
		
		count2 = new AnimatedSprite(345f, 198f,  mCircleFaceTextureRegion5);
		count2.setCurrentTileIndex(resultRight(player2points));
		count2.setScale(0.6f);
		
		scene.getLastChild().attachChild(count2);
	}
	 
	
	private void endHandler(){
		Intent mIntent = new Intent();
		// The activity that started this one can read "winner" (1 or 2) in its result.
		mIntent .putExtra("winner", winner);
		setResult(RESULT_OK, mIntent);
		finish();
	}

	@Override
	public void onDismissScreen(Ad ad) {
		// When the ad's full-screen view closes, loading stops and the banner is hidden.
		adView.stopLoading();
		adView.setVisibility(View.GONE);
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) { 	}

	@Override
	public void onLeaveApplication(Ad ad) {	}

	@Override
	public void onPresentScreen(Ad ad) { }

	@Override
	public void onReceiveAd(Ad ad) { }
	
    /** The view to show the ad. */
    AdView adView;
}
