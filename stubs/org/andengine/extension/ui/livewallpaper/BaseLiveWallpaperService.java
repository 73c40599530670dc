// Stand-in for AndEngine's live wallpaper service (not served by any registry). Its wallpaper
// engine calls the callbacks in AndEngine's order as the host drives it and posts the frames on
// the main looper while visible; it renders nothing.
package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class BaseLiveWallpaperService extends WallpaperService {
	private static final long FRAME_MILLIS = 20;

	private org.andengine.b.a_2 engine;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();

	public abstract org.andengine.b.c.b a();
	public abstract void a(org.andengine.ui.b pOnCreateResourcesCallback);
	public abstract void a(org.andengine.ui.c pOnCreateSceneCallback);
	public abstract void a(org.andengine.c.b.e pScene, org.andengine.ui.d pOnPopulateSceneCallback);
	public abstract void a(org.andengine.opengl.util.e pGLState, int pWidth, int pHeight);

	public void b() { }

	protected void c() { }

	public org.andengine.b.a_2 h() { return engine; }

	public org.andengine.opengl.d.e m() { return vertexBufferObjectManager; }

	public org.andengine.opengl.c.e n() { return textureManager; }

	@Override
	public void onCreate() {
		super.onCreate();
		engine = new org.andengine.b.a_2(a());
	}

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	private class WallpaperEngine extends Engine {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private long lastFrame;

		/**
		 * AndEngine updates from its own thread, but here each update is a main-looper task posted
		 * 20 ms after the previous one, so idling the looper for 40 ms runs two updates of 0.02
		 * seconds each.
		 */
		private final Runnable frame = new Runnable() {
			@Override
			public void run() {
				long now = SystemClock.uptimeMillis();
				engine.onUpdate((now - lastFrame) / 1000f);
				lastFrame = now;
				handler.postDelayed(this, FRAME_MILLIS);
			}
		};

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			a(() -> a(scene -> {
				engine.scene = scene;
				a(scene, () -> { });
			}));
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			a(new org.andengine.opengl.util.e(), width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(frame);
			if (visible) {
				b();
				lastFrame = SystemClock.uptimeMillis();
				handler.postDelayed(frame, FRAME_MILLIS);
			} else {
				c();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			if (engine.scene != null && engine.scene.touchListener != null) {
				engine.scene.touchListener.a(engine.scene, event);
			}
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(frame);
			super.onDestroy();
		}
	}
}
