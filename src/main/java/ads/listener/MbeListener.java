/*
 * Adapts a library listener to AdCallback by forwarding failures, intents and text messages, which
 * it wraps in AdMessage; show passes the id that AdBuilder.build last stored.
 */
package ads.listener;

import android.content.Context;
import android.content.Intent;

import com.welletec.android.trunk.AppContext;
import com.sponsorpay.publisher.mbe.e;

import java.util.HashMap;

import ads.AdBuilder;

public class MbeListener implements e {
	private AdCallback listener;
	/**
	 * Static, so every instance shares it; show passes whatever value was last assigned, or null
	 * until one is set.
	 */
	public static String adSource;

	static public MbeListener create(AdCallback listener){
		MbeListener m = new MbeListener();
		m.listener = listener;
		return m;
	}

	@Override
	public void a() {
		listener.onFailure(null);
	}

	@Override
	public void a(Intent intent) {
		listener.onIntent(intent);
	}

	@Override
	public void a(String message) {
		listener.onMessage(new AdMessage(message));
	}

	public void show(Context context){
		// lastAdId stays null until AdBuilder.build has run; a false return is reported as
		// onFailure with a null reason.
		if(!com.sponsorpay.publisher.a_2.a(AdBuilder.lastAdId, AppContext.activity, this, adSource, new HashMap<String, String>(), null)){
			listener.onFailure(null);
		}
	}
}
