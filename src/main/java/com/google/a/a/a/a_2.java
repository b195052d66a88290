package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesActivityResultCodes;

// Game helper: shows sign-in errors and resolves connection failures.
public final class a_2 {

    /**
     * Shows the error for a sign-in activity result; codes without a text of their own get
     * errorDescription.
     */
    public static void a(Activity activity, int requestCode, int resultCode, int errorDescription) {
        int text;
        switch (resultCode) {
            case GamesActivityResultCodes.RESULT_SIGN_IN_FAILED:
                text = c_2.gamehelper_sign_in_failed;
                break;
            case GamesActivityResultCodes.RESULT_APP_MISCONFIGURED:
                text = c_2.gamehelper_app_misconfigured;
                break;
            case GamesActivityResultCodes.RESULT_LICENSE_FAILED:
                text = c_2.gamehelper_license_failed;
                break;
            default:
                text = errorDescription;
        }
        new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).show();
    }

    /**
     * Starts the result's resolution when it has one, else shows Play services' error dialog, or
     * fallback when it has none. Returns whether the user was shown something.
     */
    public static boolean a(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, String fallback) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                // The resolution is gone: try to connect again.
                client.connect();
                return false;
            }
        }
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, requestCode);
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity).setMessage(fallback).setNeutralButton(android.R.string.ok, null).create();
        }
        dialog.show();
        return true;
    }
}
