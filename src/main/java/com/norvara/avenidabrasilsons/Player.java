/*
 * Plays one sound clip picked on a list screen and offers to install it as the device ringtone,
 * alarm or notification tone. The caller sets the static fields ringtone, nome and img before
 * starting this activity: the raw clip, the title shown and used as file name, and the picture.
 * Playback starts at once in onCreate, and the play button stays hidden until the completion
 * listener or onPause shows it. The dialog behind btnRingtone calls one of three definir methods.
 * Each copies the clip to shared storage, registers it in MediaStore and makes it the default for
 * its type.
 */
package com.norvara.avenidabrasilsons;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Player extends Activity{
	
	MediaPlayer mp_file;
	/**
	 * Raw resource id of the clip. It is static so a list activity can set it before starting this
	 * one; each new Player uses whatever value was set last.
	 */
	public static int ringtone;
	/**
	 * Title shown in txtNome, and also the base of the file name written by the definir methods.
	 */
	public static String nome;
	/**
	 * Drawable id for imgFoto, set by the caller together with ringtone and nome.
	 */
	public static int img;
	Button btnRingtone, btnPlay;
	ImageView imgFoto;
	TextView txtNome;
	ProgressBar pgrBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
				
		setContentView(R.layout.player);
		
		// Define o som escolhido
		mp_file = MediaPlayer.create(this, ringtone);
		// Reproduzir sua música
		mp_file.start();
		
		btnRingtone = (Button) findViewById(R.id.btnRingtone);
		btnPlay = (Button) findViewById(R.id.btnPlay);
		// When the clip ends, the play button comes back and the progress bar hides. pgrBar is
		// read only when the callback fires, not when it is registered, so its later assignment is
		// in place by then.
		mp_file.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                btnPlay.setVisibility(View.VISIBLE);
                pgrBar.setVisibility(View.GONE);
                
            }
        });
		
		pgrBar = (ProgressBar) findViewById(R.id.prgBar);
		
		btnPlay.setOnClickListener(new View.OnClickListener() {
			 
			 @Override
			 public void onClick(View v) {
			
			  // The isPlaying guard ignores taps during playback. After completion or onPause,
			  // start() plays again from the beginning.
			  if(!mp_file.isPlaying()){
			   mp_file.start();
			   btnPlay.setVisibility(View.GONE);
			   pgrBar.setVisibility(View.VISIBLE);
			  }
			 }
			});
		
		btnRingtone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // These array elements are the same literals compared inside the click handler;
                // the dialog passes the tapped index, so items[item] is the chosen label.
                final CharSequence[] items = { "Toque", "Alarme",
                        "Notifica\u00e7\u00e3o" };

                // Builder
                AlertDialog.Builder builder = new AlertDialog.Builder(
                		Player.this);
                builder.setTitle("Definir como...");

                builder.setItems(
                        items,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int item) {
                            	
                                // items[item] and this literal are the same compile-time constant,
                                // which Java interns, so == picks the tapped choice. Each label
                                // matches exactly one of the three ifs.
                                if (items[item] == "Toque") {
                                	
                                	// Passes the static ringtone id. A false result covers read,
                                	// write and MediaStore insert failures, all shown with the
                                	// same error toast.
                                	if (definirToque(ringtone) == false) {

                                		Toast.makeText(
                                                getApplicationContext(),
                                                
                                                "Aconteceu algum erro\nNada foi alterado!",
                                                Toast.LENGTH_LONG)
                                                .show();
                                		dialog.dismiss();

                                    } else {
                                    	
                                        Toast.makeText(
                                                getApplicationContext(),
                                                "Definido com sucesso.",
                                                Toast.LENGTH_LONG)
                                                .show();
                                        dialog.dismiss();
                                    }
                                    
                                }

                                if (items[item] == "Alarme") {
                                	
                                	if (definirAlarme(ringtone) == false) {
                                		
                                		Toast.makeText(
                                                getApplicationContext(),
                                                "Aconteceu algum erro\nNada foi alterado!",
                                                Toast.LENGTH_LONG)
                                                .show();
                                		dialog.dismiss();

                                    } else {
                                    	
                                        Toast.makeText(
                                                getApplicationContext(),
                                                "Definido com sucesso.",
                                                Toast.LENGTH_LONG)
                                                .show();
                                        dialog.dismiss();
                                    }
                                	
                                }
                                
                                if (items[item] == "Notifica\u00e7\u00e3o") {
                                	
                                	if (definirNotifi(ringtone) == false) {
                                		
                                		Toast.makeText(
                                                getApplicationContext(),
                                                "Aconteceu algum erro\nNada foi alterado!",
                                                Toast.LENGTH_LONG)
                                                .show();
                                		dialog.dismiss();

                                    } else {
                                    	
                                        Toast.makeText(
                                                getApplicationContext(),
                                                "Definido com sucesso.",
                                                Toast.LENGTH_LONG)
                                                .show();
                                        dialog.dismiss();
                                    }
                                	
                                }

                            }
                        });

                // The dialog is built anew on every tap of btnRingtone, so it always acts on the
                // current static ringtone and nome.
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
		// Hidden because playback already started above; the completion listener and onPause make
		// it visible again.
		btnPlay.setVisibility(View.GONE);
		txtNome = (TextView) findViewById(R.id.txtNome);
		// nome and img come from the static fields, so they reflect the most recent list tap.
		txtNome.setText(nome);
		imgFoto = (ImageView) findViewById(R.id.imgFoto);
		imgFoto.setImageResource(img);
		
	}
	/**
	 * Copies raw resource som to /sdcard/sound/<nome>.mp3, registers it in MediaStore as a
	 * ringtone and makes it the default. Returns false when reading or writing the copy throws
	 * IOException, or when MediaStore gives no uri for the row.
	 */
	public boolean definirToque(int som)

    {

        // Loads the whole raw clip into memory: available() sizes the buffer and a single read
        // fills it.
        InputStream inputStream = getBaseContext().getResources()
                .openRawResource(som);
        byte[] buffer = null;

        try {

            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

        } catch (IOException e) {

            // If reading fails, nothing has been written yet and no setting changes.
            return false;

        }

        // Every definir method writes the same path for a given nome, e.g. the title "Risada
        // (HIHIHI)" gives /sdcard/sound/Risada (HIHIHI).mp3. Choosing Alarme after Toque therefore
        // rewrites the same file.
        String outputDir = "/sdcard/sound/";
        String outputFile = nome + ".mp3";

        boolean exists = (new File(outputDir)).exists();
        // mkdirs also creates missing parents. If the directory cannot be made, the stream below
        // throws FileNotFoundException and the method returns false.
        if (!exists) {
            new File(outputDir).mkdirs();

        }

        try {

            // FileOutputStream replaces any earlier file of the same name.
            FileOutputStream save = new FileOutputStream(outputDir + outputFile);
            save.write(buffer);
            save.flush();
            save.close();

        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        // Asks the media scanner to index the copy. sendBroadcast does not wait, and the row below
        // is inserted directly, so the method carries on at once.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + outputDir + outputFile)));

        File ringtoneFile = new File(outputDir, outputFile);

        // Columns for the new audio row: DATA points at the copy, TITLE is nome, and of the three
        // IS_ flags only IS_RINGTONE is true.
        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, nome);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.AudioColumns.ARTIST, "cssounds");
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);

        // Insere
        Uri newUri = getContentResolver().insert(
                MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
                        .getAbsolutePath()), values);
        // A null uri means no row was stored: the default stays unchanged, but the copied file
        // stays on disk.
        if (newUri == null) {
            return false;
        }

        // Stores the new row's uri as the system default ringtone; the toast in the dialog reports
        // success once this returns.
        RingtoneManager.setActualDefaultRingtoneUri(this,
                RingtoneManager.TYPE_RINGTONE, newUri);
        return true;

    }
	/**
	 * Same steps as definirToque, differing only in marking the row IS_ALARM and making it the
	 * default alarm sound.
	 */
	public boolean definirAlarme(int som)

    {

        InputStream inputStream = getBaseContext().getResources()
                .openRawResource(som);
        byte[] buffer = null;

        try {

            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

        } catch (IOException e) {

            return false;

        }

        String outputDir = "/sdcard/sound/";
        String outputFile = nome + ".mp3";

        boolean exists = (new File(outputDir)).exists();
        if (!exists) {
            new File(outputDir).mkdirs();

        }

        try {

            FileOutputStream save = new FileOutputStream(outputDir + outputFile);
            save.write(buffer);
            save.flush();
            save.close();

        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + outputDir + outputFile)));

        File ringtoneFile = new File(outputDir, outputFile);

        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, nome);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.AudioColumns.ARTIST, "cssounds");
        // Only IS_ALARM is true for this row, the mirror of definirToque's flags.
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);

        // Insere
        Uri newUri = getContentResolver().insert(
                MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
                        .getAbsolutePath()), values);
        if (newUri == null) {
            return false;
        }

        RingtoneManager.setActualDefaultRingtoneUri(this,
                RingtoneManager.TYPE_ALARM, newUri);
        return true;

    }
	/**
	 * Same steps as definirToque, differing only in marking the row IS_NOTIFICATION and making it
	 * the default notification sound.
	 */
	public boolean definirNotifi(int som)

    {

        InputStream inputStream = getBaseContext().getResources()
                .openRawResource(som);
        byte[] buffer = null;

        try {

            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

        } catch (IOException e) {

            return false;

        }

        String outputDir = "/sdcard/sound/";
        String outputFile = nome + ".mp3";

        boolean exists = (new File(outputDir)).exists();
        if (!exists) {
            new File(outputDir).mkdirs();

        }

        try {

            FileOutputStream save = new FileOutputStream(outputDir + outputFile);
            save.write(buffer);
            save.flush();
            save.close();

        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + outputDir + outputFile)));

        File ringtoneFile = new File(outputDir, outputFile);

        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, nome);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.AudioColumns.ARTIST, "cssounds");
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, false);
        // Only IS_NOTIFICATION is true for this row.
        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);

        // Insere
        Uri newUri = getContentResolver().insert(
                MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
                        .getAbsolutePath()), values);
        if (newUri == null) {
            return false;
        }

        RingtoneManager.setActualDefaultRingtoneUri(this,
                RingtoneManager.TYPE_NOTIFICATION, newUri);
        return true;

    }

	/**
	 * Stops and releases the player; the activity is finishing and never uses it again.
	 */
	protected void onDestroy() {
		mp_file.stop();
		mp_file.release();
		super.onDestroy();
	}

	protected void onPause() {
		// Playback stops when the screen leaves the foreground, and nothing resumes on return.
		// pause() keeps the player startable, unlike stop(), and seekTo(0) makes the play button
		// replay from the beginning.
		mp_file.pause();
		mp_file.seekTo(0);
		btnPlay.setVisibility(View.VISIBLE);
		pgrBar.setVisibility(View.GONE);
		super.onPause();
	}

	/**
	 * onPause always runs before onStop, so by now the player is already paused and rewound.
	 */
	protected void onStop() {
		mp_file.pause();
		super.onStop();
	}
}
