/*
 * Robolectric tests of Resumo, the summary screen behind menu row 3. It shows a "Carregando..."
 * dialog while downloading a page, fills txtResumo and imgFoto from that page, and dismisses the
 * dialog once done or closed. The download runs off the main thread, so abrirResumo polls the main
 * looper until the dialog goes away. Each test starts and stops its own local HttpServer on port
 * 80, or runs without one to check the failure path.
 */
package com.norvara.avenidabrasilsons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The summary server is played by an HttpServer on 127.0.0.1:80; surefire's argLine points
 * resumo.example at it through src/test/resources/hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumoTest {

	/**
	 * Sends status 200 with the exact body length; closing the body stream at the end of the try
	 * block finishes the exchange.
	 */
	private static void responder(HttpExchange troca, byte[] corpo) throws IOException {
		troca.sendResponseHeaders(200, corpo.length);
		try (OutputStream out = troca.getResponseBody()) {
			out.write(corpo);
		}
	}

	/** Opens Resumo from the menu and waits, at most 10 s, until its download has been handled. */
	private Resumo abrirResumo() throws InterruptedException {
		ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
		Resumo resumo = Telas.abrir(Resumo.class, Telas.tocar(menu, 3));
		ProgressDialog carregando = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Carregando...", shadowOf(carregando).getMessage().toString());
		// Sleeping between idles gives the background download time to progress; the ten-second
		// limit stops a stuck download from hanging the test, and the assert below then fails it.
		long limite = System.currentTimeMillis() + 10000;
		while (carregando.isShowing() && System.currentTimeMillis() < limite) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(carregando.isShowing());
		return resumo;
	}

	@Test
	public void mostraOTextoEAImagemDoResumo() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		// The page puts the image url between the markers @@# and %%; the test expects the two
		// paragraphs, joined by a newline, as the text and the 40 by 30 image from /foto.png as
		// the picture.
		String pagina = "<html><body>\n<p>Carminha descobre tudo.</p>\n<p>Nina foge.</p>@@#"
				+ "http://resumo.example/foto.png%%\n</body></html>";
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		// The page is sent as ISO-8859-1 bytes; HttpServer routes by the longest matching path, so
		// /foto.png gets the image and every other request gets the page.
		servidor.createContext("/", troca -> responder(troca, pagina.getBytes(StandardCharsets.ISO_8859_1)));
		servidor.createContext("/foto.png", troca -> responder(troca, png.toByteArray()));
		servidor.start();
		try {
			Resumo resumo = abrirResumo();
			assertEquals("Carminha descobre tudo.\nNina foge.",
					((TextView) resumo.findViewById(R.id.txtResumo)).getText().toString());
			Bitmap foto = ((BitmapDrawable) ((ImageView) resumo.findViewById(R.id.imgFoto)).getDrawable()).getBitmap();
			assertEquals(40, foto.getWidth());
			assertEquals(30, foto.getHeight());
		} finally {
			servidor.stop(0);
		}
	}

	@Test
	public void semServidorFicaVazioEFechaOAviso() throws Exception {
		Resumo resumo = abrirResumo();
		assertEquals("", ((TextView) resumo.findViewById(R.id.txtResumo)).getText().toString());
		// With no server the screen stays empty, and abrirResumo has already checked that the
		// dialog closed.
		assertNull(((ImageView) resumo.findViewById(R.id.imgFoto)).getDrawable());
	}

	@Test
	public void paginaSemAsMarcasFicaVazia() throws Exception {
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		// A page without the markers must also leave both the text and the image empty.
		servidor.createContext("/", troca -> responder(troca, "<html><p>Em breve.</p></html>".getBytes(StandardCharsets.ISO_8859_1)));
		servidor.start();
		try {
			Resumo resumo = abrirResumo();
			assertEquals("", ((TextView) resumo.findViewById(R.id.txtResumo)).getText().toString());
			assertNull(((ImageView) resumo.findViewById(R.id.imgFoto)).getDrawable());
		} finally {
			servidor.stop(0);
		}
	}

	@Test
	public void fecharDuranteODownloadFechaOAviso() throws Exception {
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		// The handler never answers, so the download is still pending when the screen is
		// destroyed.
		servidor.createContext("/", troca -> { });
		servidor.start();
		try {
			ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
			ActivityController<Resumo> controller = Robolectric.buildActivity(Resumo.class, Telas.tocar(menu, 3)).setup();
			ProgressDialog carregando = (ProgressDialog) ShadowDialog.getLatestDialog();
			controller.pause().stop().destroy();
			// Destroying the screen must dismiss the dialog even though the download never
			// finished.
			assertFalse(carregando.isShowing());
		} finally {
			servidor.stop(0);
		}
	}

	@Test
	public void toqueNaImagemAbreOSiteDoResumo() throws Exception {
		Resumo resumo = abrirResumo();
		// No server runs here, yet tapping the image must still open an http url with ACTION_VIEW.
		resumo.findViewById(R.id.imgFoto).performClick();
		Intent site = shadowOf(resumo).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http", site.getData().getScheme());
	}
}
