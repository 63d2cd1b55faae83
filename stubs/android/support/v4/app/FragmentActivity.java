// Stand-in for the support library's FragmentActivity (Maven Central has only r7, which lacks the
// members used here); this project uses no fragments.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
