/*
 * Immutable wrapper whose toString returns the wrapped text, so it returns null if built with
 * null.
 */
package ads.listener;

public class AdMessage {
	protected final String message;

	public AdMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString(){
		return message;
	}
}
