/*
 * Bridges a library callback interface to AdCallback: the no-argument callback reports onFailure
 * with a null reason, and the intent callback forwards the intent.
 */
package ads.listener;

import android.content.Context;
import android.content.Intent;

import com.welletec.android.trunk.AppContext;
import com.sponsorpay.publisher.interstitial.f;

public class InterstitialCallback implements f {
	private AdCallback listener;

	static public InterstitialCallback create(AdCallback listener){
		InterstitialCallback l = new InterstitialCallback();
		l.listener = listener;
		return l;
	}

	@Override
	public void a() {
		listener.onFailure(null);
	}

	@Override
	public void a(Intent intent) {
		listener.onIntent(intent);
	}

	public void show(Context context){
		// Passes AppContext.activity and this listener; a false return is reported as onMessage
		// with null.
		if(!com.sponsorpay.publisher.a_2.a(AppContext.activity, this)){
			listener.onMessage(null);
		}
	}
}
