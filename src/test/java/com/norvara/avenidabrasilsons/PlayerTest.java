/*
 * Robolectric tests of Player, opened through RitaList's first row so that its static name, face
 * and sound come from a real tap. They cover playback and the swap between btnPlay and prgBar when
 * a clip ends or the screen is left and resumed. They also cover the "Definir como..." dialog:
 * each choice copies the raw clip to /sdcard/sound/<name>.mp3, inserts a MediaStore row flagged as
 * ringtone, alarm or notification, and points the matching system setting at that row. The failure
 * cases check that a copy that can't be written, or an insert that yields no uri, changes nothing.
 */
package com.norvara.avenidabrasilsons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	@Before
	public void setUp() {
		// Every clip lasts 300 ms, so idling the looper slightly longer plays a clip through to
		// its end.
		Telas.clipesDe300ms();
	}

	/** Opens Player the way RitaList does, for its first clip. */
	private Player abrirVadia() {
		RitaList lista = Robolectric.buildActivity(RitaList.class).setup().get();
		return Telas.abrir(Player.class, Telas.tocar(lista, 0));
	}

	@Test
	public void tocaOClipeEscolhidoETocaDeNovoNoBotao() {
		Player player = abrirVadia();
		View btnPlay = player.findViewById(R.id.btnPlay);
		View prgBar = player.findViewById(R.id.prgBar);
		assertEquals(R.raw.vadia, shadowOf(player.mp_file).getSourceResId());
		assertTrue(player.mp_file.isPlaying());
		assertEquals("Vadia!", ((TextView) player.findViewById(R.id.txtNome)).getText().toString());
		assertEquals(R.drawable.nina_face,
				shadowOf(((ImageView) player.findViewById(R.id.imgFoto)).getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, btnPlay.getVisibility());
		assertEquals(View.VISIBLE, prgBar.getVisibility());

		// Moving the main looper past the 300 ms length lets the shadow player finish the clip,
		// which must bring btnPlay back and hide prgBar.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Telas.DURACAO + 50));
		assertFalse(player.mp_file.isPlaying());
		assertEquals(View.VISIBLE, btnPlay.getVisibility());
		assertEquals(View.GONE, prgBar.getVisibility());

		btnPlay.performClick();
		assertTrue(player.mp_file.isPlaying());
		assertEquals(View.GONE, btnPlay.getVisibility());
		assertEquals(View.VISIBLE, prgBar.getVisibility());
	}

	@Test
	public void voltarNoMeioDoClipeMostraOBotaoETocaDeNovo() {
		RitaList lista = Robolectric.buildActivity(RitaList.class).setup().get();
		ActivityController<Player> controller = Robolectric.buildActivity(Player.class, Telas.tocar(lista, 0)).setup();
		Player player = controller.get();
		// Leaving and returning mid-clip must leave playback stopped with btnPlay showing, not
		// resume on its own.
		controller.pause().stop().restart().start().resume();
		assertFalse(player.mp_file.isPlaying());
		assertEquals(View.VISIBLE, player.findViewById(R.id.btnPlay).getVisibility());
		assertEquals(View.GONE, player.findViewById(R.id.prgBar).getVisibility());

		player.findViewById(R.id.btnPlay).performClick();
		assertTrue(player.mp_file.isPlaying());
		controller.pause().stop().destroy();
		// Destroying the screen must release the player, which the shadow reports as the END
		// state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mp_file).getState());
	}

	/** Taps btnRingtone and picks the dialog's item at that index. */
	private void definirComo(Player player, int escolha) {
		player.findViewById(R.id.btnRingtone).performClick();
		// The tap has just opened this dialog; the cast expects an AlertDialog with a list of
		// items.
		AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Definir como...", shadowOf(dialogo).getTitle().toString());
		shadowOf(dialogo).clickOnItem(escolha);
		// Idling the main looper runs whatever the item click posted before the test reads the
		// file, the inserts and the toast.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void defineToqueAlarmeENotificacao() throws Exception {
		String[] ajustes = { Settings.System.RINGTONE, Settings.System.ALARM_ALERT,
				Settings.System.NOTIFICATION_SOUND };
		String[] marcas = { MediaStore.Audio.AudioColumns.IS_RINGTONE, MediaStore.Audio.AudioColumns.IS_ALARM,
				MediaStore.Audio.AudioColumns.IS_NOTIFICATION };
		Player player = abrirVadia();
		byte[] clipe;
		try (InputStream in = player.getResources().openRawResource(R.raw.vadia)) {
			clipe = in.readAllBytes();
		}
		// The copy's name follows Player.nome, which is "Vadia!" after tapping RitaList's first
		// row.
		File copia = new File("/sdcard/sound/Vadia!.mp3");
		ShadowContentResolver resolver = shadowOf(player.getContentResolver());
		for (int i = 0; i < 3; i++) {
			// Deleting first shows that each pass writes the copy again.
			copia.delete();
			definirComo(player, i);

			assertArrayEquals(clipe, Files.readAllBytes(copia.toPath()));
			// Inserts pile up across passes, so pass i reads insert i, and its setting must point
			// at the content uri with id i + 1; the third pass (i = 2), for example, expects id 3.
			ContentValues linha = resolver.getInsertStatements().get(i).getContentValues();
			assertEquals(copia.getAbsolutePath(), linha.getAsString(MediaStore.MediaColumns.DATA));
			assertTrue(linha.getAsBoolean(marcas[i]));
			Uri definido = Uri.parse(Settings.System.getString(player.getContentResolver(), ajustes[i]));
			// Only the uri paths are compared.
			assertEquals(Uri.withAppendedPath(MediaStore.Audio.Media.getContentUriForPath(copia.getAbsolutePath()),
					String.valueOf(i + 1)).getPath(), definido.getPath());
			assertEquals("Definido com sucesso.", ShadowToast.getTextOfLatestToast());
		}
		copia.delete();
	}

	@Test
	public void copiaQueNaoPodeSerGravadaOuLinhaRecusadaNaoAlteraNada() {
		Player player = abrirVadia();
		// A name under a folder that doesn't exist makes the copy fail, so nothing may be inserted
		// and no ringtone set.
		Player.nome = "pasta-que-nao-existe/Vadia!";
		definirComo(player, 0);

		assertEquals("Aconteceu algum erro\nNada foi alterado!", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(player.getContentResolver()).getInsertStatements().isEmpty());
		assertNull(Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE));

		// A MediaStore that already holds a row for the path gives no uri for the insert.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri uri, String[] colunas, String onde, String[] args, String ordem) { return null; }
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues valores) { return null; }
			public int delete(Uri uri, String onde, String[] args) { return 0; }
			public int update(Uri uri, ContentValues valores, String onde, String[] args) { return 0; }
		});
		Player.nome = "Vadia!";
		for (int i = 0; i < 3; i++) {
			definirComo(player, i);
			assertEquals("Aconteceu algum erro\nNada foi alterado!", ShadowToast.getTextOfLatestToast());
		}
		assertNull(Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE));
		// Removes any copy the three passes left behind, so later tests start without it.
		new File("/sdcard/sound/Vadia!.mp3").delete();
	}
}
