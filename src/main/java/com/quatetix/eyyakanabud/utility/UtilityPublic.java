/*
 * Static helpers for the views; the only shared state is one compiled pattern. Several start
 * outside apps through intents (a link, a share chooser, a chat link, the dialer). The rest strip
 * tags, format times, check the network and copy a download to a public media folder.
 * convertDateToShamsi parses with GREGORIAN_DATE, counts days with daysFromCivil and steps years
 * off with shamsiYearLength.
 */
package com.quatetix.eyyakanabud.utility;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilityPublic {

    /**
     * A four-digit year, a one- or two-digit month and day, then an optional tail starting with a
     * space or T, such as a time; matches() needs the whole string to fit.
     */
    private static final Pattern GREGORIAN_DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T].*)?");

    public static void open_WebSite(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that is not an
        // activity, such as the application, throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The flag goes on the chooser, since the chooser is the intent actually started.
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * WhatsApp wants the number in international form with digits only, so "+98..." becomes
     * "98...".
     */
    public static void sendTextByWhatsApp(Context context, String phone, String text) {
        // Uri.encode percent-encodes the message so spaces, ampersands and non-Latin letters
        // cannot break the query.
        String url = "https://api.whatsapp.com/send?phone=" + phone.replaceAll("[^0-9]", "")
                + "&text=" + Uri.encode(text);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void open_Dialer(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * "<p>a <b>b</b></p>" becomes "a b". A null text stays null.
     */
    public static String removeTag(String html) {
        if (html == null) {
            return null;
        }
        // Everything from a '<' to the next '>' is dropped; a '<' with no later '>' stays. trim
        // removes blanks that removed tags leave at the ends.
        return html.replaceAll("<[^>]*>", "").trim();
    }

    public static String getTextConnetVpn(Context context) {
        return context.getString(R.string.textConnectVpn);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Milliseconds as mm:ss, e.g. 185000 gives "03:05". Minutes are not wrapped into hours.
     */
    public static String FormatTime(int milliseconds) {
        // Negative input counts as 0, giving 00:00. Leftover milliseconds are dropped, so 185999
        // also gives 03:05. Locale.US keeps ASCII digits whatever the device language.
        int totalSeconds = Math.max(milliseconds, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * "2021-03-21" or "2021-03-21 10:20:30" gives "1400/01/01". Anything it cannot parse comes
     * back unchanged.
     */
    public static String convertDateToShamsi(String date) {
        if (date == null) {
            return null;
        }
        Matcher matcher = GREGORIAN_DATE.matcher(date.trim());
        // The trimmed text is matched, but on failure the untrimmed input is returned.
        if (!matcher.matches()) {
            return date;
        }
        int gy = Integer.parseInt(matcher.group(1));
        int gm = Integer.parseInt(matcher.group(2));
        int gd = Integer.parseInt(matcher.group(3));
        boolean gLeap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] gMonthDays = {31, gLeap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // For example "2021-02-29" comes back unchanged, since 2021 is not leap.
        if (gm < 1 || gm > 12 || gd < 1 || gd > gMonthDays[gm - 1]) {
            return date;
        }

        // Days from 1 Farvardin 1400 (2021-03-21), then whole Shamsi years are stepped off.
        long days = daysFromCivil(gy, gm, gd) - daysFromCivil(2021, 3, 21);
        int jy = 1400;
        // Trace for "2020-03-20": days is -366, and the first loop moves to 1399, whose length is
        // 366, leaving days 0 and giving 1399/01/01. After both loops, days lies in 0 to the
        // year's length minus 1.
        while (days < 0) {
            jy--;
            days += shamsiYearLength(jy);
        }
        while (days >= shamsiYearLength(jy)) {
            days -= shamsiYearLength(jy);
            jy++;
        }
        // The first six months have 31 days, the next five 30, and Esfand 29 or 30.
        int jm;
        int jd;
        // Days 0 to 185 fall in months 1 to 6: day 185 gives 185 / 31 = 5 and 185 % 31 = 30, that
        // is 06/31, and day 186 starts month 7 at 07/01.
        if (days < 186) {
            jm = (int) (days / 31) + 1;
            jd = (int) (days % 31) + 1;
        } else {
            jm = (int) ((days - 186) / 30) + 7;
            jd = (int) ((days - 186) % 30) + 1;
        }
        return String.format(Locale.US, "%04d/%02d/%02d", jy, jm, jd);
    }

    /**
     * The 33-year rule: a year is leap when year % 33 is 1, 5, 9, 13, 17, 22, 26 or 30. It matches
     * the official calendar for Shamsi years 1210 to 1629 (Gregorian 1831 to 2250).
     */
    private static int shamsiYearLength(int jy) {
        // Java's % keeps the sign of jy, so adding 33 and taking % again keeps r in 0 to 32 for
        // negative years too; 1403 % 33 is 17, so 1403 has 366 days.
        int r = ((jy % 33) + 33) % 33;
        boolean leap = r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30;
        return leap ? 366 : 365;
    }

    /**
     * Days since 1970-01-01 of a proleptic Gregorian date.
     */
    private static long daysFromCivil(int y, int m, int d) {
        // Years are counted from 1 March, so 29 February is the last day of a year and January and
        // February belong to the previous one.
        y -= m <= 2 ? 1 : 0;
        long era = (y >= 0 ? y : y - 399) / 400;
        long yoe = y - era * 400;
        long doy = (153L * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        // 146097 is the number of days in 400 Gregorian years, and 719468 the number of days from
        // 0000-03-01 to 1970-01-01. For 2021-03-21: era 5, yoe 21, doy 20 and doe 7690 give 730485
        // + 7690 - 719468 = 18707.
        return era * 146097 + doe - 719468;
    }

    /**
     * Copies the row's downloaded file into the public Movies folder (mp4) or Music folder (other
     * types) under the same name, then tells the user whether it worked.
     */
    public static void actionsBeforeCopying(LessonDownloadWithCount lessonDownload, Context context) {
        boolean saved = false;
        try {
            String path = lessonDownload.getPath();
            if (path.startsWith("file://")) {
                path = path.substring("file://".length());
            }
            File source = new File(path);
            // Only the type "mp4" goes to Movies; any other type, null included, goes to Music.
            File directory = Environment.getExternalStoragePublicDirectory(
                    "mp4".equals(lessonDownload.getType()) ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_MUSIC);
            // When the source is not a file or the folder cannot be created, nothing is copied and
            // the failure toast follows.
            if (source.isFile() && (directory.isDirectory() || directory.mkdirs())) {
                File destination = new File(directory, source.getName());
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = new FileOutputStream(destination)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // Lets the gallery and music apps list the new file.
                MediaScannerConnection.scanFile(context, new String[]{destination.getAbsolutePath()}, null, null);
                saved = true;
            }
        } catch (Exception e) {
            // Any exception, such as one from a null path or a failed write, leaves saved false
            // and only prints the trace.
            e.printStackTrace();
        }
        if (saved) {
            Toast.makeText(context, "فایل با موفقیت ذخیره شد.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "ذخیره فایل انجام نشد.", Toast.LENGTH_SHORT).show();
        }
    }
}
