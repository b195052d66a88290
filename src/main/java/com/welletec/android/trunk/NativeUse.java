package com.welletec.android.trunk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks members that native code calls, so that they are kept although no Java code uses them.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NativeUse {
}
