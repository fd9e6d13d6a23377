/*
 * Runs the splash screen: a full-screen layout whose button opens the list menu, with looping
 * background music tied to the activity lifecycle. The player is created unstarted in onCreate,
 * started by onStart and onResume, and paused in onPause. onStop stops it, onRestart rebuilds it,
 * and onDestroy releases it.
 */
package com.norvara.avenidabrasilsons;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

public class MainActivity extends Activity {
	
	MediaPlayer mp_file;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		// This call must come before setContentView, which installs the window decor.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		final Button btnIr = (Button) findViewById(R.id.btnIr);
		btnIr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
        		Intent myIntent = new Intent(v.getContext(),
						ListActivity.class);
				startActivityForResult(myIntent, 0);
        	}
        });
		
		mp_file = MediaPlayer.create(this, R.raw.musica_splash);
		mp_file.setLooping(true);
				
	}
	

	protected void onDestroy() {
		mp_file.stop();
		mp_file.release();
		super.onDestroy();
	}

	protected void onPause() {
		mp_file.pause();
		super.onPause();
	}

	protected void onRestart() {
		// onStop called stop(), and start() is invalid after that until the player is prepared
		// again, so the old one is released and a fresh player is created here.
		mp_file.release();
		mp_file = MediaPlayer.create(this, R.raw.musica_splash);
		mp_file.setLooping(true);
		// Started here and again by onStart and onResume, which follow onRestart; start() on a
		// player that is already playing keeps it playing.
		mp_file.start();
		super.onRestart();
	}

	protected void onResume() {
		mp_file.start();
		super.onResume();
	}

	protected void onStart() {
		mp_file.start();
		super.onStart();
	}

	protected void onStop() {
		mp_file.stop();
		super.onStop();
	}

}
