/*
 * Feeds a ListView from a caller's ArrayList of ItemListView entries. getCount and getItem read
 * that list directly, and getItemId is the position itself. getView inflates item_listview only
 * when the list hands in no recycled row, then fills that row's text and icon from the entry at
 * the same position.
 */
package com.norvara.avenidabrasilsons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter das listas: cada item mostra o texto e o icone de um ItemListView.
 */
public class AdapterListView extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Not copied: every call reads the caller's list as it is at that moment.
	 */
	private ArrayList<ItemListView> itens;

	public AdapterListView(Context context, ArrayList<ItemListView> itens) {
		//Itens que preencheram o listview
		this.itens = itens;
		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListView getItem(int position) {
		return itens.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A view already inflated by the list is reused.
		if (view == null) {
			// attachToRoot is false so the row gets the parent's layout params without being added
			// to it, because the ListView adds the row itself.
			view = mInflater.inflate(R.layout.item_listview, parent, false);
		}
		ItemListView item = itens.get(position);
		((TextView) view.findViewById(R.id.text)).setText(item.getTexto());
		((ImageView) view.findViewById(R.id.imagemview)).setImageResource(item.getIconeRid());
		return view;
	}
}
