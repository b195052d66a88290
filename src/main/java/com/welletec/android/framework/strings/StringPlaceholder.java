/*
 * Final class declaring nothing beyond the implicit public constructor.
 */
package com.welletec.android.framework.strings;

public final class StringPlaceholder {}
