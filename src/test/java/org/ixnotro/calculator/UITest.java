/*
 * Drives UI under Robolectric through the key clicker shared with Start, feeding key strings one
 * character per click and checking the display text after the last key. Each test gets a fresh
 * activity from the field initializer on a 240dp square screen. The round layout is told apart by
 * the content root's top padding. Keys build up across press calls within one test, so each later
 * assertion continues the same expression.
 */
package org.ixnotro.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h240dp")
public class UITest {

	/**
	 * opensRoundOnMoto360 rebuilds this after changing the model, because the round check runs
	 * only in onCreate.
	 */
	private UI ui = Robolectric.buildActivity(UI.class).setup().get();

	private String press(String keys) {
		// An empty key string clicks nothing and returns "", without reading the display.
		String display = "";
		for (char key : keys.toCharArray())
			display = Start.press(ui, key);
		return display;
	}

	/** round_main insets the keypad, rect_main does not. */
	private boolean showsRound() {
		ViewGroup content = ui.findViewById(android.R.id.content);
		return content.getChildAt(0).getPaddingTop() > 0;
	}

	@Test
	public void opensRectWithAllKeysBoundAndEmptyDisplay() {
		assertFalse(showsRound());
		int[] others = {R.id.clear, R.id.dot, R.id.equal};
		for (int[] ids : new int[][] {UI.numberIds, UI.operatorIds, others})
			for (int id : ids)
				assertTrue(ui.findViewById(id).hasOnClickListeners());
		assertEquals("", press(""));
	}

	@Test
	@Config(qualifiers = "+round")
	public void opensRoundOnRoundScreen() {
		assertTrue(showsRound());
	}

	@Test
	public void opensRoundOnMoto360() {
		ShadowBuild.setModel("Moto 360");
		ui = Robolectric.buildActivity(UI.class).setup().get();
		assertTrue(showsRound());
	}

	@Test
	public void entersNumbers() {
		assertEquals("12", press("12"));
		assertEquals("12+3", press("+3"));
	}

	@Test
	public void dotGivesLeadingZeroAndAtMostOnePointPerOperand() {
		assertEquals("0.1", press(".1."));
		assertEquals("0.1-0.2", press("-.2.."));
	}

	@Test
	public void digitsAndDotAreIgnoredAfterEqual() {
		assertEquals("3", press("1+2=4."));
	}

	@Test
	public void calculates() {
		assertEquals("15", press("12+3="));
		assertEquals("45", press("x3="));
		assertEquals("-5", press("C5-10="));
		// Seven rounds of multiplying by 99999 give a first operand too long to show, so it is
		// shown as "?", as in the long-expression test.
		assertEquals("?x99999", press("C" + "99999x".repeat(7) + "99999="));
	}

	@Test
	public void operatorAfterFullExpressionWorksItOut() {
		// The second operator first works out 12+3, and the following "5=" then gives 15-5=10.
		assertEquals("15-", press("12+3-"));
		assertEquals("10", press("5="));
	}

	@Test
	public void showsFourDecimalsOrEightWithinAHundredth() {
		assertEquals("0.3333", press("1/3="));
		// 1/800 = 0.00125 is under a hundredth, so it keeps up to eight decimals instead of four.
		assertEquals("0.00125", press("C1/800="));
	}

	@Test
	public void divisionByZeroLeavesExpression() {
		assertEquals("5/0", press("5/0="));
	}

	@Test
	public void missingOperandDoesNothing() {
		assertEquals("", press("=+"));
		assertEquals("5+", press("5+=-"));
	}

	@Test
	public void longExpressionShowsQuestionMarkForFirstOperand() {
		assertEquals("1234x12345", press("1234x12345"));
		assertEquals("?x123456", press("C12345x123456"));
	}

	@Test
	public void clearEmptiesOperandsAndOperator() {
		assertEquals("", press("12+3C"));
		assertEquals("4", press("4"));
	}
}
