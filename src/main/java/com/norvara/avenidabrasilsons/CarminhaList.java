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
 * Lists one character's clips. A tap hands the chosen clip to Player through its static fields and
 * opens that screen.
 */
public class CarminhaList extends Activity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private AdapterListView adapterListView;
	private ArrayList<ItemListView> itens;
	public String ringtone;
	MediaPlayer mp_file;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * Carregamos o layout e obtemos a ListView, também definimos qual
		 * classe tratara o evento de click nos itens
		 */
		setContentView(R.layout.lista_carminha);
		listView = (ListView) findViewById(R.id.tela_listView);
		listView.setOnItemClickListener(this);
		createListView();
		registerForContextMenu(listView);
	}

	/**
	 * Cria a ListView
	 */
	private void createListView() {
		// The add order below sets the positions that onItemClick receives, because
		// getItem(position) indexes this list.
		itens = new ArrayList<ItemListView>();

		// Criamos nossa lista de itens
		ItemListView item1 = new ItemListView("Rita",
				R.drawable.carminha_small);
		ItemListView item2 = new ItemListView("Inferno Traste!",
				R.drawable.carminha_small);
		ItemListView item3 = new ItemListView("Quero ouvir a voz da besta!",
				R.drawable.carminha_small);
		ItemListView item4 = new ItemListView("Eu quero tchu, eu quero tcha...",
				R.drawable.carminha_small);
		ItemListView item5 = new ItemListView("O porco larga...",
				R.drawable.carminha_small);
		ItemListView item6 = new ItemListView("Ordinaria, prostituta!",
				R.drawable.carminha_small);

		// Adicionamos os itens na lista
		itens.add(item1);
		itens.add(item2);
		itens.add(item3);
		itens.add(item4);
		itens.add(item5);
		itens.add(item6);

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
		
		// Player.onCreate reads nome, img and ringtone, so all three must be set before the intent
		// is started.
		Player.nome = item.getTexto();
		Player.img = R.drawable.carminha_face;
		// Each label is compared with == against the literal used in createListView. A label
		// edited in only one of the two places makes that item set nome and img but open nothing.
		if (item.getTexto() == "Rita" ){
			
				// Example: tapping "Inferno Traste!" plays R.raw.inferno_traste, and saving it
				// from Player writes /sdcard/sound/Inferno Traste!.mp3.
				Player.ringtone = R.raw.rita;
				Intent myIntent = new Intent(getBaseContext(),
						Player.class);
				startActivityForResult(myIntent, 0);
			
		}
		if (item.getTexto() == "Inferno Traste!" ){
				Player.ringtone = R.raw.inferno_traste;
				Intent myIntent = new Intent(getBaseContext(),
						Player.class);
				startActivityForResult(myIntent, 0);
			
		}
		if (item.getTexto() == "Quero ouvir a voz da besta!" ){
				Player.ringtone = R.raw.voz_da_besta;
				Intent myIntent = new Intent(getBaseContext(),
						Player.class);
				startActivityForResult(myIntent, 0);
			
		}
		if (item.getTexto() == "Eu quero tchu, eu quero tcha..." ){
				Player.ringtone = R.raw.tchu_tcha;
				Intent myIntent = new Intent(getBaseContext(),
						Player.class);
				startActivityForResult(myIntent, 0);
			
		}
		if (item.getTexto() == "O porco larga..." ){
				Player.ringtone = R.raw.carminha_porco;
				Intent myIntent = new Intent(getBaseContext(),
						Player.class);
				startActivityForResult(myIntent, 0);
			
		}
		if (item.getTexto() == "Ordinaria, prostituta!" ){
				Player.ringtone = R.raw.carminha_prostituta;
				Intent myIntent = new Intent(getBaseContext(),
						Player.class);
				startActivityForResult(myIntent, 0);
			
		}
		
	}

}
