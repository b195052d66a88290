// Stand-in for the Immersion haptic media SDK's device playback states (outside code, not served).
package com.immersion.hapticmediasdk;

public enum b_2 {
    h,
    PLAYING
}
