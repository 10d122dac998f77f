/*
 * Carries one matched text and its row index in the searched list, and toString returns the text
 * for display.
 */
package com.belrobex.sherhindi;

public class SearchResult {
	//Index of row
	private int position = 0;
	//Text
	private String text = null;
	
	public int getPosition() {
		return position;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	@Override
	public String toString() {
		return text;
	}

}
