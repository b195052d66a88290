/*
 * Collects a placement id, an activity and an optional user id; build passes them to a library
 * call, then stores the returned id and the new controller in static fields, and MbeListener.show
 * later reads lastAdId.
 */
package ads;

import android.app.Activity;

public class AdBuilder {
	public static String lastAdId;
	public static AdController currentAd;
	private String placementId;
	private Activity activity;
	private String userId;

	static public AdBuilder create(String placementId, Activity activity){
		AdBuilder b = new AdBuilder();
		b.placementId = placementId;
		b.activity = activity;
		return b;
	}

	public AdBuilder setUserId(String userId){
		this.userId = userId;
		return this;
	}

	public AdController build(){
		lastAdId = com.sponsorpay.a_2.a(placementId, null, userId, activity);
		currentAd = new AdController(this);
		return currentAd;
	}
}
