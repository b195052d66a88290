/*
 * Connects native code to the Facebook Android SDK through one lazily created instance, covering
 * sessions, permissions, Graph requests and dialogs. Native callers use the @NativeUse methods,
 * and results come back asynchronously through SDK callbacks that forward them to the static
 * native methods. Login and logout outcomes all pass through onSessionStateChanged, which reads
 * the loginPending and logoutPending flags to decide which completion to report. The lifecycle
 * actor registered on the first getInstance call forwards activity events to a UiLifecycleHelper.
 * That helper is created in onCreate and must exist before a native share dialog is presented or
 * its activity result arrives.
 */
package com.welletec.android.library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.model.OpenGraphAction;
import com.facebook.model.OpenGraphObject;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.welletec.android.framework.app.AppStrings;
import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.NativeUse;
import com.welletec.android.trunk.lifecycle.LifecycleActor;
import com.welletec.android.trunk.lifecycle.NoOpActor;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookManager {
	/**
	 * Package-private flag that gates the Log.d and Log.i tracing; the constructor sets it
	 * together with the next two flags, and only when FatApp.flagged holds.
	 */
	static boolean debugLogging = false;
	private static boolean verboseErrors = false; 
	private static boolean devBuild = false;

    /**
     * Singleton built on the first getInstance call.
     */
    private static FacebookManager instance = null;

    /**
     * Set by setConfigStrings; the namespace becomes the prefix of Open Graph type strings, and
     * the URL is the story URL and the fallback feed link.
     */
    private String appNamespace;
    private String appUrl;
    
    /**
     * loginPending lasts from a login attempt until its completion is reported; logoutPending
     * lasts from logout until the closed state arrives, and it also stops the closed branch from
     * clearing the token a second time.
     */
    private boolean loginPending;
    private boolean logoutPending;

    /**
     * The lifecycle actor is created and registered only alongside the instance, so it is
     * registered once.
     */
    public static FacebookManager getInstance() {
        if (instance == null) {
            instance = new FacebookManager();
            LifecycleActor actor = instance.createLifecycleListener();
            AppContext.actorGroup.register(actor);
        }
        return instance;
    }

    /**
     * When FatApp.flagged is false, the flags stay false and the SDK logging settings are left as
     * they are.
     */
    private FacebookManager() {
    	if (FatApp.flagged) {
    		verboseErrors = true;
    		devBuild = true;
    		debugLogging = true;
    		
    		Settings.clearLoggingBehaviors();
    		Settings.addLoggingBehavior(LoggingBehavior.REQUESTS);
    		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
    		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES);
    		Settings.addLoggingBehavior(LoggingBehavior.CACHE);
    		Settings.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS);
    		
    		Settings.setIsDebugEnabled(true);
    	}
    }

    /**
     * Logs only when verboseErrors is set; the localized message and the cause are printed only
     * when they are non-null.
     */
    protected void logException(Exception e) {
    	if (verboseErrors) {
    		Log.e("FacebookManager", "Failed Request");
	    	Log.e("FacebookManager", "Err message: " + e.getMessage());
			if (e.getLocalizedMessage() != null) {
				Log.e("FacebookManager", "Localized err: " + e.getLocalizedMessage());
			}
			if (e.getCause() != null) {
				Log.e("FacebookManager", "Err cause: " + e.getCause());
			}
    	}
    }
    
    protected void logRequestError(FacebookRequestError err) {
    	if (verboseErrors) {
    		Log.e("FacebookManager", "Failed Request");
	    	Log.e("FacebookManager", "Err message: " + err.getErrorMessage());
	    	Log.e("FacebookManager", "Err code: " + err.getErrorCode() + "." + err.getSubErrorCode());
	    	Log.e("FacebookManager", "Err category: " + err.getCategory());
	    	Log.e("FacebookManager", "Err type: " + err.getErrorType());
    	}
    }
    
	/**
	 * picture and from are read as nested objects (picture.data.url and from.id), and every other
	 * field is read as a plain string. Any missing key or wrong type raises JSONException, which
	 * yields null, so a row with absent optional fields still fills that slot with null. For
	 * example, {"picture":{"data":{"url":"u"}}} gives "u".
	 */
	private String getJsonField(JSONObject jo, String field) {
		String value = null;
		
		try {
			if (field.equals("picture")) {
				value = jo.getJSONObject(field).getJSONObject("data").getString("url");
			}else if (field.equals("from")){
				value = jo.getJSONObject(field).getString("id");
			}else {
				value = jo.getString(field);
			}
		} catch (JSONException e) {
			value = null;
		}
		
		return value;
	}
	
	/**
	 * Slot i receives fqlFields[i], so fields must be at least as long as fqlFields; each call
	 * overwrites every slot.
	 */
	private void fillFields(String[] fields, JSONObject jo, String[] fqlFields){
        for (int i = 0; i < fqlFields.length; i++) {
            fields[i] = getJsonField(jo, fqlFields[i]);
        }
	}
	
	/**
	 * Overrides only the callbacks the UiLifecycleHelper needs and leaves the rest as NoOpActor
	 * defaults.
	 */
	private LifecycleActor createLifecycleListener() {
		return new NoOpActor() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Passes activity results to the helper so that native share dialog results reach
				// the callback below.
				lifecycleHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {

					@Override
					public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
						boolean completed = FacebookDialog.getNativeDialogDidComplete(data);
						String postId = FacebookDialog.getNativeDialogPostId(data);
						String gesture = FacebookDialog.getNativeDialogCompletionGesture(data);
						// If there is neither a post id nor a gesture, the share is reported as
						// not completed; a gesture takes precedence over a post id. For example,
						// postId "123" with a null gesture gives css(completed, null, "123").
						// Either way, cdip(null) follows.
						if (postId == null && gesture == null) {
							css(false, null, null);
						}else if (gesture != null) {
							css(completed, gesture, null);
						}else {
							css(completed, null, postId);
						}
						cdip(null);
					}

					@Override
					public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
						// On an error, only cdip is called, carrying the exception text; css is
						// not called.
						cdip(error.toString());
					}

				});						

			}

			@Override
			public void onCreate(Bundle savedInstanceState) {
					// The helper gets no status callback; session changes arrive instead through
					// the callbacks passed in login and the permission requests.
					lifecycleHelper = new UiLifecycleHelper(Gateway.getActivity(), null);
					lifecycleHelper.onCreate(savedInstanceState);
			}

			@Override
			public void onSaveInstanceState(Bundle outState) {
					lifecycleHelper.onSaveInstanceState(outState);				
			}

			@Override
			public void onStart() {
				// onStart maps to the helper's onResume and onStop to its onPause, so the helper
				// is active between start and stop.
				lifecycleHelper.onResume();
			}
			
			@Override
			public void onStop() {
				lifecycleHelper.onPause();
			}

			@Override
			public void onDestroy() {
					lifecycleHelper.onDestroy();
					// After destroy, the helper must be recreated by onCreate before any dialog or
					// activity result uses it.
					lifecycleHelper = null;				
			}
		};
	}
	
	/**
	 * Owned and replaced by the lifecycle actor's onCreate and onDestroy.
	 */
	UiLifecycleHelper lifecycleHelper;
	
	private void prepareLogin(){
	}
	
    @NativeUse
    protected boolean handleOpenURL(String url,String sourceApplication) {
    	return false;
    }
    
    /**
     * Declared native, so their bodies live in the loaded native library; each one is called from
     * the Java paths in this class.
     */
    static native void css(boolean completed, String gesture, String postId);
    static native void cdip(String err);
	static native void fre();
	static native void frs();
	static native void fr(String results[]);
	static native void sli();
	static native void slo();
	static native void clia(String err);
	static native void cloa(String err);
	static native void dis();
	static native void dir(Bundle data);
	static native void des();
	static native void cder(String error);
	static native void cfq(String error);

	/**
	 * Returns true only when an active session exists and is opened.
	 */
	private static boolean isSessionOpen() {
		Session activeSession = Session.getActiveSession();
		boolean sessionExists 		= (activeSession != null);
		boolean sessionIsOpen 		= (sessionExists && activeSession.isOpened());
		boolean sessionIsOpenWell	= (sessionExists && sessionIsOpen);
		if (debugLogging) Log.d("FacebookManager", "haveOpenActiveSession " + sessionExists + " && " + sessionIsOpen + " = " + sessionIsOpenWell);
		
		if (sessionExists && sessionIsOpen) return true;
		else 								return false;
	}

	/**
	 * Every StatusCallback in this class routes here. An opened state makes the session active and
	 * completes a pending login. A closed state completes whichever attempts are pending.
	 * Intermediate states such as opening change nothing, though they can still show the error
	 * dialog.
	 */
	protected void onSessionStateChanged(Session session, SessionState state, Exception exception) {
		boolean doneSoomething = false;
		boolean CompletedLoginAttempt = false;
		boolean CompletedLogoutAttempt = false;
		
		String err = null;
		
		if (debugLogging) Log.d("FacebookManager", "sessionStateChanged -> state " + state);
		if (state.isOpened()) {
			//logged in
			Session.setActiveSession(session);

			doneSoomething = true;						//must inform c++ land of new state
			
			if (debugLogging) Log.d("FacebookManager", " SetLoggedIn");
			sli();
			if (debugLogging) Log.d("FacebookManager", "  permissions " + session.getPermissions());			
			
			// The login completion copies loginPending, so an opened state after a permission
			// request with no login pending calls only sli and not clia.
			CompletedLoginAttempt = loginPending;
			
		} else if (state.isClosed()) {
			//logged out
			if (!logoutPending) {
				// A close that logout did not start clears the cached token information here.
				Session.getActiveSession().closeAndClearTokenInformation();
			}
			doneSoomething = true;
			
			if (debugLogging) Log.d("FacebookManager", " SetLoggedOut");
			slo();
			
			CompletedLoginAttempt = loginPending;
			CompletedLogoutAttempt = logoutPending;
		}
		
		// The dialog and the error text are produced only when a login is pending or no session is
		// open. Exceptions outside that case leave err null, so completions are reported without
		// an error.
		if (exception != null && (loginPending || !isSessionOpen())) {
			Context context = Gateway.getActivity();

			// The neutral button's listener does nothing, so a click simply dismisses the dialog.
			AlertDialog.Builder bui = new AlertDialog.Builder(context);
			AlertDialog dg = bui.create();                                     
			dg.setTitle(context.getText(AppStrings.fatappactivity_facebook_login_error_title));
			dg.setMessage(context.getText(AppStrings.fatappactivity_facebook_login_error_caption));
			
			dg.setButton	(AlertDialog.BUTTON_NEUTRAL,
					                context.getText(AppStrings.fatappactivity_facebook_login_error_button),
					                new DialogInterface.OnClickListener() { 
											@Override
											public void onClick(DialogInterface dialog, int which) {
											}
			
										});
			dg.show();                   

			err = exception.getLocalizedMessage();
			logException(exception);
		}
		
		// Each flag is cleared after it is reported, so an attempt completes once. For example, a
		// pending login that ends closed with an exception calls slo, shows the dialog, calls
		// clia(message) and then clears loginPending.
		if (doneSoomething) {
			if (CompletedLoginAttempt){
				if (debugLogging) {
					if (err == null) Log.d("FacebookManager", " CompletedLoginAttempt(no error)");
					else			 Log.d("FacebookManager", " CompletedLoginAttempt(error)");
				}
				clia(err);
				loginPending = false;
			}
			if (CompletedLogoutAttempt) {
				if (debugLogging) {
					if (err == null) Log.d("FacebookManager", " CompletedLogoutAttempt(no error)");
					else			 Log.d("FacebookManager", " CompletedLogoutAttempt(error)");
				}
				cloa(err);
				logoutPending = false;
			}
		}
	}

	/**
	 * frs comes before any rows, and fre runs in finally, so the two bracket the rows even when a
	 * JSONException escapes. fqlFields[0] is the id field. A result with a "data" array is treated
	 * as a list of rows; otherwise the whole object is one row.
	 */
	protected void handleFqlResult(GraphObject obj, String[] fqlFields) throws JSONException{
    	if (debugLogging) Log.i("FacebookManager", "FQL Query Success");

    	JSONObject joResult = obj.getInnerJSONObject();
    	if (joResult != null) {
	    	frs();

	    	try {
		    	String idName = fqlFields[0];
		    	// Allocated once and reused for every row; fillFields overwrites every slot before
		    	// each fr call.
		    	String[] fields = new String[fqlFields.length];
		    	
		    	if (joResult.has("data")) {
		            JSONArray ja = joResult.getJSONArray("data");
		            int nRows = ja.length();
		            if (debugLogging) Log.i("FacebookManager", "Facebook returned " + nRows + " rows...");
		
		            for (int i = 0; i < nRows; i++)
		            {
		                try
		                {
		                    JSONObject jo = ja.getJSONObject(i);
		
		                    // getString throws when the id field is missing, and the catch below
		                    // skips that row.
		                    jo.getString(idName);	//rows without the id field are skipped
		                    
	                		fillFields(fields, jo, fqlFields);
		                    fr(fields);
		                }
		                catch (JSONException e) {}
		            }
		        }
		        else
	            {
	                try
	                {
	                    joResult.getString(idName);	//skipped if the id field is missing
		                
	                    fillFields(fields, joResult, fqlFields);
		                fr(fields);
	                }
	                catch (JSONException e) {}
	            }
	    	}
	    	finally {
	    		fre();
	    	}
    	}
	}

    /**
     * Reads the com.facebook.sdk.ApplicationId entry from the manifest meta-data; if the package
     * is not found, it returns the initial empty string.
     */
    @NativeUse
    protected String getAppID() {
        Context context = AppContext.context;
        String ret = "";

    	try {
    		String packageName = context.getPackageName();
    		ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
    		Bundle aBundle = ai.metaData;
    		ret = aBundle.getString("com.facebook.sdk.ApplicationId");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

        return ret;
    }

    /**
     * Returns false when no session is open; otherwise checks membership in the granted
     * permissions list.
     */
    @NativeUse
    protected boolean havePermission(String permission) {
    	boolean ret = false;
    	
    	Session activeSession = Session.getActiveSession();
        if (activeSession != null && activeSession.isOpened()) {
        	List<String> permissions = activeSession.getPermissions();
        	ret = permissions.contains(permission);
        }
    	
    	return ret;
    }

    /**
     * Same as havePermission, but checks the session's declined permissions list.
     */
    @NativeUse
    protected boolean deniedPermission(String permission) {
        boolean ret = false;

        Session activeSession = Session.getActiveSession();
        if (activeSession != null && activeSession.isOpened()) {
            List<String> permissions = activeSession.getDeclinedPermissions();
            ret = permissions.contains(permission);
        }

        return ret;
    }

    @NativeUse
    protected void login(boolean silent) {
    	if (debugLogging)
    		Log.d("FacebookManager","login, silent? "+silent);
    	
    	if (!isSessionOpen()) {
    		prepareLogin();
    		
			//only request read permissions at this point
    		List<String> permissions = Arrays.asList("public_profile", "user_friends");		
			loginPending = true;
			if (debugLogging)
				Log.d("FacebookManager", "attempting to open session with read permissions");
			Session.StatusCallback callback = new Session.StatusCallback() {
				@Override
				public void call(Session session, SessionState state, Exception exception) {
					onSessionStateChanged(session, state, exception);
				}
			};
			
    		Session session = Session.openActiveSession(Gateway.getActivity(), !silent, permissions, callback);
    		
    		// For example, a silent attempt with no cached token returns a null session, so
    		// completion is reported as clia(null) and loginPending is cleared; sli is not called.
    		if (session == null && silent) {
    			if (debugLogging) Log.d("FacebookManager", "login: unable to login silently");
    			if (debugLogging) Log.d("FacebookManager", " CompletedLoginAttempt(no error)");
    			clia(null);
    			
				loginPending = false;
    		}
    	}
    	else {
    		if (debugLogging) Log.d("FacebookManager", "login: already logged in");
    		
			if (debugLogging) Log.d("FacebookManager", " SetLoggedIn");
    	    sli();
    		
			if (debugLogging) Log.d("FacebookManager", " CompletedLoginAttempt(no error)");
	    	clia(null);
    	}
    }

    @NativeUse
    protected void logout() {
    	if (debugLogging) Log.d("FacebookManager", "logout");
    	
    	if (isSessionOpen()) {
    		if (debugLogging) Log.d("FacebookManager", "logout: closeAndClearTokenInformation");
    		logoutPending = true;
    		Session.getActiveSession().closeAndClearTokenInformation();
		}
		else {
			if (debugLogging) Log.d("FacebookManager", "logout: already logged out");
    		
    		if (debugLogging) Log.d("FacebookManager", " SetLoggedOut");
    	    slo();
    	    
			if (debugLogging) Log.d("FacebookManager", " CompletedLogoutAttempt(no error)");
    	    cloa(null);
		}
    }

    @NativeUse
    protected void requestPublishPermission(String permission) {
    	if (isSessionOpen()) {
	    	Session session = Session.getActiveSession();
	    	
	    	java.util.List<String> permissions = new java.util.ArrayList<String>(1);
	    	permissions.add(permission);

			Session.StatusCallback callback = new Session.StatusCallback() {
				@Override
				public void call(Session session, SessionState state, Exception exception) {
					onSessionStateChanged(session, state, exception);
				}
			};
			
	    	Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(Gateway.getActivity(), permissions)
	    	  .setRequestCode(65547)
	    	  .setCallback(callback);
	    	
	    	session.requestNewPublishPermissions(newPermissionsRequest);
    	}    	
    }

	@NativeUse
	protected void requestReadPermission(String permission) {
		if (isSessionOpen()) {
			Session session = Session.getActiveSession();

			java.util.List<String> permissions = new java.util.ArrayList<String>(1);
			permissions.add(permission);

			Session.StatusCallback callback = new Session.StatusCallback() {
				@Override
				public void call(Session session, SessionState state, Exception exception) {
					onSessionStateChanged(session, state, exception);
				}
			};

			Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(Gateway.getActivity(), permissions)
				.setRequestCode(65547)
				.setCallback(callback);

			session.requestNewReadPermissions(newPermissionsRequest);
		}
	}
	
    @NativeUse
    protected void setConfigStrings(String namespace,String dotCom) {
    	appNamespace = namespace;
    	appUrl = dotCom;
    }

    @NativeUse
    protected void presentDialog(String dialogType,String action, Bundle args) {
    	WebDialog webDialog = null;
    	FacebookDialog fbDialog = null;

		WebDialog.OnCompleteListener callback = new WebDialog.OnCompleteListener() {
			@Override
			public void onComplete(Bundle arg0, FacebookException error) {
				String err = null;
				if (error != null) {
					if (error instanceof FacebookOperationCanceledException) {
						dis();
					}else {
						err = error.getLocalizedMessage();
					}
				}else {
					dir(arg0);
				}
				cdip(err);
			}
		};
		
		if (action != null) {
			args.putString("message", action);
		}
    	
		if (dialogType == null) {
			//no dialog to present
    	}
		else if (dialogType.equals("feed")) {
			webDialog = (new WebDialog.FeedDialogBuilder(Gateway.getActivity(),(String) null,args)).setOnCompleteListener(callback).build();
		}
		else if (dialogType.equals("request")) {
			// Adding "frictionless" applies only when recipients are given in "to".
			if (args.containsKey("to")) {
				//if "to" field is supplied, make it frictionless				
				args.putString("frictionless", "true");
			}
			webDialog = (new WebDialog.RequestsDialogBuilder(Gateway.getActivity(),(String) null,args)).setOnCompleteListener(callback).build();
		}
		else if (dialogType.equals("story")) {
			// Type strings take the form namespace:name. For example, namespace "game",
			// storyObject "level" and storyAction "beat" give "game:level" and "game:beat", and
			// the story is attached to the action under the key "level".
			OpenGraphObject story = OpenGraphObject.Factory.createForPost(appNamespace + ":" + args.getString("storyObject"));
			
			story.setTitle(args.getString("name"));
			story.setDescription(args.getString("description"));
			story.setUrl(appUrl);
			if (args.containsKey("image")) {
				story.setImageUrls(Arrays.asList(args.getString("image")));
			}
			if (args.containsKey("customParam1Name") && args.containsKey("customParam1Value")) {
				story.getData().setProperty(args.getString("customParam1Name"),args.getString("customParam1Value"));
			}
			if (args.containsKey("customParam2Name") && args.containsKey("customParam2Value")) {
				story.getData().setProperty(args.getString("customParam2Name"),args.getString("customParam2Value"));
			}			
			
			OpenGraphAction action_obj = OpenGraphAction.Factory.createForPost(appNamespace + ":" + args.getString("storyAction"));
			action_obj.setProperty(args.getString("storyObject"), story);
			action_obj.setExplicitlyShared(true);
			
			// The native Open Graph dialog is used when the installed Facebook app supports it.
			// Otherwise a feed web dialog is used, with appUrl as the link and the fixed caption
			// "CAPTION".
			if (FacebookDialog.canPresentOpenGraphActionDialog(Gateway.getActivity(), FacebookDialog.OpenGraphActionDialogFeature.OG_ACTION_DIALOG)) {				
				fbDialog = new FacebookDialog.OpenGraphActionDialogBuilder(Gateway.getActivity(), action_obj,args.getString("storyObject")).build();
			}else {				
				Bundle params = new Bundle();
		        params.putString("link", appUrl);
		        params.putString("name", args.getString("name"));
		        params.putString("caption", "CAPTION");
		        params.putString("description", args.getString("description"));
		        params.putString("picture", args.getString("image"));

				webDialog = (new WebDialog.FeedDialogBuilder(Gateway.getActivity(), (String) null, params)).setOnCompleteListener(callback).build();
			}
						
		}

		//show the dialog
		if (webDialog != null) {
			webDialog.show();
		}else if (fbDialog != null){
			// Tracking the pending call lets the helper match the later activity result to this
			// dialog.
			lifecycleHelper.trackPendingDialogCall(fbDialog.present());
		}else {
			cdip("Error in FacebookManager: unrecognised dialog type.");
		}
    	
    }
 
    @NativeUse
    protected void startFQLQuery(String[] fqlFields,String fqlPath) {

		//append fields to path
		String fields = "";
		if (fqlFields.length > 0) {
			fields += fqlFields[0];
		}
		for (int i=1; i<fqlFields.length; i++) {
			fields += "," + fqlFields[i];
		}
		
		String requestPath = fqlPath + "?fields=" + fields;
		
		Request.Callback callback = new Request.Callback() {
			
			@Override
			public void onCompleted(Response response) {
				String err = null;
				
				if(response.getError() != null) {
					err = response.getError().getErrorMessage();

					logRequestError(response.getError());
				}
				else
				{
					if (debugLogging) Log.i("FacebookManager", "Response: " + response);
					
					try {
						handleFqlResult(response.getGraphObject(), fqlFields);
					} catch (JSONException e) {
						err = e.getLocalizedMessage();
					}	
				}
		    	
		    	cfq(err);
			}
		};
		
		Request request = Request.newGraphPathRequest(Session.getActiveSession(), requestPath, callback);
		request.executeAsync();
		
	}

    @NativeUse
    protected void startDeletionRequest(String requestId) {
    	if (isSessionOpen()) {
	    	Request.Callback requestCallback = new Request.Callback() {
				
				@Override
				public void onCompleted(Response response) {
				   String err = null;				   
				   if (response.getError() != null) {
					   err = response.getError().getErrorMessage();

					   logRequestError(response.getError());
				   }
				   else {			   
					   if (debugLogging) Log.i("FacebookManager", "Response: " + response);
					   des();
				   }
				   cder(err);
				}
			};
			
			Request.newDeleteObjectRequest(Session.getActiveSession(), 
										requestId, 
										requestCallback).executeAsync();
    	}
    	else {
    		cder("Error in FacebookWrapper: no active session for delete request");
    	}
    }
}
