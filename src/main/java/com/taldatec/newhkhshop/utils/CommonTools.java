/*
 * Static helpers: screen size and dp/px conversion, date formatting and age, lenient number
 * parsing that falls back to 0, phone and email patterns, padding and wrapping by display width, a
 * home-screen shortcut, and network and running-service checks. The only shared state is
 * lastClickTime, read and written by isFastDoubleClick. The width-based text helpers all measure
 * strings through isChineseEnglish.
 */
package com.taldatec.newhkhshop.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 功能：常用方法的集合
 */
public class CommonTools {

    /**
     * Milliseconds of the last click isFastDoubleClick accepted; shared by every caller in the
     * process.
     */
    private static long lastClickTime;

    /**
     * 获取屏幕的宽度 单位:px
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * 通过日期返回对应的年龄
     *
     * @param strbirthDate 出生日期格式：yyyy-MM-dd
     * @return
     * @throws Exception
     */
    public static String getAge(String strbirthDate) throws Exception {
        // Only the empty string is rejected here. Text that doesn't fit yyyy-MM-dd fails in parse
        // with ParseException.
        if ("".equals(strbirthDate)) {
            throw new Exception("出生日期不能为空");
        }
        Date birthDate;
        Date nowDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        birthDate = sdf.parse(strbirthDate);
        // Today is formatted and parsed through the same pattern, which drops the time of day, so
        // a birth date of today is not after it.
        nowDate = sdf.parse(getTimeStr(new Date(), "yyyy-MM-dd"));

        boolean isnewDate = birthDate.after(nowDate);

        if (isnewDate) {
            throw new Exception("出生日期不能大于当前时间");
        }
        // Whole calendar years: a year is counted only once this year's birthday has been reached.
        Calendar birthCal = Calendar.getInstance();
        birthCal.setTime(birthDate);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(nowDate);
        int age = nowCal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
        // Example: born on day 20 of a month, evaluated on day 19 of the same month 24 years
        // later, gives 24 - 1 = 23.
        if (nowCal.get(Calendar.MONTH) < birthCal.get(Calendar.MONTH)
                || (nowCal.get(Calendar.MONTH) == birthCal.get(Calendar.MONTH)
                && nowCal.get(Calendar.DAY_OF_MONTH) < birthCal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(age);
    }

    /**
     * 获取时间格式化字符串
     *
     * @param date date
     * @param type type
     * @return string
     */
    public static String getTimeStr(Date date, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        String str = sdf.format(date);
        return str;
    }

    public static double gettvnum(EditText et) {
        double temp = 0;
        try {
            // Empty or non-numeric text gives 0.
            temp = Double.valueOf(et.getText().toString());
        } catch (Exception e) {
            // 解析失败时返回0
        }
        return temp;
    }

    /**
     * EditText extends TextView, so a call on a variable typed EditText picks the overload above.
     */
    public static double gettvnum(TextView et) {
        double temp = 0;
        try {
            temp = Double.valueOf(et.getText().toString());
        } catch (Exception e) {
            // 解析失败时返回0
        }
        return temp;
    }

    public static String getjsonstring(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * 功能:根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param context  上下文
     * @param dpValue  值
     * @return  返回px值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. Example: 3 dp
        // at density 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 功能:根据手机的分辨率从 px(像素) 的单位 转成为 dp(设备独立像素)
     *
     * @param context  上下文
     * @param pxValue  值
     * @return  值
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest dp. Example: 100 px at density 2.0 gives 50.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 功能:获取statusBar高度
     *
     * @param context  上下文
     * @return statusBar高度，获取失败时为0
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            // Reads the dimen id by reflection. Any failure in the chain leaves sbar at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    /**
     * 功能:判断是否为手机号码
     *
     * @param tel  电话号码
     * @return 是否是手机号
     */
    public static boolean isMobileNO(String tel) { // 手机号码验证的正则表达式
        // Eleven digits: a prefix from 12x to 19x, then eight digits. For 19x the third
        // digit must be 0 or 5 to 9.
        String tel_regex = "^((12[0-9])|(13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[05-9]))\\d{8}$"; // 手机号码验证
        return Pattern.compile(tel_regex).matcher(tel).matches();
    }

    /**
     * 判断是否是邮箱地址
     *
     * @param email email
     * @return true || false
     */
    public static boolean checkEmail(String email) {
        String check = "^[-_0-9A-Za-z]+@([-_0-9a-zA-Z]+\\.)([0-9A-Za-z]{2,4})$"; // 邮箱地址验证
        return Pattern.compile(check).matcher(email).matches();
    }

    /**
     * Returns 2 for any character Character.isLetter accepts outside 'A'..'z', else 1. Examples:
     * 'a' and '5' give 1; a CJK ideograph gives 2.
     */
    public static int isChineseEnglish(char ch) {
        int len = 1;
        if (ch >= 0 && ch <= 9) {
            len = 1;
        } else if (ch >= 'a' && ch <= 'z') {
            len = 1;
        } else if (ch >= 'A' && ch <= 'z') {
            len = 1;
        } else if (Character.isLetter(ch)) {
            len = 2;
        }
        return len;
    }

    /**
     * 计算包含中文数量的
     */
    public static int isChineseCount(String str) {
        // Counts every letter, ASCII ones included: "ab中" gives 3.
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char b = str.charAt(i);
            if (Character.isLetter(b)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Measures width with isChineseEnglish. At width 30 or less it prepends 15 - len/2 + 1 tabs,
     * so width 10 gives 11 tabs. Wider text is cut to its first 31 characters, counted as
     * characters, not as width.
     */
    public static String getMsg(String str) {
        str = str.replace("（", "(").replace("）", ")");
        int len = 0;
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            len += isChineseEnglish(temp);
        }

        if (len <= 30) {
            String prefix = "";
            int count = 15 - len / 2;

            for (int i = 0; i <= count; i++) {
                prefix += "\t";
            }
            str = prefix + str;
        } else if (len > 30) {
            String tempStr = "";
            for (int i = 0; i <= 30; i++) {
                if (i < str.length()) {
                    tempStr += str.charAt(i);
                }
            }
            str = tempStr;
        }
        return str;
    }

    /**
     * At width 2*len1 or less it appends 2*len1 - len + 1 tabs. Wider text is split after len1
     * characters and the rest is handled recursively on a new line. Example with len1 4:
     * "abcdefghij" becomes "abcd\n" + "efghij" plus 3 tabs.
     */
    public static String getMsg(String str, int len1) {
        str = str.replace("（", "(").replace("）", ")");
        int len = 0;
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            len += isChineseEnglish(temp);
        }

        if (len <= len1 * 2) {
            String suffix = "";
            int count = (len1 * 2 - len);

            for (int i = 0; i <= count; i++) {
                suffix += "\t";
            }
            str += suffix;
        } else if (len > len1 * 2) {
            if (str.length() > len1) {
                str = str.substring(0, len1) + "\n" + getMsg(str.substring(len1, str.length()), len1);
            }

        }
        return str;
    }

    /**
     * 功能:添加快捷方式
     *
     * @param act  activity
     * @param exampleIcon 快捷方式展示图标
     * @param driverId  快捷方式名称的字符串资源id
     */
    public static void createShortCut(Activity act, int exampleIcon,
                                      int driverId) {
        // The shortcut launches a new instance of act's own activity class.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 快捷方式的名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, act.getString(driverId));
        shortcut.putExtra("duplicate", false); // 不允许重复创建
        Intent predIntent = new Intent(act.getApplicationContext(), act.getClass());

        // 快捷方式的图标
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(act
                .getApplicationContext(), exampleIcon);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);

        // 快捷方式的动作
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, predIntent);
        act.sendBroadcast(shortcut);// 发送广播
    }

    /**
     * Non-integer text, including decimals such as "1.5", gives 0.
     */
    public static int MyDFtoINT(String num) {
        int a = 0;
        try {
            a = Integer.valueOf(num);
        } catch (NumberFormatException e) {
            // 解析失败时返回0
        }
        return a;
    }

    /**
     * Divides by 100 and formats with two decimals: "1234" gives "12.34", and invalid text gives
     * "0.00".
     */
    public static String MyDF2(String num) {

        double a = 0;
        try {
            a = Double.valueOf(num) / (double) 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(a);

    }

    /**
     * Multiplies by 100 and zero-pads to at least 12 digits: "12.5" gives "000000001250", and
     * invalid text gives twelve zeros.
     */
    public static String MyDF(String num) {

        double a = 0;
        try {
            a = Double.valueOf(num) * (double) 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        DecimalFormat df = new DecimalFormat("#000000000000");
        return df.format(a);

    }

    /**
     * Returns true when the last accepted click was under 700 ms ago. Rejected clicks don't move
     * lastClickTime, so with clicks at 0, 500 and 800 ms, the 500 ms click is rejected and the 800
     * ms click is accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        if (0 < timeD && timeD < 700) {
            return true;
        }

        lastClickTime = time;
        return false;
    }

    /**
     * 检测网络是否可用
     *
     * @param context context
     * @return true 在线 false 网络不通
     */
    public static boolean checkNet(Context context) {
        boolean flag = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Types 0 and 1 behave alike: pad right with 2*len1 - len + 1 spaces, or wrap every len1
     * characters recursively. Types 2 and 3 centre against the dash line's length by prepending
     * spaces; type 3 counts width double. Too-long text in 2 or 3 keeps defaultLen + 1 characters.
     * Any other type returns str unchanged. Example, type 0 with len1 10: "abc" gets 18 spaces.
     */
    public static String Fix_String_Lenth(int type, String str, int len1) {
        String result = str;
        String line = "-------------------------------";
        int defaultLen = line.length();
        int len = 0;
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            len += isChineseEnglish(temp);
        }
        switch (type) {
            case 0:
                //左对齐，向右边填补空格
                if (len <= len1 * 2) {
                    str = "";
                    int count = (len1 * 2 - len);

                    for (int i = 0; i <= count; i++) {
                        str += " ";
                    }
                    result = result + str;
                } else if (len > len1 * 2) {
                    if (result.length() > len1) {
                        result = result.substring(0, len1) + "\n" + Fix_String_Lenth(type, result.substring(len1, result.length()), len1);
                    }

                }
                break;
            case 1:
                //向右边填补空格
                if (len <= len1 * 2) {
                    str = "";
                    int count = (len1 * 2 - len);

                    for (int i = 0; i <= count; i++) {
                        str += " ";
                    }
                    result = result + str;
                } else if (len > len1 * 2) {
                    if (result.length() > len1) {
                        result = result.substring(0, len1) + "\n" + Fix_String_Lenth(type, result.substring(len1, result.length()), len1);
                    }

                }
                break;
            case 2:
                //中间对齐，向左边填补空格
                if (len <= defaultLen) {
                    str = "";
                    int count = (defaultLen / 2 - len / 2);

                    for (int i = 0; i <= count; i++) {
                        str += " ";
                    }
                    result = str + result;
                } else if (len > defaultLen) {
                    String tempStr = "";
                    for (int i = 0; i <= defaultLen; i++) {
                        if (i < result.length()) {
                            tempStr += result.charAt(i);
                        }
                    }
                    result = tempStr;
                }
                break;
            case 3:
                //中间对齐，按双倍宽度计算，向左边填补空格
                int len3 = len * 2;
                if (len3 <= defaultLen) {
                    str = "";
                    int count = (defaultLen / 2 - len);

                    for (int i = 0; i <= count; i++) {
                        str += " ";
                    }
                    result = str + result;
                } else if (len3 > defaultLen) {
                    String tempStr = "";
                    for (int i = 0; i <= defaultLen; i++) {
                        if (i < result.length()) {
                            tempStr += result.charAt(i);
                        }
                    }
                    result = tempStr;
                }
                break;
        }


        return result;
    }

    /**
     * 判断service是否运行中
     * @param context
     * @param className
     * @return
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are inspected, matched by exact class name.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(30);
        if (serviceList.size() <= 0) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }



}
