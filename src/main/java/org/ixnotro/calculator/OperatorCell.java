/*
 * Operator button that passes the whole cell, not only its id, to ui.operate on click, so UI can
 * read its id and label.
 */
package org.ixnotro.calculator;

import android.view.View;

public class OperatorCell extends BaseCell {

	public OperatorCell(int id, UI ui, String label) {
		super(id, ui, label);
		this.view.setOnClickListener(new CellClickListener());
	}	
	
	private class CellClickListener implements View.OnClickListener {
    	@Override
    	public void onClick(View v) {
    		ui.operate(OperatorCell.this);
    	}    		
    }

}
