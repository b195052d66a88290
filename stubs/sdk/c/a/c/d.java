// Stand-in for the Fyber SDK's request error (an ad service, not rebuilt).
package c.a.c;

public class d {
  private final String description;

  public d(String description) {
    this.description = description;
  }

  @Override
  public String toString() {
    return description;
  }
}
