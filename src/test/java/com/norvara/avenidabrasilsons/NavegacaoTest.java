/*
 * Robolectric tests of navigation. They cover the splash screen's looping music and its button,
 * the six menu rows and where each leads, and the network check in front of Resumo and Email. They
 * also cover the clip lists, which hand name, face and sound to Player through static fields, and
 * the mail intent Email builds. Every test moves between screens with Telas, tapping a list row
 * and following the intent that tap started.
 */
package com.norvara.avenidabrasilsons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavegacaoTest {

	@Before
	public void setUp() {
		// Registered before any activity is built, so every MediaPlayer created during the test
		// gets a 300 ms clip.
		Telas.clipesDe300ms();
	}

	@Test
	public void splashTocaEmLoopEnquantoVisivelEAbreOMenu() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity splash = controller.get();
		MediaPlayer musica = splash.mp_file;
		assertTrue(musica.isPlaying());
		assertTrue(musica.isLooping());
		assertEquals(R.raw.musica_splash, shadowOf(musica).getSourceResId());

		// Pausing must silence the music, and after stop and restart the screen is expected to
		// play a newly created MediaPlayer rather than the old one, hence assertNotSame.
		controller.pause();
		assertFalse(musica.isPlaying());
		controller.stop();
		controller.restart().resume();
		assertNotSame(musica, splash.mp_file);
		assertTrue(splash.mp_file.isPlaying());
		assertTrue(splash.mp_file.isLooping());

		splash.findViewById(R.id.btnIr).performClick();
		assertEquals(ListActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuMostraSeisEntradasComIconesEAbreCadaTela() {
		ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
		ListView lista = (ListView) menu.findViewById(R.id.tela_listView);
		// Order matters: adapter row i must show textos[i] and icones[i].
		String[] textos = { "Carminha", "Nina", "Nilo", "Resumo", "E-mail para o desenvolvedor.",
				"Parceiro Culpa da Rita" };
		int[] icones = { R.drawable.carminha_small, R.drawable.nina_small, R.drawable.nilo_small,
				R.drawable.resumo, R.drawable.enviar_email, R.drawable.parceiro };
		assertEquals(6, lista.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			View item = lista.getAdapter().getView(i, null, lista);
			assertEquals(textos[i], ((TextView) item.findViewById(R.id.text)).getText().toString());
			assertEquals(icones[i], shadowOf(((ImageView) item.findViewById(R.id.imagemview))
					.getDrawable()).getCreatedFromResId());
		}

		// Only the first five rows open app screens; row 5 instead opens an https link with
		// ACTION_VIEW, checked after the loop.
		Class<?>[] telas = { CarminhaList.class, RitaList.class, NiloList.class, Resumo.class, Email.class };
		for (int i = 0; i < telas.length; i++) {
			assertEquals(telas[i].getName(), Telas.tocar(menu, i).getComponent().getClassName());
		}
		Intent parceiro = Telas.tocar(menu, 5);
		assertEquals(Intent.ACTION_VIEW, parceiro.getAction());
		assertEquals("https", parceiro.getData().getScheme());
	}

	@Test
	public void semConexaoResumoEEmailSoMostramAviso() {
		ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
		ConnectivityManager conMgr = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline, so rows 3 and 4 must start nothing
		// and only show their toast.
		shadowOf(conMgr).setActiveNetworkInfo(null);

		assertNull(Telas.tocar(menu, 3));
		assertEquals("Voc\u00ea precisa de uma conex\u00e3o com a internet\npara ler o resumo.",
				ShadowToast.getTextOfLatestToast());
		assertNull(Telas.tocar(menu, 4));
		assertEquals("Voc\u00ea precisa de uma conex\u00e3o com a internet\npara enviar o e-mail.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cadaClipeDasListasVaiParaOPlayer() {
		verificarLista(CarminhaList.class, R.drawable.carminha_face,
				new String[] { "Rita", "Inferno Traste!", "Quero ouvir a voz da besta!",
						"Eu quero tchu, eu quero tcha...", "O porco larga...", "Ordinaria, prostituta!" },
				new int[] { R.raw.rita, R.raw.inferno_traste, R.raw.voz_da_besta, R.raw.tchu_tcha,
						R.raw.carminha_porco, R.raw.carminha_prostituta });
		verificarLista(RitaList.class, R.drawable.nina_face,
				new String[] { "Vadia!", "A cara do corno!", "Me serve vadia!" },
				new int[] { R.raw.vadia, R.raw.cara_do_corno, R.raw.me_serve_vadia_editado });
		verificarLista(NiloList.class, R.drawable.nilo_face,
				new String[] { "Me arrancou sangue!", "Risada (HIHIHI)" },
				new int[] { R.raw.nilo_sangue, R.raw.nilo_risada });
	}

	private void verificarLista(Class<? extends Activity> tela, int rosto, String[] nomes, int[] sons) {
		Activity lista = Robolectric.buildActivity(tela).setup().get();
		assertEquals(nomes.length, ((ListView) lista.findViewById(R.id.tela_listView)).getAdapter().getCount());
		for (int i = 0; i < nomes.length; i++) {
			// Player's static fields are read right after each tap, so the tap must set them
			// before starting Player; the face stays the same for every row of one list.
			Intent intent = Telas.tocar(lista, i);
			assertEquals(Player.class.getName(), intent.getComponent().getClassName());
			assertEquals(nomes[i], Player.nome);
			assertEquals(rosto, Player.img);
			assertEquals(sons[i], Player.ringtone);
		}
	}

	@Test
	public void emailEntregaAMensagemAUmAppDeEmail() {
		ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
		// With the shadow's default network, row 4 passes the connection check, and its intent is
		// used to build Email.
		Email email = Telas.abrir(Email.class, Telas.tocar(menu, 4));
		((EditText) email.findViewById(R.id.txtMsg)).setText("Adorei os sons!");
		((Button) email.findViewById(R.id.btnEnviar)).performClick();

		Intent chooser = shadowOf(email).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT, so the send fields are read from
		// there.
		Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		assertEquals("message/rfc822", envio.getType());
		assertEquals("Adorei os sons!", envio.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(email.getString(R.string.app_name), envio.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the recipient count is checked, not the address itself.
		assertEquals(1, envio.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
	}
}
