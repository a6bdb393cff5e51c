package org.ixnotro.calculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's start, not a test: launches UI under Robolectric on a watch-sized screen (round with
 * -Dround=true), presses the keys of -Dkeys one character a key, prints the display after each key
 * and writes the window to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w240dp-h240dp")
public class Start {

	@Test
	public void start() throws IOException {
		if (Boolean.getBoolean("round"))
			RuntimeEnvironment.setQualifiers("+round");
		UI ui = Robolectric.buildActivity(UI.class).setup().get();
		for (char key : System.getProperty("keys", "").toCharArray())
			System.out.println(press(ui, key));
		View window = ui.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Clicks the key that UI labels so and answers the display's text. */
	static String press(UI ui, char key) {
		int id;
		if (Character.isDigit(key))
			id = UI.numberIds[key - '0'];
		else if (key == 'C')
			id = R.id.clear;
		else if (key == '.')
			id = R.id.dot;
		else if (key == '=')
			id = R.id.equal;
		else
			id = UI.operatorIds[Arrays.asList(UI.operatorLabels).indexOf(String.valueOf(key))];
		ui.findViewById(id).performClick();
		return ((TextView) ui.findViewById(R.id.display)).getText().toString();
	}
}
