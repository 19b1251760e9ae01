/*
 * Static string helpers sharing no state besides a hex digit table: BOM and emptiness handling,
 * regex checks for phone numbers, letters and passwords, masking and shortening, clipboard copy
 * and read, count and number formatting, URL query building, color parsing with a fallback, hex
 * and MD5 digests, and coloring part of a TextView. Exceptions from date parsing and URL encoding
 * are passed to LogUtils.logMessage.
 */
package com.bj.healthlive.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符串工具类
 *
 */
public class StringUtils {

    private static final String TAG = "StringUtil";
    /**
     * Uppercase digits for bytesToHex; md5 goes through Integer.toHexString and so yields
     * lowercase.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 去除bom文件头
     *
     * @param str 文件字符串内容
     * @return 文本内容
     */
    public static final String removeBom(String str) {
        String result = str;
        // Only one leading U+FEFF byte order mark is removed; null and "" come back as given.
        if (!isEmpty(str) && str.startsWith("\ufeff")) {
            result = str.substring(1);
        }
        return result;
    }

    /**
     * Returns the string is empty or null
     *
     * @param str the string to test
     * @return true if the string is null or empty
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as non-empty.
        return str == null || "".equals(str);
    }

    /**
     * 验证手机号码是否合法
     */
    public static boolean isPhoneNumber(String phoneNum)
            throws PatternSyntaxException {
        // Eleven characters in all: one of the listed three-character prefixes, then exactly eight
        // digits, so "13812345678" matches and "12345678901" does not.
        String REGEX_MOBILE = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(REGEX_MOBILE);
        Matcher m = p.matcher(phoneNum);
        return m.matches();
    }

    /**
     * 判断字符串是否是字母或数字组成
     */
    public static boolean isAlphanumeric(String but) {
        // The * quantifier lets "" match, so an empty string gives true.
        return but.matches("[A-Za-z0-9]*");
    }

    /**
     * Ellipsize a string that exceeds a maximum length. Ellipses "..." will be
     * appended if the string is truncated
     *
     * @param src the string to search through
     * @param max the maximum length to allow before ellipsizing
     * @return the ellipsed string
     */
    public static String ellipsize(String src, int max) {
        // null yields "", never null; longer text keeps its first max chars plus "...", so
        // "abcdef" with max 3 gives "abc...", six chars long.
        if (src == null) {
            src = "";
        } else {
            StringBuffer retBuf = new StringBuffer();
            if (src.length() > max) {
                retBuf.append(src.substring(0, max));
                retBuf.append("...");
                src = retBuf.toString();
            }
        }
        return src;
    }


