/*
 * Stand-in for AndEngine's BaseGameActivity. onCreate applies the EngineOptions, sets a plain
 * view whose touches go to the engine, and starts the game in AndEngine's order:
 * onCreateEngineOptions, onCreateResources, onCreateScene (whose scene is shown), onPopulateScene.
 * Once that has finished, the engine ticks while the activity is resumed.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {
	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}

	private interface GameStep {
		void run() throws Exception;
	}

	protected Engine mEngine;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private boolean mGameCreated;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = this.onCreateEngineOptions();
		// Always a plain Engine, whereas AndEngine's onCreate gets it from an overridable
		// onCreateEngine.
		this.mEngine = new Engine(engineOptions);
		if (engineOptions.isFullscreen()) {
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		this.setRequestedOrientation(engineOptions.getScreenOrientation().mActivityInfo);
		// A View that renders nothing, where AndEngine sets a surface view that draws the scene.
		final View view = new View(this);
		view.setOnTouchListener(this.mEngine::onTouch);
		this.setContentView(view);

		// The steps run at once on the main thread inside onCreate, whereas AndEngine runs them
		// once its GL surface exists.
		run(() -> this.onCreateResources(() -> run(() -> this.onCreateScene(pScene -> {
			this.mEngine.setScene(pScene);
			run(() -> this.onPopulateScene(pScene, () -> this.mGameCreated = true));
		}))));
	}

	private static void run(final GameStep pGameStep) {
		try {
			pGameStep.run();
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.mGameCreated) {
			this.mEngine.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
