/*
 * Keeps the builder that created it and forwards the sound and auto-play flags to static library
 * setters that take neither this controller nor its builder.
 */
package ads;

import com.sponsorpay.publisher.a.h;

public class AdController {
	final AdBuilder builder;

	public AdController(AdBuilder builder) {
		this.builder = builder;
	}

	public void setSoundEnabled(boolean enabled){
		com.sponsorpay.publisher.mbe.a_2.a.a(enabled);
	}

	public void setAutoPlay(boolean enabled){
		h.a(enabled);
	}
}
