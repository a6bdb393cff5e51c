/*
 * Digit button whose integer becomes its label; each click hands that label text to ui.add.
 */
package org.ixnotro.calculator;

import android.view.View;

public class NumberCell extends BaseCell {

	private final int value;
	
	public NumberCell(int id, UI ui, int value) {
		// Concatenation with an empty string gives the decimal text, e.g. 7 becomes "7".
		super(id, ui, value+"");
		this.value = value;
	    this.view.setOnClickListener(new CellClickListener());
	}
	
	private class CellClickListener implements View.OnClickListener {
    	@Override
    	public void onClick(View v) {
    		ui.add(NumberCell.this.label);
    	}    		
    }

}
