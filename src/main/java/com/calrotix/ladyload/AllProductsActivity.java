/*
 * An activity with no body; pressing back on the menu starts it.
 */
package com.calrotix.ladyload;

import android.app.Activity;

public class AllProductsActivity extends Activity {
}
