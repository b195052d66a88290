/*
 * Maps a library close-reason value onto this enum by equality; null, any other type, or an
 * unmatched constant all become ReasonUnknown.
 */
package ads.close;

import com.sponsorpay.publisher.interstitial.a_2;

public enum CloseReason {
	ReasonUnknown,
	ReasonUserClickedOnAd,
	ReasonUserClosedAd,
	ReasonError;

	public static CloseReason fromObject(Object o){
		if(o instanceof a_2){
			a_2 r = (a_2) o;
			if(r.equals(a_2.ReasonUserClickedOnAd)){
				return ReasonUserClickedOnAd;
			}else if(r.equals(a_2.ReasonUserClosedAd)){
				return ReasonUserClosedAd;
			}else if(r.equals(a_2.ReasonError)){
				return ReasonError;
			}
		}
		return ReasonUnknown;
	}
}
