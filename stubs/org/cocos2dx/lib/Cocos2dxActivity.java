// Stand-in for the cocos2d-x engine's activity: the game's frame only, with no renderer. The
// native game is not part of this build.
package org.cocos2dx.lib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

/**
 * Extends FragmentActivity, unlike cocos2d-x's own class, which extends Activity.
 */
public class Cocos2dxActivity extends FragmentActivity {

    protected FrameLayout mFrameLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
