// Stand-in for the Immersion haptic media SDK's marker type passed to the timecode handler's constructor.
package com.immersion.hapticmediasdk.a;

public class c$b {
}
