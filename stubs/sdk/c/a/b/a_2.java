// Stand-in for the Fyber SDK's virtual currency error response (an ad service, not rebuilt).
package c.a.b;

public class a_2 {
}
