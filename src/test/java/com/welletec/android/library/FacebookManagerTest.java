/*
 * Checks FacebookManager on a launched game activity by reading the native engine calls it makes,
 * filtered to the names in NATIVES and joined in order by calls. setUp clears the singleton and
 * the SDK's active session, drains the queue of started activities and clears the engine log, so
 * each test sees only its own calls. The tests cover login, requests made without a session, the
 * web dialogs and FQL row reporting.
 */
package com.welletec.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.LoginActivity;
import com.facebook.Session;
import com.facebook.model.GraphObject;
import com.facebook.widget.WebDialog;
import com.welletec.android.GameStart;
import com.welletec.android.flicksoccer15.R;

import fatappengine.Engine;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FacebookManagerTest {
  /**
   * The engine call names that FacebookManager makes; calls ignores every other logged call.
   */
  private static final List<String> NATIVES = Arrays.asList(
      "sli", "slo", "clia", "cloa", "cdip", "css", "dis", "dir", "fr", "frs", "fre", "cfq", "cder", "des");
  private GameActivity activity;
  private ShadowActivity shadow;
  private FacebookManager facebook;

  @Before
  public void setUp() throws Exception {
    // The singleton and the SDK's active session outlive a test; the game registers a new one.
    ReflectionHelpers.setStaticField(FacebookManager.class, "instance", null);
    Session.setActiveSession(null);
    activity = GameStart.launch().get();
    shadow = shadowOf(activity);
    idle();
    // The application's own start-up intent is not Facebook's.
    while (shadow.getNextStartedActivityForResult() != null) {
    }
    facebook = FacebookManager.getInstance();
    // Cleared after launch, so the log holds only the calls made by the test body.
    Engine.clear();
  }

  /** FacebookManager's calls to the engine, in order. */
  private static String calls() {
    StringBuilder out = new StringBuilder();
    for (Engine.Call call : Engine.log()) {
      if (NATIVES.contains(call.name)) {
        // Each call prints as name(args), for example clia(null); the trailing space is trimmed
        // below.
        out.append(call).append(' ');
      }
    }
    return out.toString().trim();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void silentLoginCompletesAtOnceAndCancelledLoginReportsTheError() {
    // A silent login completes at once with clia(null) and starts no login activity.
    facebook.login(true);
    assertEquals("clia(null)", calls());
    assertNull(shadow.getNextStartedActivityForResult());

    facebook.login(false);
    ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
    assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
    // A cancelled login logs out (slo), reports the SDK's error text through clia, and shows the
    // login-error alert checked below.
    shadow.receiveResult(login.intent, Activity.RESULT_CANCELED, null);
    idle();

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals(activity.getText(R.string.fatappactivity_facebook_login_error_title), shadowOf(dialog).getTitle());
    assertEquals(activity.getText(R.string.fatappactivity_facebook_login_error_caption), shadowOf(dialog).getMessage());
    assertEquals(activity.getText(R.string.fatappactivity_facebook_login_error_button),
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
    assertEquals("clia(null) slo() clia(User canceled operation.)", calls());
  }

  @Test
  public void withoutASessionNothingIsGrantedOrSent() {
    assertEquals(activity.getString(R.string.fb_app_id), facebook.getAppID());
    facebook.logout();
    assertFalse(facebook.havePermission("public_profile"));
    assertFalse(facebook.deniedPermission("public_profile"));
    facebook.requestReadPermission("user_likes");
    facebook.requestPublishPermission("publish_actions");
    facebook.startDeletionRequest("42");
    assertFalse(facebook.handleOpenURL("fb1://x", "com.facebook.katana"));
    idle();
    // Only logout and the deletion request reach the engine; the permission requests and the URL
    // check send nothing without a session.
    assertEquals("slo() cloa(null) cder(Error in FacebookWrapper: no active session for delete request)", calls());
    assertNull(shadow.getNextStartedActivityForResult());
  }

  private static String shownUrl() {
    WebDialog dialog = (WebDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // WebDialog keeps its address in a private field named url, which is read by reflection.
    return ReflectionHelpers.getField(dialog, "url");
  }

  @Test
  public void dialogTypes() {
    Bundle feed = new Bundle();
    facebook.presentDialog("feed", "Scored", feed);
    // The message argument appears as message=Scored in the feed dialog's query.
    assertTrue(shownUrl().matches(".*/dialog/feed\\?.*message=Scored&.*"));
    ShadowDialog.getLatestDialog().cancel();
    idle();
    // Cancelling the dialog gives dis() and then cdip(null).
    assertEquals("dis() cdip(null)", calls());

    Bundle request = new Bundle();
    request.putString("to", "7");
    facebook.presentDialog("request", null, request);
    // A request dialog goes to apprequests with frictionless=true.
    assertTrue(shownUrl().matches(".*/dialog/apprequests\\?.*frictionless=true.*"));

    // The story dialog below runs after these config strings are set, still opens the feed dialog,
    // and carries the bundle's name.
    facebook.setConfigStrings("game", "http://example.com/game");
    Bundle story = new Bundle();
    story.putString("storyObject", "level");
    story.putString("storyAction", "beat");
    story.putString("name", "Level1");
    facebook.presentDialog("story", null, story);
    assertTrue(shownUrl().matches(".*/dialog/feed\\?.*name=Level1.*"));

    Engine.clear();
    // A null or unknown dialog type is reported through cdip with the error text, once per call.
    facebook.presentDialog(null, null, null);
    facebook.presentDialog("poke", null, new Bundle());
    assertEquals("cdip(Error in FacebookManager: unrecognised dialog type.)"
        + " cdip(Error in FacebookManager: unrecognised dialog type.)", calls());
  }

  @Test
  public void fqlResultsGiveOneRowPerIdInsideStartAndEnd() throws Exception {
    String[] fields = {"id", "name", "picture", "from"};
    // The row without an id is skipped; a missing field or a flat picture gives null, a nested
    // picture gives its data.url, and from gives its id.
    facebook.handleFqlResult(GraphObject.Factory.create(new JSONObject("{data: ["
        + "{id: '1', name: 'Ann', picture: {data: {url: 'u1'}}, from: {id: '9'}},"
        + "{name: 'no id'}, {id: '2', picture: 'flat'}]}")), fields);
    // A single object rather than a data array counts as one row; each result is wrapped in frs()
    // and fre(), even when no row qualifies.
    facebook.handleFqlResult(GraphObject.Factory.create(new JSONObject("{id: '3', name: 'Bo'}")), fields);
    facebook.handleFqlResult(GraphObject.Factory.create(new JSONObject("{name: 'no id'}")), fields);
    assertEquals("frs() fr(1, Ann, u1, 9) fr(2, null, null, null) fre() frs() fr(3, Bo, null, null) fre() frs() fre()",
        calls());
  }
}
