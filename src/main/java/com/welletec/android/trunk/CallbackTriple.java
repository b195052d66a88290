package com.welletec.android.trunk;

/**
 * first is for success, second for failure and third for partial progress.
 */
public class CallbackTriple {
	public final Dispatcher first;
	public final Dispatcher second;
	public final Dispatcher third;
	
	public CallbackTriple(Dispatcher success, Dispatcher fail, Dispatcher partialProgress) {
		this.first = success;
		this.second = fail;
		this.third = partialProgress;
	}
}
