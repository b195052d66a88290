/*
 * An Activity subclass that adds no behaviour of its own.
 */
package com.welletec.android.library;

import android.app.Activity;

public class ExpansionActivity
	extends Activity
{

}
