/*
 * Memberless final class; nothing can extend it.
 */
package com.welletec.android.framework.resources;

public final class AttributePlaceholder {}
