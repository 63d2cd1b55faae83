package jp.renriria.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * レビュー依頼
 */
public class RateApp {

    /**
     * Asks the player for a review, on the UI thread; yes opens the store page. Japanese for
     * Locale.JAPAN, English otherwise.
     */
    public static void showRateDialog(final Activity act) {
        act.runOnUiThread(new Runnable() {
            public void run() {
                // Only ja_JP matches. Japanese with any other country, or with none, gets English.
                boolean japan = Locale.getDefault().equals(Locale.JAPAN);
                new AlertDialog.Builder(act)
                        .setTitle(japan ? "お知らせ" : "Hot News!")
                        .setMessage(japan ? "このアプリを評価していただけませんか？" : "Would you rate this app?")
                        .setPositiveButton(japan ? "はい" : "YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This runs on the UI thread, inside the click handler.
                                rate(act);
                            }
                        })
                        .setNegativeButton(japan ? "いいえ" : "NO", null)
                        .show();
            }
        });
    }

    /**
     * Opens this app's page in the store app, or on the web when no store app answers.
     */
    public static void rate(Activity act) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName()));
        // When no app answers market:, the same intent is pointed at the https store page for a
        // browser.
        if (intent.resolveActivity(act.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName()));
        }
        act.startActivity(intent);
    }
}
