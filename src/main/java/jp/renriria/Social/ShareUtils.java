package jp.renriria.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 共有関係で使用するクラス
 */
public class ShareUtils {

    private static final String TWEET_URL = "https://twitter.com/intent/tweet?text=";

    public static void launchUrl(Activity act, String url) {
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the tweet composer with the message; the Twitter app answers the URL when installed,
     * the browser otherwise.
     */
    public static void launchTwitterWithMessage(Activity act, String message) {
        // Uri.encode keeps the whole message inside the text parameter; for example "a b&c"
        // becomes "a%20b%26c".
        launchUrl(act, TWEET_URL + Uri.encode(message));
    }

    /**
     * Sends the image file at path with the message, through the chooser.
     */
    public static void launchTwitterWithImage(Activity act, String message, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        // A null title gives the chooser the platform's default title.
        act.startActivity(Intent.createChooser(intent, null));
    }
}
