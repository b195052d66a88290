package com.welletec.android.library;

/**
 * Created by FatApp.initialise; holds no state yet.
 */
public class AppState {
}
