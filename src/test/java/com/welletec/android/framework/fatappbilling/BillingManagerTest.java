/*
 * Drives the in-app billing manager from BillingFactory against a store service bound through
 * Robolectric, recording each PurchaseObserver callback as a line in heard so whole sequences can
 * be asserted. The manager works off the main thread and posts results back, so helpers pump the
 * main looper in until until a condition holds. setUp builds a fresh game activity, store and
 * manager, and tearDown disposes the manager. Signed purchases use an RSA key generated per test,
 * whose public half is published through ShadowFatAppProcess.info.
 */
package com.welletec.android.framework.fatappbilling;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.StandInBillingService;
import com.welletec.android.GameStart;

import fatappengine.ShadowFatAppProcess;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
  /**
   * The purchase flow must start the store's screen with this request code, and
   * handleActivityResult is given it back.
   */
  static final int REQUEST = 7;

  final List<String> heard = new ArrayList<>();
  ProductData[] products;
  Activity activity;
  StandInBillingService store;
  BillingService billing;
  KeyPair keys;

  final PurchaseObserver observer = new PurchaseObserver() {
    public void onPurchased(String sku, boolean consumed) {
      heard.add("purchased " + sku + " " + consumed);
    }

    public void onPurchaseFailed(String sku) {
      heard.add("failed " + sku);
    }

    public void onPurchaseCancelled(String sku) {
      heard.add("cancelled " + sku);
    }

    public void onProductsReceived(ProductData[] received) {
      products = received;
      heard.add("products " + received.length);
    }

    public void onPurchasesRefreshed() {
      heard.add("refreshed");
    }
  };

  @Before
  public void setUp() throws Exception {
    ShadowFatAppProcess.info.clear();
    activity = GameStart.launch().get();
    store = new StandInBillingService(activity.getApplication());
    // The string goes to the factory as given; aPurchaseCarryingAnotherPayloadFails shows that a
    // payload of req:1 is still refused when it is not the one the store was sent.
    billing = BillingFactory.createManager(observer, "req:");
  }

  @After
  public void tearDown() {
    billing.dispose();
  }

  void bindStore() {
    // Robolectric hands store to any bindService call that matches this action and package, so the
    // manager's bind succeeds; without it, setup fails as in skusQueuedBeforeSetupRunAfterIt.
    Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        bind, new ComponentName("com.android.vending", "Billing"), store);
  }

  /** Runs main-thread work, as the billing thread posts it, until done holds. */
  void until(BooleanSupplier done) throws InterruptedException {
    // Runs at most 1000 rounds of about 5 ms, so a condition that never holds fails after roughly
    // five seconds, with the callbacks heard so far in the message.
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
    assertTrue("timed out; heard " + heard, done.getAsBoolean());
  }

  void attach() throws InterruptedException {
    billing.attach(activity, REQUEST);
    until(billing::isReady);
  }

  /** Gives the engine's info a key pair's public key, as the billing key. */
  void useKey() throws Exception {
    // A fresh key on each call; sign below needs keys set, so useKey must run before any signed
    // purchase.
    keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    ShadowFatAppProcess.info.put(45654, Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
  }

  String sign(String data) throws Exception {
    // Signs the UTF-8 bytes of the exact JSON string, so the signature matches only if the store
    // returns that string unchanged.
    Signature signature = Signature.getInstance("SHA1withRSA");
    signature.initSign(keys.getPrivate());
    signature.update(data.getBytes(UTF_8));
    return Base64.getEncoder().encodeToString(signature.sign());
  }

  /**
   * Built by plain concatenation with no escaping, so the arguments must hold no quotes or
   * backslashes.
   */
  static String purchase(String sku, String token, String payload) {
    return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"developerPayload\":\"" + payload + "\"}";
  }

  /** Starts the purchase flow for sku, a product the store lists, and ends it with what the store's screen returns. */
  void buy(String sku, String data, boolean signed) throws Exception {
    store.addProduct(sku, sku, "", "$1");
    // Cleared so that the wait below sees the payload of this purchase rather than an earlier one.
    store.lastPayload = null;
    // Returns true once the manager is ready; the store sets lastPayload when it is asked to start
    // this purchase, which ends the wait.
    assertTrue(billing.checkUnobservedPurchase(sku));
    until(() -> store.lastPayload != null);
    assertEquals(REQUEST, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    if (data != null) {
      // $PAYLOAD becomes the payload the manager sent, so the purchase matches its own request;
      // data without the marker keeps whatever payload it carries.
      String payloadData = data.replace("$PAYLOAD", store.lastPayload);
      store.sell(payloadData, signed ? sign(payloadData) : "");
    }
    // With data null nothing was sold, so this result reports no purchase and the flow ends as
    // cancelled.
    ActivityResult result = store.purchaseResult();
    billing.handleActivityResult(activity, REQUEST, result.getResultCode(), result.getResultData());
    // The outcome callback is posted to the main thread, so idling delivers it before buy returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void attachAndQueueSkusDeliverTheStoreProducts() throws Exception {
    bindStore();
    store.addProduct("gold", "Gold (Game)", "A bag of gold", "$0.99");
    attach();
    assertTrue(billing.queueSkus(Arrays.asList("gold", "gems"), 1));
    until(() -> products != null);
    // gems is not listed by the store, so only gold comes back.
    assertEquals(1, products.length);
    assertEquals("gold", products[0].mId);
    // The store's title Gold (Game) arrives as Gold, with the parenthesised suffix gone.
    assertEquals("Gold", products[0].mTitle);
    assertEquals("A bag of gold", products[0].mDescription);
    assertEquals("$0.99", products[0].mPrice);
  }

  @Test
  public void purchaseFlowEndsUnpaidAndAProductTheStoreDoesNotListFails() throws Exception {
    bindStore();
    // Before attach the manager is not ready, so no purchase can start.
    assertFalse(billing.checkUnobservedPurchase("gold"));
    attach();
    buy("gold", null, false);
    // gems was never added to the store, so this purchase fails; the failure arrives
    // asynchronously, hence the wait.
    assertTrue(billing.checkUnobservedPurchase("gems"));
    until(() -> heard.size() == 2);
    assertEquals(Arrays.asList("cancelled gold", "failed gems"), heard);
  }

  @Test
  public void aPurchaseCarryingAnotherPayloadFails() throws Exception {
    useKey();
    bindStore();
    attach();
    // Correctly signed but carrying req:1 instead of the payload the manager sent, so it is
    // refused; the second purchase carries the sent payload and is reported with consumed true.
    buy("gold", purchase("gold", "t1", "req:1"), true);
    buy("gold", purchase("gold", "t2", "$PAYLOAD"), true);
    assertEquals(Arrays.asList("failed gold", "purchased gold true"), heard);
  }

  @Test
  public void skusQueuedBeforeSetupRunAfterIt() throws Exception {
    // Without a billing service, setup fails and the deferred list gets an empty answer.
    billing.attach(activity, REQUEST);
    // Queued while setup is pending; with no bound store the setup fails, and this list is
    // answered with zero products.
    billing.queueSkus(Arrays.asList("gold"), 0);
    until(() -> !heard.isEmpty());
    assertEquals(Arrays.asList("products 0"), heard);
    assertFalse(billing.isReady());
    // Refresh is refused while the manager is not ready.
    assertFalse(billing.refreshPurchases());

    // Resume sets up again; only the latest list runs, owned non-consumables consumed first.
    heard.clear();
    useKey();
    bindStore();
    store.addProduct("gold", "Gold", "", "$1");
    store.addProduct("gems", "Gems", "", "$2");
    store.addProduct("coins", "Coins", "", "$3");
    String gold = purchase("gold", "t1", "");
    String gems = purchase("gems", "t2", "");
    store.addPurchase(gold, sign(gold));
    store.addPurchase(gems, sign(gems));
    billing.resume(activity);
    billing.queueSkus(Arrays.asList("coins"), 0);
    billing.queueSkus(Arrays.asList("gold", "gems"), 1);
    until(() -> heard.size() == 3);
    // Both owned purchases are reported before the product list: gems with consumed false and gold
    // with true, then the two products of the latest queue, with coins never answered.
    assertEquals(Arrays.asList("purchased gems false", "purchased gold true", "products 2"), heard);

    // Disposed while the store's answer to a refresh is on its way: nothing is heard after it.
    heard.clear();
    String gold2 = purchase("gold", "t3", "");
    store.addPurchase(gold2, sign(gold2));
    assertTrue(billing.refreshPurchases());
    // Spins for at most about five seconds until the main looper has work waiting, that is, the
    // refresh answer is queued, then disposes before that work runs.
    for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
      Thread.sleep(5);
    }
    billing.dispose();
    // Running the posted work after dispose must reach no observer callback.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(), heard);
  }

  @Test
  public void theSignatureCheckRefusesUnsignedPurchases() throws Exception {
    useKey();
    bindStore();
    store.addProduct("gems", "Gems", "", "$2");
    String gems = purchase("gems", "t1", "");
    // Stored with an empty signature, so with a key set the owned gems purchase fails the check
    // and is never reported.
    store.addPurchase(gems, "");
    attach();
    billing.queueSkus(Arrays.asList("gems"), 0);
    until(() -> products != null);
    // Unsigned, so even with the right payload the purchase is refused.
    buy("gold", purchase("gold", "t2", "$PAYLOAD"), false);
    assertEquals(Arrays.asList("products 1", "failed gold"), heard);
  }
}
