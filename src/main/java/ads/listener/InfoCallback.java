/*
 * Receives results from AdRequest: an AdInfo filled from a response, or an AdDetails.
 */
package ads.listener;

import ads.data.AdDetails;
import ads.data.AdInfo;

public interface InfoCallback {
	public void onDetails(AdInfo info);
	public void onSuccess(AdDetails details);
}
