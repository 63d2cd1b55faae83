package jp.renriria.UnfairEscapeSecond;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.PlainAdView;

/**
 * The start: launches the activity as Android does, then plays the game's part (window size and
 * the title scene), prints each ad view now visible and writes target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ja-rJP-w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        UnfairEscapeSecond activity = Robolectric.buildActivity(UnfairEscapeSecond.class).setup().get();
        UnfairEscapeSecond.setWindowSize(640, 1136);
        UnfairEscapeSecond.onSceneEnter(1);
        // Ad loads finish later on the main thread, so run them before looking at the views.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        printAds(root);
        // The decor view must be laid out: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target must already exist or the stream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void printAds(View view) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof PlainAdView || view instanceof WebView) {
            Rect r = new Rect();
            // A plain ad view's first child is its creative, of the ad format's size.
            (view instanceof PlainAdView ? ((ViewGroup) view).getChildAt(0) : view).getGlobalVisibleRect(r);
            System.out.println("ad view: " + view.getClass().getName() + " at " + r.toShortString());
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printAds(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
