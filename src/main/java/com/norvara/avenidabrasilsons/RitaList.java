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
 * List of three clips. Picking one fills the static fields of Player and opens it.
 */
public class RitaList extends Activity implements AdapterView.OnItemClickListener {
	
	private ListView listView;//Cria Objeto ListView
    private ArrayList<ItemListView> itens;//cria array de item list view
    private AdapterListView adapterListView;//adapter com layout personalizado
	MediaPlayer mp_file; //objeto mediaplayer
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.lista_rita);
	    
	    listView = (ListView) findViewById(R.id.tela_listView);//define id da lista
        listView.setOnItemClickListener(this);//cria listener de eventos de click
        createListView();
	}
	
	/**
     * Metodo onde deve ser indicar a exibicao da lista
     */
    private void createListView() {
        //cria a lista de itens
        itens = new ArrayList<ItemListView>();
 
        //objetos que representarao os itens da lista
        ItemListView item1 = new ItemListView("Vadia!",R.drawable.nina_small);
        ItemListView item2 = new ItemListView("A cara do corno!",R.drawable.nina_small);
        ItemListView item3 = new ItemListView("Me serve vadia!",R.drawable.nina_small);
        
        //adiciona os itens na lista
        itens.add(item1);
        // Add order sets the list position, but onItemClick matches by text, not position.
        itens.add(item2);
        itens.add(item3);
 
        //cria o adapter
        adapterListView = new AdapterListView(this, itens);
 
        //define o adapter
        listView.setAdapter(adapterListView);
        //define cor de fundo transparente durante a rolagem
        listView.setCacheColorHint(Color.TRANSPARENT);
    }
 
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		//recupera o objeto selecionado atraves da posicao dele na lista
		ItemListView itemListView = adapterListView.getItem(position);
		// Player takes nome, img and ringtone from static fields, so they must be set before the
		// intent starts it.
		Player.nome = itemListView.getTexto();  //define nome que player vai apresentar
	    Player.img = R.drawable.nina_face;
	    
	    // The labels are compared with the same literals used in createListView. A label edited in
	    // only one of the two places matches no branch, so no clip is chosen and Player is not
	    // opened.
	    if (itemListView.getTexto() == "Vadia!") {			    	
	    	Player.ringtone = R.raw.vadia; //pega som raw adequado
	    	//cria comando que inicia a activity do player de sons
			Intent myIntent = new Intent(getBaseContext(), Player.class);
			startActivityForResult(myIntent, 0);//inicia activity    	
	    } 
	    if (itemListView.getTexto() == "A cara do corno!") {			    	
	    	Player.ringtone = R.raw.cara_do_corno; //pega som raw adequado
	    	//cria comando que inicia a activity do player de sons
			Intent myIntent = new Intent(getBaseContext(), Player.class);
			startActivityForResult(myIntent, 0);//inicia activity    	
	    }
	    if (itemListView.getTexto() == "Me serve vadia!") {			    	
	    	Player.ringtone = R.raw.me_serve_vadia_editado; //pega som raw adequado
	    	//cria comando que inicia a activity do player de sons
			Intent myIntent = new Intent(getBaseContext(), Player.class);
			startActivityForResult(myIntent, 0);//inicia activity    	
	    }
	    
	}
}
