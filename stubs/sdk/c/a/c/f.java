// Stand-in for the Fyber SDK's virtual currency callback (an ad service, not rebuilt).
package c.a.c;

public interface f {
  void a(c.a.b.a_2 error);

  void a(c.a.b.b_2 response);
}
