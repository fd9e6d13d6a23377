package com.norvara.avenidabrasilsons;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Screen showing a summary text and an image, both cut out of one page downloaded at start.
 */
public class Resumo extends Activity {
	//endereco da imagem do resumo
	URL imgCaminho;
	//cria objetos
	ImageView imgFoto;
	Bitmap imgMap;
	TextView txtResumo;
	TextView txtLink;
	String resString;
	private ProgressDialog progressDialog;//barra carregamento
	private AsyncTask<?, ?, ?> asyncTask;
	
	/** Called when the activity is first created. */
	@Override 
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.resumo);
	    
	    txtResumo = (TextView) findViewById(R.id.txtResumo);
	    txtResumo.setMovementMethod(new ScrollingMovementMethod()); //scroll riquinho na tela
	    
	    txtLink = (TextView) findViewById(R.id.txtLink);
	    
	    imgFoto = (ImageView) findViewById(R.id.imgFoto);
	    imgFoto.setOnClickListener(new View.OnClickListener() {
	    	
		     public void onClick(View v) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://resumo-das-novelas.com/proximos-capitulos-da-novela/resumo-novela-avenida-brasil-resumo-dos-proximos-capitulos/"));
					startActivity(browserIntent);
		     }
		});
	    
	    // getHTML and the image download run in doInBackground, away from the UI thread; the views
	    // are only touched in onPostExecute, which runs on the UI thread.
	    asyncTask = new AsyncTask<Object, Object, Object>() {
			@Override
			protected void onPreExecute() {
				progressDialog = new ProgressDialog(Resumo.this);
				progressDialog.setMessage("Carregando...");
				progressDialog.setIndeterminate(true);
				// Back cannot close the dialog, so it stays up until onPostExecute dismisses it.
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
			@Override protected Object doInBackground(Object... params) {
				getHTML();
				//pega imagem
				if (resString != null && resString.indexOf("@@#") >= 0 && resString.indexOf("%%") > resString.indexOf("@@#")) {
					try {
						// The image URL lies between "@@#" and "%%"; substring keeps the "@@#"
						// prefix, so it is removed by replace.
						imgCaminho = new URL(resString.substring(resString.indexOf("@@#"),resString.indexOf("%%")).replace("<p>", "").replace("</p>", "").replace("@@#", ""));
						InputStream imgStream = imgCaminho.openConnection().getInputStream();
						imgMap = BitmapFactory.decodeStream(imgStream);
						imgStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
			@Override protected void onPostExecute(Object result) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				//pega resumo
				if (resString != null && resString.indexOf("<p>") >= 0 && resString.indexOf("@@#") > resString.indexOf("<p>")) {
					// The text is everything from the first "<p>" up to the first "@@#", with p
					// tags removed. If a marker is missing or out of order, the text is left unset.
					txtResumo.setText(resString.substring(resString.indexOf("<p>"),resString.indexOf("@@#")).replace("<p>", "").replace("</p>", ""));
				}
				// The image was fetched in doInBackground, off the UI thread.
				if (imgMap != null) {
					imgFoto.setImageBitmap(imgMap);
				}
				super.onPostExecute(result);
			}
		};
		asyncTask.execute();
	}

	@Override
	protected void onDestroy() {
		// A result arriving after the screen is gone is dropped, and the dialog closes with it.
		asyncTask.cancel(false);
		progressDialog.dismiss();
		super.onDestroy();
	}
	
	/**
	 * On any failure resString stays null, and onPostExecute then leaves both text and image
	 * unset.
	 */
	public void getHTML() {
		HttpParams httpParameters = new BasicHttpParams();
		// Connecting may take up to 3 s, then up to 10 s between reads.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 3000);
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
		
		HttpClient httpclient = new DefaultHttpClient(httpParameters);
		HttpGet httpget = new HttpGet("http://resumo.example");
		// Execute HTTP Get Request
        HttpResponse response;
		try {
			response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			// ISO-8859-1 maps every byte to one char, so decoding never fails on odd bytes.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops line ends, so a newline is added back for each line.
				sb.append(line + "\n");
			}
			resString = sb.toString();
			is.close();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		httpclient.getConnectionManager().shutdown();
	}
}
