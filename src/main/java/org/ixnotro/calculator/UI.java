/*
 * A four-function calculator screen: it picks a round or rectangular layout, creates a cell for
 * each button, and holds the expression as two operand strings plus an operator view id. add(),
 * dot(), operate() and process() change that state and each path that changes it ends in
 * refresh(), which rebuilds the display text. equal() parses both operands as float, swaps the
 * state for the formatted result and sets fromEqual, which blocks digits and dots until an
 * operator or clear() follows.
 */
package org.ixnotro.calculator;

import android.graphics.Point;
import android.os.Build;
import android.support.wearable.activity.InsetActivity;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class UI extends InsetActivity {

	public static int numberIds[] = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9 };
	public static final String[] operatorLabels = {"+", "-", "x", "/"};
	public static int operatorIds[] = { R.id.plus, R.id.minus, R.id.mult, R.id.div };
	
	private TextView tvDisplay;
	
	private String firstOperand;
	/**
	 * Zero means no operator; otherwise it holds the id of the pressed operator view.
	 */
	private int operator;
	private String secondOperand;
	private boolean fromEqual;
	
	public UI() {
		// Both formats are static, so each construction reapplies the same patterns; 2.5f prints
		// "2.5" and one third prints "0.3333".
		decimalFormat.applyPattern("##0.####");
		smallDecimalFormat.applyPattern("0.########");
	}

	public boolean isRound = false; 
	@Override
	public void onReadyForContent() {
		Log.d("view", "Shape from onReadyForContent : " + (isRound() ? "Round" :"Square"));
		
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		Log.d("view", "Size : " + size.x + ", " + size.y);
		
		// The round layout follows isRound() unless the model check below forces it.
		boolean full_round = super.isRound();
		if ("Moto 360".equals(Build.MODEL))
			full_round = true; // the Moto 360 always gets the round layout

		setContentView(full_round ? R.layout.round_main : R.layout.rect_main);
		
		tvDisplay = findViewById(R.id.display);
		for( int i=0; i<numberIds.length; i++)
			new NumberCell(numberIds[i], this, i);
		new Cell(R.id.clear, this, "C");
		new Cell(R.id.dot, this, ".");
		new Cell(R.id.equal, this, "=");
		for( int i=0; i<operatorIds.length; i++)
			new OperatorCell(operatorIds[i], this, operatorLabels[i]);

		// Must run after tvDisplay is found, since refresh() writes to it.
		clear();
	}

	public void clear() {
		firstOperand = "";
		secondOperand = "";
		operator = 0;
		fromEqual = false;
		refresh();
	}
	
	private void dot() {
		if (hasOperator()) {
			if (secondOperand.contains("."))
				return;
		}
		else { 
			if (firstOperand.contains("."))
				return;
		}
		if (fromEqual)
			return;
		String dot = "";
		// Pressing the dot on an empty operand yields "0." rather than a bare ".".
		if (hasOperator() && secondOperand.isEmpty())
			dot = "0";
		if ( ! hasOperator() && firstOperand.isEmpty())
			dot = "0";
		dot += ".";
		add(dot);
	}
	
	public void add(String s) {
		if (fromEqual) // No more digit input when = has been pressed. 
			return; // A clear() is expected.
		if (hasOperator())
			secondOperand += s;
		else
			firstOperand += s;
		refresh();
	}
	
	private void equal() {
		if ( ! hasA()) 
			return;
		if ( ! hasOperator() || ! hasZ()) 
			return;
	
		float a = Float.parseFloat(firstOperand);
		float z = Float.parseFloat(secondOperand);
		float result = 0f;
		if (operator == R.id.plus) result = a + z;
		if (operator == R.id.minus) result = a - z;
		if (operator == R.id.mult) result = a * z;
		if (operator == R.id.div) {
			if (z == 0) {
				Log.i("calc", "Division by zero. z : " + secondOperand);
				return;
			}
			result = a / z;
		}
		// A result beyond float's range stays unworked too, as its infinity sign would not parse back.
		if (Float.isInfinite(result) || Float.isNaN(result))
			return;
		// clear() wipes both operands and the operator first, so the result becomes a new first
		// operand.
		clear();
		fromEqual = true;
		// Results within ±0.01 keep eight fraction digits: 0.001234 shows as "0.001234" instead of
		// "0.0012".
		firstOperand = isSmall(result) ? smallDecimalFormat.format(result) : decimalFormat.format(result);
		refresh();
	}
	
	private static boolean isSmall(float f) {
		return f <= 0.01f && f >= -0.01f;
	}

	public void process(int id) {
		switch( id) {
		case R.id.clear: clear(); break;
		case R.id.dot: dot(); break;
		case R.id.equal: equal(); break;
		}

	}
	
	private boolean hasOperator() {
		return operator != 0;
	}
	private boolean hasA() {
		return ! firstOperand.isEmpty();
	}
	private boolean hasZ() {
		return ! secondOperand.isEmpty();
	}

	public void operate(OperatorCell cell) {
		if ( ! hasA()) 
			return;
		if ( hasOperator() && ! hasZ()) 
			return;
		// A full expression such as "3+4" is worked out before the new operator replaces "+",
		// giving "7" and then the new operator.
		if (hasOperator())
			equal();
		// An expression that equal() left unworked (division by zero, a result out of range) keeps its operator.
		if (hasZ())
			return;

		operator = cell.id;
		// Clearing the flag lets digits after a result go into the second operand.
		fromEqual = false;
		refresh();
	}

	private String operatorLabel() {
		for( int i=0; i<operatorIds.length; i++)
			if (operator == operatorIds[i])
				return operatorLabels[i];
			// Shown only if the stored id matches none of operatorIds.
			return "?";
	}
		
	private static DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
	private static DecimalFormat smallDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
	
	private void refresh() {
		String display = firstOperand;
		// Past ten characters the first operand is hidden: "12345" x "12345" is 11 long and shows
		// as "?x12345".
		if (hasOperator() && hasZ() && (firstOperand.length() + 1 + secondOperand.length() > 10))
			display = "?";
		if (hasOperator())
			display += operatorLabel();
		display += secondOperand;
		tvDisplay.setText(display);
		tvDisplay.invalidate();
	}

}
