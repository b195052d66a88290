/*
 * Receives outcomes from the listener classes: a message, a failure reason, or an intent.
 */
package ads.listener;

import android.content.Intent;

import ads.close.CloseReason;

public interface AdCallback {
	public void onMessage(AdMessage msg);
	public void onFailure(CloseReason reason);
	public void onIntent(Intent intent);
}
