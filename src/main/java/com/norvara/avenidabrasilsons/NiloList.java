package com.norvara.avenidabrasilsons;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Same pattern as CarminhaList, with two clips. The selection reaches Player through its static
 * fields.
 */
public class NiloList extends Activity implements AdapterView.OnItemClickListener {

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
		setContentView(R.layout.lista_nilo);
		listView = (ListView) findViewById(R.id.tela_listView);
		listView.setOnItemClickListener(this);
		createListView();
	}

	/**
	 * Cria a ListView
	 */
	private void createListView() {
		// The positions passed to onItemClick follow this add order.
		itens = new ArrayList<ItemListView>();

		// Criamos nossa lista de itens
		
		ItemListView item1 = new ItemListView("Me arrancou sangue!",
				R.drawable.nilo_small);
		ItemListView item2 = new ItemListView("Risada (HIHIHI)",
				R.drawable.nilo_small);

		// Adicionamos os itens na lista
		itens.add(item1);
		itens.add(item2);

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
		ItemListView item = adapterListView.getItem(position);
		
		// nome also becomes the file name Player saves. For example, "Risada (HIHIHI)" is written
		// as /sdcard/sound/Risada (HIHIHI).mp3.
		Player.nome = item.getTexto();
		Player.img = R.drawable.nilo_face;
		
// Labels must match those in createListView exactly. Otherwise the tap sets nome and img but opens
// nothing.
if (item.getTexto() == "Me arrancou sangue!" ){
			
				Player.ringtone = R.raw.nilo_sangue;
				Intent myIntent = new Intent(getBaseContext(),
						Player.class);
				startActivityForResult(myIntent, 0);
			
		}
if (item.getTexto() == "Risada (HIHIHI)" ){
	
	Player.ringtone = R.raw.nilo_risada;
	Intent myIntent = new Intent(getBaseContext(),
			Player.class);
	startActivityForResult(myIntent, 0);

}
		
}

}
