package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Wearable Support Library's InsetActivity, which no registry here serves.
 * It only learns from the configuration whether the screen is round, then asks for the content.
 */
public abstract class InsetActivity extends Activity {

	private boolean round;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		round = getResources().getConfiguration().isScreenRound();
		onReadyForContent();
	}

	public abstract void onReadyForContent();

	public boolean isRound() {
		return round;
	}
}