    /**
     * 是否未来时间
     */
    public static boolean isFutureDate(String dateString) {
        boolean ret = false;
        long currentTime = System.currentTimeMillis();
        // HH is the 0–23 hour field. Any parse error, including null input, is logged and gives
        // false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        try {
            Date date = format.parse(dateString);
            // Strictly later than now, so the current millisecond gives false; the pattern is read
            // in the default time zone and leniently, so month 13 rolls into the next year instead
            // of failing.
            if (currentTime < date.getTime()) {
                ret = true;
            }
        } catch (Exception e) {

            LogUtils.logMessage(e.toString());
        }
        return ret;
    }

    /**
     * 将字符串头和尾之间的字符替换为*
     *
     * @param src call 如13812345678变成138****5678
     * @return Masked String
     */
    public static String maskMiddleDigits(String src) {
        // The last four chars and everything before the last eight stay, and "****" replaces what
        // lies between: "13812345678" keeps "138" and "5678". With 5 to 8 chars there is no head,
        // so "123456" becomes "****3456"; 4 chars or fewer return unchanged.
        if (isEmpty(src))
            return src;
        final int LEAST_DIGITS = 4;
        if (src.length() > LEAST_DIGITS) {
            final int len = src.length();
            String last4 = src.substring(len - 4, len);

            String headStr = "";
            final int HEAD_DIGITS = 8;
            if (len - HEAD_DIGITS > 0) {
                headStr = src.substring(0, len - HEAD_DIGITS);
            }

            src = headStr + "****" + last4;
        }
        return src;
    }

    /**
     * 复制指定的文本到系统剪切板
     *
     * @param context the context
     * @param text    the text to be copied
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and replaces whatever the primary clip held.
        ClipData clip = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * 获取系统剪切板的内容并以字符串形式返回
     *
     * @param context the context
     * @return the clipboard text
     */
    public static String getClipboardText(Context context) {
        String ret = "";
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Each item is coerced to text and joined with no separator; with no primary clip the
        // result is "".
        if (!clipboardManager.hasPrimaryClip()) {
            ret = "";
        } else {
            ClipData clip = clipboardManager.getPrimaryClip();
            int count = clip.getItemCount();
            for (int i = 0; i < count; i++) {
                ret += clip.getItemAt(i).coerceToText(context);
            }
        }
        return ret;
    }

    public static String formatCount(long count) {
        // Above 999999 the count is shown in units of 10000 with one decimal: 1234567 / 10000 =
        // 123.4567, shown as "123.5万".
        if (count > 999999) {
            return String.format("%.1f", count / 10000f) + "万";
        } else {
            return count + "";
        }
    }

    public static String formatCountString(String count) {
        // Empty, null or non-numeric text yields "0".
        if (!isEmpty(count)) {
            try {
                return formatCount(Long.parseLong(count));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "0";
            }
        } else return "0";
    }

    /**
     * Values are UTF-8 URL-encoded and a null value becomes empty, while keys go in as given;
     * pairs are joined with '&' in map iteration order and attached after '&' if url has '?', else
     * after '?'. "a?x=1" with {b: "c d"} gives "a?x=1&b=c+d". A null map returns url unchanged; an
     * empty map still appends a bare "?" or "&".
     */
    public static String buildUrl(String url, Map<String, Object> params) {
        if (params != null) {
            String paramString = "";
            for (String key : params.keySet()) {
                try {
                    Object value = params.get(key);
                    String valueString = value != null ? URLEncoder.encode(value.toString(), "utf-8") : "";
                    paramString = paramString + (TextUtils.isEmpty(paramString) ? "" : "&") + key + "=" + valueString;
                } catch (UnsupportedEncodingException e) {
                    LogUtils.logMessage(e.toString());
                }
            }
            url = url + (url.contains("?") ? "&" : "?") + paramString;
        }
        return url;
    }

    public static int parseColorSafe(String colorString) {
        int resultColor;
        try {
            resultColor = Color.parseColor(colorString);
        } catch (Exception e) {
            // Any exception from parsing falls back to the fixed color #ffee317b.
            resultColor = Color.parseColor("#ffee317b");
        }
        return resultColor;

    }

    public static String bytesToHex(byte[] bytes) {
        // Two chars per byte, high nibble first; masking before >>> 4 keeps negative bytes in
        // 0..15, so (byte) 0xF0 gives "F0".
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * MD5算法
     */
    public static String md5(String txt) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md5.digest(txt.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : messageDigest) {
                // & 0xff maps the signed byte to 0..255, and values under 16 get a leading zero,
                // so each of the 16 digest bytes gives two chars, 32 in all.
                int x = b & 0xff;
                if (x < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 or UTF-8 is unavailable.
        return "";
    }

    /**
     * 重复拼接字符
     */
    public static String repeat(String src, int times) {
        StringBuffer buffer = new StringBuffer();
        // times of 0 or less gives "".
        for (int i = 0; i < times; i++) {
            buffer.append(src);
        }
        return buffer.toString();
    }

    /**
     * 是否数字
     */
    public static boolean isDigits(String strNum) {
        // ASCII 0-9 only; "" gives true.
        return strNum.matches("[0-9]*");
    }

    /**
     * 将double保留2位小数点
     */
    public static String formatDouble(double var) {
        // At most two decimals with trailing zeros dropped, so 3.10 gives "3.1" and 2.0 gives "2";
        // rounding is half-even.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(var);
    }

    /**
     * 将float保留1位小数点
     */
    public static String formatFloat(float var) {
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(var);
    }


    /**
     * 设置字符串变色
     */
    public static void setTextColorSpan(Context context, TextView textview, String color, int top, int last, int dp) {
        // The String argument named color is the text set on textview, and the int named dp is
        // read as a color resource; chars from top up to, but not including, last are colored, and
        // both indexes must lie within the text.
        SpannableStringBuilder drawBuilder = new SpannableStringBuilder(color);
        ForegroundColorSpan drawSpaned = new ForegroundColorSpan(context.getResources().getColor(dp));
        drawBuilder.setSpan(drawSpaned, top, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(drawBuilder);
    }

    /**
     * 检查密码是否合法
     */
    public static boolean isValidPassword(String src) {
        if (TextUtils.isEmpty(src)) {
            return false;
        }
        // 6 to 18 ASCII letters or digits and nothing else.
        return src.matches("[0-9a-zA-Z]{6,18}");
    }
}
