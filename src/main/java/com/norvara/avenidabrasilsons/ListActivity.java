/*
 * Shows the app's top-level menu as a tappable list and routes each tap by the tapped entry's
 * text. Three entries open other list screens, two open screens that need the network only when a
 * connection is active, and one opens a web page. createListView builds the six items and the
 * adapter during onCreate. onItemClick then reads items back through that same adapter, so the
 * adapter must be set before any tap arrives.
 */
package com.norvara.avenidabrasilsons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class ListActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private AdapterListView adapterListView;
	private ArrayList<ItemListView> itens;
	
	MediaPlayer mp_file;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * Carregamos o layout e obtemos a ListView, também definimos qual
		 * classe tratara o evento de click nos itens
		 */
		setContentView(R.layout.lista);
		listView = (ListView) findViewById(R.id.tela_listView);
		listView.setOnItemClickListener(this);
		createListView();
	}

	/**
	 * Cria a ListView
	 */
	private void createListView() {
		itens = new ArrayList<ItemListView>();

		// Criamos nossa lista de itens
		ItemListView item1 = new ItemListView("Carminha",
				R.drawable.carminha_small);
		ItemListView item2 = new ItemListView("Nina",
				R.drawable.nina_small);
		ItemListView item3 = new ItemListView("Nilo", R.drawable.nilo_small);
		
		ItemListView item4 = new ItemListView("Resumo", R.drawable.resumo);
		// There is no item5; positions follow the add calls below, so this entry sits at position
		// 4 and the last one at position 5.
		ItemListView item6 = new ItemListView("E-mail para o desenvolvedor.",
				R.drawable.enviar_email);
		ItemListView item7 = new ItemListView("Parceiro Culpa da Rita",
				R.drawable.parceiro);

		// Adicionamos os itens na lista
		itens.add(item1);
		itens.add(item2);
		itens.add(item3);
		itens.add(item4);
		itens.add(item6);
		itens.add(item7);

		// Cria o nosso adapter customizado para preencher os dados da listview
		adapterListView = new AdapterListView(this, itens);

		// Define o Adapter
		listView.setAdapter(adapterListView);

		// Cor quando a lista é selecionada para rolagem.
		listView.setCacheColorHint(Color.TRANSPARENT);

	}

	/**
	 * Ao ser clicado em algum item, detectamos item clicado através da posição (position)
	 * Então obtemos o item através da lista de itens
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Position indexes the adapter's list in add order, e.g. a tap on the fourth row (position
		// 3) returns the item built as item4.
		ItemListView item = adapterListView.getItem(position);
		
		// Each branch is a separate if that tests the text against one literal with ==. The
		// literals are distinct, so at most one branch runs, and an item that matches none does
		// nothing.
		if (item.getTexto() == "Carminha" ){
					Intent myIntent = new Intent(getBaseContext(),
					CarminhaList.class);
					// Request code 0; this class does not override onActivityResult, so any result
					// from the opened screen goes unread.
					startActivityForResult(myIntent, 0);
        }
        	
		if (item.getTexto() == "Nina" ){
					Intent myIntent = new Intent(getBaseContext(),
							RitaList.class);
					startActivityForResult(myIntent, 0);
        }
        	
		if (item.getTexto() == "Nilo" ){
					Intent myIntent = new Intent(getBaseContext(),
							NiloList.class);
					startActivityForResult(myIntent, 0);
        }
		
		if (item.getTexto() == "E-mail para o desenvolvedor." ){
			// getActiveNetworkInfo returns null when no network is active, hence the null test
			// before isConnected.
			ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

			if (activeNetwork != null && activeNetwork.isConnected()) {
				Intent myIntent = new Intent(getBaseContext(), Email.class);
				startActivityForResult(myIntent, 0);
			} else {
			
				// Without a connection the e-mail screen is not opened, and a long toast says why.
				Toast.makeText(
						getBaseContext(),
						"Voc\u00ea precisa de uma conex\u00e3o com a internet\npara enviar o e-mail.",
						Toast.LENGTH_LONG).show();

			}

		}
		
		if (item.getTexto() == "Parceiro Culpa da Rita" ){
			// ACTION_VIEW on an https URI lets the system choose a browser; unlike the other
			// branches, startActivity asks for no result.
			Intent browserIntent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://www.facebook.com/CulpaDaRita"));
			startActivity(browserIntent);
        }
		
		if (item.getTexto() == "Resumo" ){
        	// This is the same connectivity check as the e-mail branch, here guarding the summary
        	// screen.
        	ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
    		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();   		
    		if (activeNetwork != null && activeNetwork.isConnected()) {
    			Intent myIntent = new Intent(getBaseContext(),
						Resumo.class);
				startActivityForResult(myIntent, 0);
    		} else {
    			
    			Toast.makeText(getBaseContext(),
    					"Voc\u00ea precisa de uma conex\u00e3o com a internet\n" +
    					"para ler o resumo.", Toast.LENGTH_LONG).show();
    	}
        	
        }
		
	}

}
