/*
 * Generic button that passes its own view id to ui.process on each click, so UI decides what that
 * id means.
 */
package org.ixnotro.calculator;

import android.view.View;

public class Cell extends BaseCell {

	public Cell(int id, UI ui, String label) {
		super(id, ui, label);
	    this.view.setOnClickListener(new CellClickListener());
	}
	
	private class CellClickListener implements View.OnClickListener {
    	@Override
    	public void onClick(View v) {
    		ui.process(id);
    	}    		
    }
}
