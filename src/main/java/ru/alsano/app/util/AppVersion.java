/*
 * Checks whether a newer release exists. It downloads the app's Play Store details page on a
 * background thread, pulls the version text out of the HTML with two regular expressions, and
 * turns it into a number with value(). The number goes to the OnVersionResult listener on the main
 * thread. getCurrentVersion encodes the installed versionName the same way, so both numbers are on
 * one scale, and showMarket opens the store listing.
 */
package ru.alsano.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Run with execute(appId), where params[0] is the package id looked up on the store.
 */
public class AppVersion extends AsyncTask<String, Void, Long> {
    public interface OnVersionResult {
        void onVersionResult(long version);
    }

    private OnVersionResult onVersionResult;

    public AppVersion(OnVersionResult onVersionResult) {
        this.onVersionResult = onVersionResult;
    }

    @Override
    protected Long doInBackground(String... params) {
        // Stays 0 when fetching, matching or parsing fails; a null code makes value() throw, which
        // is caught below. So listeners receive 0 for any failure.
        Long newVersion = 0L;
        try {
            String code = getPlayStoreAppVersion(params[0]);
            newVersion = value(code);
            Log.e("!!!! Version App", "newVersion " + newVersion);
        } catch (Exception e) {
            Log.e("!!!! Version App", "error" + e.toString());
        }
        return newVersion;
    }

    private String getPlayStoreAppVersion(String appId) throws IOException {
        // hl=en asks for the English page, which the literal "Current Version" label in the
        // pattern below needs.
        URLConnection urlConnection = new URL("https://play.google.com/store/apps/details?id=" + appId + "&hl=en").openConnection();
        if (urlConnection == null) {
            return null;
        }
        urlConnection.setRequestProperty("ChatUser-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
        BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        StringBuilder buffer = new StringBuilder();
        while (true) {
            String readLine = in.readLine();
            String line = readLine;
            if (readLine == null) {
                break;
            }
            // readLine drops line breaks, so the whole page becomes one line and the patterns,
            // whose '.' does not match newlines, can span the page's original lines.
            buffer.append(line);
        }
        // Only group 1 is used: the return line then searches inside it for the text between
        // htlgb"> and the next </s, which is taken as the version.
        String startToken = "<div[^>]*?>Current\\sVersion</div><span[^>]*?>(.*?)><div[^>]*?>(.*?)><span[^>]*?>(.*?)</span>";
        StringBuilder sb = buffer;
        String version = getAppVersion(startToken, sb.toString());
        if (version == null) {
            return null;
        }
        return getAppVersion("htlgb\">([^<]*)</s", version);
    }

    /**
     * Returns group 1 of the first match, or null when nothing matches or the pattern fails to
     * compile.
     */
    private String getAppVersion(String patternString, String inputString) {
        try {
            Pattern pattern = Pattern.compile(patternString);
            if (pattern == null) {
                return null;
            }
            Matcher matcher = pattern.matcher(inputString);
            if (matcher == null || !matcher.find()) {
                return null;
            }
            return matcher.group(1);
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Long newVersion) {
        super.onPostExecute(newVersion);
        OnVersionResult listener = this.onVersionResult;
        if (listener != null) {
            // newVersion is not null here, because doInBackground starts from 0L and returns that
            // default on failure.
            listener.onVersionResult(newVersion.longValue());
        }
    }

    public static long getCurrentVersion(Context context) {
        try {
            // Encoded like the remote value, e.g. versionName 2.10.3 gives 2010003.
            return value(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            // On any failure the installed version counts as the largest long, so no remote value
            // exceeds it.
            return Long.MAX_VALUE;
        }
    }

    /**
     * Any failure, such as no app handling market: URIs, is ignored and nothing opens.
     */
    public static void showMarket(Context context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the store screen.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
        }
    }

    // Turns a dotted version string into a number, giving each part three decimal digits
    private static long value(String string) {
        // Splits at the last dot and recurses on the left part: "1.2.3" gives value("1.2")*1000 +
        // 3 = (1*1000 + 2)*1000 + 3 = 1002003. A part of 1000 or more spills into the next part's
        // digits, and a non-numeric part throws NumberFormatException.
        string = string.trim();
        if (string.contains(".")) {
            int index = string.lastIndexOf(".");
            return value(string.substring(0, index)) * 1000 + value(string.substring(index + 1));
        }
        return Long.valueOf(string).longValue();
    }
}
