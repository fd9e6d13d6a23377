/*
 * Shared by the test classes. clipesDe300ms gives every shadow MediaPlayer a 300 ms clip, tocar
 * taps a row of tela_listView and returns the intent that the tap started, and abrir builds an
 * activity from such an intent through its full startup.
 */
package com.norvara.avenidabrasilsons;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Test helpers: taps list entries as a user would and hands the host's media player a clip length,
 * since Robolectric decodes no sound.
 */
final class Telas {

	static final int DURACAO = 300;

	private Telas() {
	}

	static void clipesDe300ms() {
		ShadowMediaPlayer.setMediaInfoProvider(
				dataSource -> new ShadowMediaPlayer.MediaInfo(DURACAO, 0));
	}

	/** Taps entry position of the activity's list and returns the intent it started, or null. */
	static Intent tocar(Activity tela, int position) {
		ListView lista = (ListView) tela.findViewById(R.id.tela_listView);
		// getView with no recycled row builds the row to click; the position is also passed as the
		// id, matching AdapterListView.getItemId.
		lista.performItemClick(lista.getAdapter().getView(position, null, lista), position, position);
		return shadowOf(tela).getNextStartedActivity();
	}

	/** Opens the screen that the intent names, as Android would. */
	static <T extends Activity> T abrir(Class<T> tela, Intent intent) {
		return Robolectric.buildActivity(tela, intent).setup().get();
	}
}
