/*
 * Immutable pair of a list label and a drawable resource id, read by AdapterListView to fill one
 * row.
 */
package com.norvara.avenidabrasilsons;

/**
 * One entry of a list screen: a label and the id of its icon. The activities compare getTexto()
 * with ==, so it hands back the very String it was given.
 */
public class ItemListView {

	private String texto;
	private int iconeRid;

	public ItemListView(String texto, int iconeRid) {
		this.texto = texto;
		this.iconeRid = iconeRid;
	}

	public String getTexto() {
		return texto;
	}

	public int getIconeRid() {
		return iconeRid;
	}
}
