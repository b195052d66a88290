/*
 * Exposes one int id, set once by the static block at initialization.
 */
package com.welletec.android.framework.resources;

public final class IntegerIds
{
  public static final int google_play_services_version;

  static
  {
    google_play_services_version = 2131361792;
  }
}
