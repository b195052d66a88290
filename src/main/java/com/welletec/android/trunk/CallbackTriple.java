package com.welletec.android.trunk;

/**
 * The start-up signals: first advances start-up at once, second completes it on the game's main
 * thread, and third fires when that thread enters its loop.
 */
public class CallbackTriple {
	public final Dispatcher first;
	public final Dispatcher second;
	public final Dispatcher third;
	
	public CallbackTriple(Dispatcher advance, Dispatcher complete, Dispatcher quit) {
		this.first = advance;
		this.second = complete;
		this.third = quit;
	}
}
