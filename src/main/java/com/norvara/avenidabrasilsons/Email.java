/*
 * Shows a text box. On btnEnviar it builds an ACTION_SEND intent that carries one recipient, the
 * app name as subject and the typed text as body, then lets the user pick a mail app through a
 * chooser.
 */
package com.norvara.avenidabrasilsons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Screen where the user writes a message to the developer. btnEnviar hands it to a mail app.
 */
public class Email extends Activity {

	EditText txtMsg;
	Button btnEnviar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email);

		txtMsg = (EditText) findViewById(R.id.txtMsg);
		btnEnviar = (Button) findViewById(R.id.btnEnviar);
		btnEnviar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent email = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that declare they handle
				// email.
				email.setType("message/rfc822");
				email.putExtra(Intent.EXTRA_EMAIL, new String[] { "desenvolvedor@example.com" });
				email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				email.putExtra(Intent.EXTRA_TEXT, txtMsg.getText().toString());
				startActivity(Intent.createChooser(email, "Enviar e-mail..."));
			}
		});
	}
}
