/*
 * Game activity that hosts a GL view and forwards its lifecycle and the back key to
 * ComponentManager.
 */
package com.talveto.tenten.mi;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.talveto.component.ComponentManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 游戏主 Activity. The native engine is not rebuilt: the renderer here is a stand-in that draws nothing.
 */
public class MainActivity extends Activity {

	private GLSurfaceView glView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view must exist before ComponentManager.init, which receives it together with the
		// activity and the icon that local pushes show.
		glView = new GLSurfaceView(this);
		glView.setRenderer(new GLSurfaceView.Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
			}

			public void onDrawFrame(GL10 gl) {
			}
		});
		setContentView(glView);
		ComponentManager.init(this, R.drawable.icon, glView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The GL view is paused and resumed along with the activity, as GLSurfaceView requires.
		glView.onResume();
		ComponentManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		glView.onPause();
		ComponentManager.onPause();
	}

	@Override
	protected void onDestroy() {
		// Components are torn down before the activity's own destroy runs.
		ComponentManager.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back finishes the activity only when components agree to exit; super is never called, so
		// otherwise the back key does nothing.
		if (ComponentManager.onExit()) {
			finish();
		}
	}
}
