/*
 * Asks a library call for an intent for the given context and hands it to the callback; when null
 * comes back, onFailure is called with a null reason.
 */
package ads.listener;

import android.content.Context;
import android.content.Intent;

public class AdLauncher{
	private AdCallback listener;

	static public AdLauncher create(AdCallback listener){
		AdLauncher l = new AdLauncher();
		l.listener = listener;
		return l;
	}

	public void launch(Context context){
		Intent intent = com.sponsorpay.publisher.a_2.a(context, false);
		if(intent == null){
			listener.onFailure(null);
		}else{
			listener.onIntent(intent);
		}
	}
}
