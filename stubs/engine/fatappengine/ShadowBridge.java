/*
 * Each call only appends its name and arguments to the Engine log; isRewardHandled then returns
 * the static rewardHandled flag.
 */
package fatappengine;

import com.welletec.android.modules.Bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in for the offer wall's bridge: records each report.
 */
@Implements(Bridge.class)
public class ShadowBridge {
  /** What isRewardHandled answers: whether the engine has handled the reward itself. */
  public static boolean rewardHandled;

  @Implementation
  protected static void reportAvailability(int provider, int format, boolean available) {
    Engine.record("reportAvailability", provider, format, available);
  }

  @Implementation
  protected static void reportShowResult(boolean shown) {
    Engine.record("reportShowResult", shown);
  }

  @Implementation
  protected static void reportRewardState(boolean awaitingCurrency, boolean localReward) {
    Engine.record("reportRewardState", awaitingCurrency, localReward);
  }

  @Implementation
  protected static void reportReward(double amount, String currencyId, String currencyName) {
    Engine.record("reportReward", amount, currencyId, currencyName);
  }

  @Implementation
  protected static boolean isRewardHandled() {
    Engine.record("isRewardHandled");
    return rewardHandled;
  }
}
