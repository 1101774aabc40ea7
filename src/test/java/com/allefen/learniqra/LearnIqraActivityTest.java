/*
 * Runs the whole app under Robolectric and checks what a user sees and hears. The activity is
 * started from the manifest's launch intent, and time is moved on by idling the paused main
 * looper, where the Engine posts its 16 ms ticks, so timers and fades advance only inside idle().
 * Taps are given in camera units and scaled to the view's pixels, which Engine.onTouch scales
 * back, so the tests hold for any laid-out view size. Sounds are checked through the volumes that
 * Robolectric's ShadowSoundPool records, which tells menu clicks at 0.2 from letter sounds at 1.
 * Every test starts on the splash scene, so openMenu must run before any menu tap, and openGrid
 * already includes it.
 */
package com.allefen.learniqra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/** Runs the app as the manifest launches it, with taps on its view and keys as a user gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LearnIqraActivityTest {
	/** selectSound and backSound play at 0.2; a letter's sound at the default 1. */
	private static final float CLICK_VOLUME = 0.2f, LETTER_VOLUME = 1f;

	private Activity activity;
	private Engine engine;

	@Before
	public void launch() throws Exception {
		// getLaunchIntentForPackage gives null when the package has no launcher entry, so
		// launch.getComponent() then throws and every test fails before it starts.
		final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.allefen.learniqra");
		final Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// view has a size before the first tap.
		this.activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Throws ClassCastException if the manifest's launcher is not a LearnIqraActivity.
		this.engine = ((LearnIqraActivity) this.activity).getEngine();
	}

	private void idle(final long pMillis) {
		// Runs every task that falls due within pMillis, including each engine tick; ticks land
		// only every 16 ms, so the timing checks leave about one tick of slack.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	/** A finger down and up at a point of the 720x480 camera, given to the view in its own pixels. */
	private void tap(final float pCameraX, final float pCameraY) {
		// Takes the first child of the content frame as the view that receives the touches.
		final View view = ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0);
		// Example: on an 800x480 view, camera x 360 becomes 400 px, and Engine.onTouch maps it
		// back as 400 * 720 / 800 = 360. A view of zero width would give 0 here and NaN there, and
		// that NaN hits nothing.
		final float x = pCameraX * view.getWidth() / 720f, y = pCameraY * view.getHeight() / 480f;
		final long now = SystemClock.uptimeMillis();
		// DOWN and UP go to the same point with no idling between them, so no tick runs in the
		// middle of a tap; the UP's extra 50 ms is event time only.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void tap(final Entity pEntity) {
		// Taps the centre, which stays inside the entity at any positive scale because Entity
		// scales around its centre.
		this.tap(pEntity.getX() + pEntity.getWidth() / 2, pEntity.getY() + pEntity.getHeight() / 2);
	}

	private void key(final int pKeyCode) {
		// Only ACTION_DOWN is sent and no UP follows, so every effect the tests assert must come
		// from key down alone.
		this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
	}

	private Scene scene() {
		return this.engine.getScene();
	}

	/**
	 * Sees only direct children of the current scene, in attach order; entities nested deeper,
	 * such as the Text inside a menu item's decorator, are skipped.
	 */
	private <T extends Entity> List<T> children(final Class<T> pType) {
		final List<T> children = new ArrayList<>();
		for (int i = 0; i < this.scene().getChildCount(); i++) {
			if (pType.isInstance(this.scene().getChildByIndex(i))) {
				children.add(pType.cast(this.scene().getChildByIndex(i)));
			}
		}
		return children;
	}

	/** Volumes of the sounds played so far, in order. */
	@SuppressWarnings("unchecked")
	private List<Float> played() throws Exception {
		// playedSounds is a private field of Robolectric's shadow that lists every SoundPool.play
		// call, so getDeclaredField throws NoSuchFieldException if the field is absent.
		final Field field = ShadowSoundPool.class.getDeclaredField("playedSounds");
		field.setAccessible(true);
		final List<Float> volumes = new ArrayList<>();
		// getSoundManager throws IllegalStateException unless the app enabled sound in its
		// EngineOptions.
		for (final ShadowSoundPool.Playback playback : (List<ShadowSoundPool.Playback>) field.get(shadowOf(this.engine.getSoundManager().getSoundPool()))) {
			volumes.add(playback.leftVolume);
		}
		return volumes;
	}

	private int count(final float pVolume) throws Exception {
		int count = 0;
		for (final float volume : this.played()) {
			// Exact equality works because Sound.play hands its volume to SoundPool with no
			// arithmetic, so 0.2f comes back as the same float.
			count += volume == pVolume ? 1 : 0;
		}
		return count;
	}

	private void openMenu() {
		// The splash hands over after one second; 1100 ms covers that second plus the tick slack.
		this.idle(1100);
	}

	private void openGrid() {
		this.openMenu();
		// Menu item 0 opens the grid, and this tap plays the first click sound.
		this.tap(this.scene().getChildByIndex(0));
	}

	private Text letterName() {
		// On a letter scene, the first Text child is the letter's name.
		return this.children(Text.class).get(0);
	}

	@Test
	public void startShowsTheSplashThenTheMenuOneSecondLater() {
		assertFalse(this.scene() instanceof MenuScene);
		// The splash scene holds one sprite.
		assertEquals(1, this.children(Sprite.class).size());
		this.idle(900);
		assertFalse(this.scene() instanceof MenuScene);
		// 900 + 200 = 1100 ms, so the switch to the menu happens between 0.9 s and 1.1 s.
		this.idle(200);
		assertTrue(this.scene() instanceof MenuScene);
		// The menu's two children are its two items.
		assertEquals(2, this.scene().getChildCount());
	}

	@Test
	public void firstMenuItemOpensTheLetterGridInRowsOfSixSevenEightAndEight() throws Exception {
		this.openGrid();
		// The TreeMap orders rows by Y, so the counts read top row first. Buttons are counted as
		// one row only when their Y values are exactly equal, and the four rows hold 29 buttons in
		// all.
		final Map<Float, Integer> rows = new TreeMap<>();
		for (final ButtonSprite button : this.children(ButtonSprite.class)) {
			rows.merge(button.getY(), 1, Integer::sum);
		}
		assertEquals(List.of(6, 7, 8, 8), new ArrayList<>(rows.values()));
		// Only the menu click has sounded so far, at click volume.
		assertEquals(List.of(CLICK_VOLUME), this.played());
	}

	@Test
	public void letterFadesInWithItsNameAndPlaysItsSoundAfterOnePointEightSeconds() throws Exception {
		this.openGrid();
		// The 16th button is Taa2, whose label keeps only its letters.
		this.tap(this.children(ButtonSprite.class).get(15));
		assertEquals("Taa", this.letterName().getText().toString());
		// The letter is the first Sprite that is not a button; the one ButtonSprite left on this
		// scene is the refresh button.
		final Sprite letter = this.children(Sprite.class).stream().filter(s -> !(s instanceof ButtonSprite)).findFirst().get();
		assertEquals(0f, letter.getAlpha(), 0f);
		assertEquals(1, this.children(ButtonSprite.class).size());
		this.idle(1700);
		assertEquals(0, this.count(LETTER_VOLUME));
		this.idle(800);
		// No letter sound at 1.7 s and one at 2.5 s, which brackets the 1.8 s delay.
		assertEquals(1, this.count(LETTER_VOLUME));
		// At 2.5 s the letter and its name are about half faded in; the 0.05 allows for tick
		// timing.
		assertEquals(0.5f, letter.getAlpha(), 0.05f);
		assertEquals(0.5f, this.letterName().getAlpha(), 0.05f);
		this.idle(2600);
		// At 5.1 s both are fully shown.
		assertEquals(1f, letter.getAlpha(), 0f);
		assertEquals(1f, this.letterName().getAlpha(), 0f);
	}

	@Test
	public void refreshRebuildsTheSameLetterAndPlaysItsSoundOnce() throws Exception {
		this.openGrid();
		this.tap(this.children(ButtonSprite.class).get(0));
		final Scene first = this.scene();
		// At 1 s the first scene's sound, due at 1.8 s, has not played yet.
		this.idle(1000);
		this.tap(this.children(ButtonSprite.class).get(0));
		// Refresh builds a new Scene rather than resetting the old one.
		assertFalse(first == this.scene());
		assertEquals("Alif", this.letterName().getText().toString());
		this.idle(3000);
		// Four seconds after the first tap only one letter sound has played: the replaced scene's
		// pending sound never plays, and the new scene's sound plays 1.8 s after the refresh.
		assertEquals(1, this.count(LETTER_VOLUME));
	}

	@Test
	public void secondMenuItemShowsTheCredits() {
		this.openMenu();
		this.tap(this.scene().getChildByIndex(1));
		// Both texts are direct children of the credits scene, in attach order.
		final List<Text> texts = this.children(Text.class);
		assertEquals("An App by", texts.get(0).getText().toString());
		assertEquals("Jordan Example", texts.get(1).getText().toString());
	}

	@Test
	public void tapsOnNoButtonChangeNothing() throws Exception {
		this.openMenu();
		final Scene menu = this.scene();
		// (20, 20) lies near the top-left corner, where no menu item is.
		this.tap(20, 20);
		assertSame(menu, this.scene());
		this.tap(menu.getChildByIndex(0));
		final Scene grid = this.scene();
		// (700, 470) lies near the camera's bottom-right corner, clear of every grid button.
		this.tap(700, 470);
		assertSame(grid, this.scene());
		// The only sound is the click from the one menu tap, so taps that miss make no sound.
		assertEquals(1, this.played().size());
	}

	@Test
	public void backOnALetterReturnsToTheGridAndDropsItsPendingSound() throws Exception {
		this.openGrid();
		final Scene grid = this.scene();
		this.tap(this.children(ButtonSprite.class).get(3));
		// Back comes at 0.5 s, before the sound falls due at 1.8 s.
		this.idle(500);
		this.key(KeyEvent.KEYCODE_BACK);
		// The grid comes back as the same instance, not a rebuilt one.
		assertSame(grid, this.scene());
		this.idle(3000);
		// After 3 more seconds, the dropped sound still has not played.
		assertEquals(0, this.count(LETTER_VOLUME));
	}

	@Test
	public void backOnTheGridOrTheCreditsReturnsToTheMenuAndBackThereLeaves() {
		this.openGrid();
		this.key(KeyEvent.KEYCODE_BACK);
		assertTrue(this.scene() instanceof MenuScene);
		assertEquals(2, this.scene().getChildCount());
		final Scene menu = this.scene();
		this.tap(menu.getChildByIndex(1));
		this.key(KeyEvent.KEYCODE_BACK);
		// Back on the credits returns to the same menu instance.
		assertSame(menu, this.scene());
		this.key(KeyEvent.KEYCODE_BACK);
		// Here a single back on the menu finishes, unlike the first back after the splash in the
		// next test.
		assertTrue(this.activity.isFinishing());
	}

	@Test
	public void backOnTheMenuGoesHomeAndFinishesAfterTheSplashsSecondBack() {
		this.openMenu();
		this.key(KeyEvent.KEYCODE_BACK);
		// The first back on the menu after the splash leaves the activity open and on the menu.
		assertFalse(this.activity.isFinishing());
		assertTrue(this.scene() instanceof MenuScene);
		this.key(KeyEvent.KEYCODE_BACK);
		// The second back starts the home screen and then finishes.
		final Intent home = shadowOf(this.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(this.activity.isFinishing());
	}

	@Test
	public void menuKeyShowsTheMenu() {
		this.openGrid();
		this.key(KeyEvent.KEYCODE_MENU);
		assertTrue(this.scene() instanceof MenuScene);
		assertEquals(2, this.scene().getChildCount());
	}

	@Test
	public void backDuringTheSplashDoesNothing() {
		final Scene splash = this.scene();
		// Back on the splash changes neither the scene nor the activity.
		this.key(KeyEvent.KEYCODE_BACK);
		assertSame(splash, this.scene());
		assertFalse(this.activity.isFinishing());
	}

	@Test
	public void gridOpenedAgainFromTheMenuStillReturnsToTheMenuOnBack() {
		this.openGrid();
		this.key(KeyEvent.KEYCODE_BACK);
		this.tap(this.scene().getChildByIndex(0));
		this.key(KeyEvent.KEYCODE_BACK);
		// Once the grid has been reopened from the menu, back still returns to the menu and does
		// not finish.
		assertFalse(this.activity.isFinishing());
		assertTrue(this.scene() instanceof MenuScene);
	}
}
