// Stand-in shared by the ad SDK stand-ins in stubs/: no network, no ad content. An ad view is one
// solid colour at its format's size, a full-screen ad is a plain dialog, and a fetch completes
// later on the main thread.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PlainAdView extends LinearLayout {

    public PlainAdView(Context context, int widthDp, int heightDp, int color) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        View creative = new View(context);
        creative.setBackgroundColor(color);
        addView(creative, new LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
    }

    /** Runs the fetch's completion later on the main thread. */
    public static void later(Runnable done) {
        new Handler(Looper.getMainLooper()).post(done);
    }

    /** Shows a full-screen ad as a plain dialog; onClose runs when the player closes it. */
    public static void showFullScreen(Activity activity, int color, final Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View creative = new View(activity);
        creative.setBackgroundColor(color);
        dialog.setContentView(creative, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onClose.run();
            }
        });
        dialog.show();
    }
}
