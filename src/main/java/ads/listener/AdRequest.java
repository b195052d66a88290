/*
 * Requests data for a placement through a library call, passing itself as the response handler,
 * and turns each of the two response types into an InfoCallback call.
 */
package ads.listener;

import android.content.Context;

import com.sponsorpay.publisher.a.a_2;
import com.sponsorpay.publisher.a.b_2;
import com.sponsorpay.publisher.a.g;

import ads.data.AdDetails;
import ads.data.AdInfo;

public class AdRequest implements b_2 {
	private String placement;
	private InfoCallback listener;

	static public AdRequest create(InfoCallback listener){
		AdRequest r = new AdRequest();
		r.listener = listener;
		return r;
	}

	/**
	 * Returns a new request that shares the listener instead of changing this one, so the instance
	 * from create keeps a null placement.
	 */
	public AdRequest withPlacement(String placementId){
		AdRequest r = new AdRequest();
		r.listener = listener;
		r.placement = placementId;
		return r;
	}

	public void request(Context context){
		com.sponsorpay.publisher.a_2.a(context, placement, this);
	}

	@Override
	public void a(a_2 response) {
		// No response data is copied here; the callback gets a freshly constructed AdDetails.
		AdDetails details = new AdDetails();
		listener.onSuccess(details);
	}

	@Override
	public void a(g response) {
		AdInfo info = new AdInfo();
		info.amount = response.a();
		info.label = response.d();
		info.currency = response.b();
		listener.onDetails(info);
	}
}
