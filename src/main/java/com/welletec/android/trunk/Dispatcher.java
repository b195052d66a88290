package com.welletec.android.trunk;

/**
 * Takes a {@link Runnable} to be run by the implementation.
 */
public interface Dispatcher {
  /**
   * When and on which thread r runs is up to the implementation.
   */
  void post(Runnable r);
}
