/*
 * Abstract base for calculator buttons that stores the button's id, owning UI and label, and looks
 * up the ImageButton by id so subclasses can attach listeners after super returns.
 */
package org.ixnotro.calculator;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

public abstract class BaseCell {
	public final ImageButton view;
	protected final int id;
	protected final UI ui;
	protected final String label;

	public BaseCell(int id, UI ui, String label) {
		this.id = id;
		this.ui = ui;
		this.view = ui.findViewById(id);
		this.label = label;		
	}
	
	private class CellClickListener implements View.OnClickListener {
    	@Override
    	public void onClick(View v) {
    		Log.d("event", "click on : " + label);
    	}    		
    }
}
