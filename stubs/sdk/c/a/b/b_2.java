// Stand-in for the Fyber SDK's virtual currency response (an ad service, not rebuilt).
package c.a.b;

public class b_2 {
  private final double deltaOfCoins;
  private final String currencyId, currencyName;

  public b_2(double deltaOfCoins, String currencyId, String currencyName) {
    this.deltaOfCoins = deltaOfCoins;
    this.currencyId = currencyId;
    this.currencyName = currencyName;
  }

  public double a() {
    return deltaOfCoins;
  }

  public String b() {
    return currencyId;
  }

  public String c() {
    return currencyName;
  }
}
