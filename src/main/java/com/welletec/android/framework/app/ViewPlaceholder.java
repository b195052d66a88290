/*
 * Empty final class with no members beyond the implicit public constructor.
 */
package com.welletec.android.framework.app;

public final class ViewPlaceholder {}
