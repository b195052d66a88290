/*
 * Exposes a single int id, assigned once in the static block.
 */
package com.welletec.android.framework.resources;

public final class XmlIds
{
	public static final int gtm_analytics;

	static
	{
		gtm_analytics = 2130968576;
	}
}
