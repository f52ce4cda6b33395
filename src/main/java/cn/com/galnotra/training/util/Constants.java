/*
 * Collects app-wide settings and helpers: server endpoint paths, global flags, the cached
 * logged-in user, and small routines for permissions, activity launching, asset reading and
 * time-based file names. Stored values go into one private SharedPreferences file named by
 * USER_MODEL. setUser, getUser, setString and getString pass each value through encryptPassword or
 * decryptPassword, which DES-encrypt with Base64 text and fall back to the plain input when any
 * step throws. getUser rebuilds a User from those entries, while isLoging checks only the static
 * user field.
 */
package cn.com.galnotra.training.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;

import cn.com.galnotra.training.bean.User;
import cn.com.galnotra.training.ui.activity.PassloadingActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Every field here is public static and, apart from PASSWORD_ENC_SECRET and USER_MODEL, not final,
 * so any code can change server paths, flags or the cached user at runtime; each endpoint path
 * starts with a slash.
 */
public class Constants {

    public static String GENRE = "1";

    //基础地址
    public static String BASE_URL = "http://203.0.113.10/event";

    //图片路径
    public static String IMAGEURL = "http://203.0.113.11/";

    //登录
    public static String PASSLOADING = "/user/login";

    //短信
    public static String SMS = "/user/getSms";

    //注册
    public static String PASSREGISTER = "/user/register";

    //忘记密码
    public static String FORGETPASS = "/user/forgetPassWord";

    //修改密码
    public static String UPDATEPASS = "/user/update_pwd";

    //账号注销
    public static String CANCELLATION = "/user/cancellation";

    //用户头像上传
    public static String IMGFILE = "/web/user/upload";

    //当前话题类型
    public static String GAMETYPE = "/game_type/lsit";

    //游戏列表
    public static String GAMELIST = "/match/list";

    //游戏详情
    public static String MATCHDETAILS = "/match/details";

    //游戏单个查询
    public static String MATCHONE = "/match/one";

    //首页最新接口
    public static String HOMENEW = "/information/new";

    //用户信息修改接口
    public static String USERINFORMATION = "/user/updateUserInformation";

    //首页最热门
    public static String HOMEHOT = "/match/hot";

    //话题列表
    public static String TOPICLIST = "/topic/list";

    //话题详情
    public static String TOPICDETAILS = "/topic/details";

    //话题点赞
    public static String TOPICDZ = "/topic/dz";

    //最新话题
    public static String NEWTALK = "/topic/new";

    //热门话题
    public static String HOTTOPIC = "/topic/hot";

    //添加话题
    public static String ADDTOPIC = "/topic/add";

    //添加话题图片
    public static String ADDTP = "/topic/tp";

    //个人中心
    public static String PERSONAL = "/about/personal";

    //他人中心
    public static String ABOUTEXCHANG = "/about/exchange";

    //交易记录
    public static String ABOUTRECORD = "/about/record";

    //交易详情
    public static String ORDERLIST = "/about/order";

    //参与活动
    public static String PARTICIPATION = "/about/participation";

    //发起活动
    public static String INITIATE = "/about/initiate";

    //反馈意见
    public static String RECORD = "/about/feedback";

    //非游戏话题
    public static String GAMETOPIC = "/topic/game";

    //评论
    public static String ADDPL = "/topic/pl";

    //我的积分
    public static String MYINTEGRAL = "/integral/my_integral";

    //积分记录
    public static String INTEGRALLIST = "/integral/list";

    //获取积分
    public static String GETINTEGRAL = "/integral/get";

    //商品列表
    public static String STORELIST = "/store/list";

    //提交订单
    public static String SUBORDER = "/store/exchange";

    //活动列表
    public static String KILLERLIST = "/manito/list";

    //搜索活动
    public static String SEARCHACTIVITY = "/manito/search";

    //报名支付
    public static String POSTORDER = "/manito/pay";

    //实名验证
    public static String REALNAME = "/user/real_name";


    public static boolean isTop = true;

    /**
     * app_id
     */
    public static String APP_ID = "";

    /**
     * app_key
     */
    public static String APP_KEY = "";
    /**
     * 电话是否笼罩
     */
    public static boolean isPhoneCode = false;

    /**
     * 录屏、相机相关权限
     */
    public static String[] internet = {Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,  //本地地址
            Manifest.permission.ACCESS_FINE_LOCATION,    //本地地址
            Manifest.permission.CHANGE_WIFI_STATE,     //改变wifi状态
            Manifest.permission.READ_PHONE_STATE,     //读取手机状态
            Manifest.permission.WRITE_EXTERNAL_STORAGE,   //开启写权限
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,   //挂载文件系统
            Manifest.permission.RECORD_AUDIO,   //麦克风权限
            Manifest.permission.CAMERA,//使用相机权限
            Manifest.permission.WAKE_LOCK,//保持唤醒权限
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Process-wide cache of the logged-in user read by isLoging; neither setUser nor getUser
     * assigns it, so callers must set it themselves.
     */
    public static User user;

    /**
     * Writes every User field, each encrypted, into the USER_MODEL file; the keys must match those
     * getUser reads, including the key used for the id. apply() updates memory at once and disk in
     * the background, so a getUser right after sees the new values.
     */
    public static void setUser(Context context,User u) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.USER_MODEL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userName", encryptPassword(u.getUserName()));
        editor.putString("userMobile", encryptPassword(u.getUserMobile()));
        editor.putString("headerUrl", encryptPassword(u.getHeaderUrl()));
        editor.putString("", encryptPassword(u.getId()));
        editor.putString("isVerified", encryptPassword(u.getIsVerified()));
        editor.putString("isPush", encryptPassword(u.getIsPush()));
        editor.putString("accountName", encryptPassword(u.getAccountName()));
        editor.putString("idCard", encryptPassword(u.getIdCard()));
        editor.putString("signature", encryptPassword(u.getSignature()));
        editor.putString("token", encryptPassword(u.getToken()));
        editor.apply();
    }

    /**
     * Returns null when no userName is stored; other missing entries default to an empty string
     * before decryption, and each value is decrypted independently.
     */
    public static User getUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.USER_MODEL, Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("userName", "");
        String userMobile = sharedPreferences.getString("userMobile", "");
        String headerUrl = sharedPreferences.getString("headerUrl", "");
        String id = sharedPreferences.getString("", "");
        String isVerified = sharedPreferences.getString("isVerified", "");
        String isPush = sharedPreferences.getString("isPush", "");
        String accountName = sharedPreferences.getString("accountName", "");
        String idCard = sharedPreferences.getString("idCard", "");
        String signature = sharedPreferences.getString("signature", "");
        String token = sharedPreferences.getString("token", "");
        User user = null;
        if (!userName.equals("") && !userName.equals("")) {
            user = new User();
            user.setUserName(decryptPassword(userName));
            user.setUserMobile(decryptPassword(userMobile));
            user.setHeaderUrl(decryptPassword(headerUrl));
            user.setId(decryptPassword(id));
            user.setIsVerified(decryptPassword(isVerified));
            user.setIsPush(decryptPassword(isPush));
            user.setAccountName(decryptPassword(accountName));
            user.setSignature(decryptPassword(signature));
            user.setIdCard(decryptPassword(idCard));
            user.setToken(decryptPassword(token));
        }
        return user;
    }

    /**
     * 加密key
     */
    public static final String PASSWORD_ENC_SECRET = "";
    /**
     * Names the one private preferences file shared by the user fields and by getString/setString,
     * so a setString key equal to a user field key overwrites that field.
     */
    public static final String USER_MODEL = "thirteenrides";

    /**
     * Builds the DES key from PASSWORD_ENC_SECRET's UTF-8 bytes, encrypts the input's UTF-8 bytes
     * with the provider's default DES transformation and returns Base64 text. Any exception,
     * including one from a null input, makes it return the input unchanged, so stored values may
     * be plain text.
     */
    private static String encryptPassword(String password) {
        String encryptedPassword = "";
        try {
            DESKeySpec desKeySpec = new DESKeySpec(PASSWORD_ENC_SECRET.getBytes("UTF-8"));
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encryptedPasswordBytes = cipher.doFinal(password.getBytes("UTF-8"));
            encryptedPassword = Base64.encodeToString(encryptedPasswordBytes, Base64.DEFAULT);
        } catch (Exception e) {

            encryptedPassword = password;
        }


        return encryptedPassword;
    }

    /**
     * Reverses encryptPassword: Base64-decode, then DES-decrypt with a key built the same way.
     * When any step throws, the input itself is returned, so a caller cannot tell a decrypted
     * value from a raw one; changing the secret leaves older entries coming back as their stored
     * text.
     */
    private static String decryptPassword(String encryptedPassword) {
        String password = "";
        try {
            DESKeySpec keySpec = new DESKeySpec(PASSWORD_ENC_SECRET.getBytes("UTF-8"));
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            byte[] encryptedWithoutB64 = Base64.decode(encryptedPassword, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainTextPwdBytes = cipher.doFinal(encryptedWithoutB64);
            // Uses the platform default charset, which is UTF-8 on Android, matching the encoding
            // used when encrypting.
            password = new String(plainTextPwdBytes);
        } catch (Exception e) {

            password = encryptedPassword;
        }

        return password;

    }


    /**
     * 加载页
     *
     * @param context
     */
    public static void loading(Context context) {
        // Opens PassloadingActivity with no extras or flags.
        goIntent(context, PassloadingActivity.class);
    }

    /**
     * 相机和相册权限
     *
     * @param permissions
     * @param context
     */
    public static void getPermission(String[] permissions, Context context) {
        // Only permissions not yet granted are collected, so granted ones are not asked for again.
        List<String> mPermissionList = new ArrayList<>();
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(s);
            }
        }
        String[] strings = new String[mPermissionList.size()];//创建一个mPermissionList.size()大小的数组
        if (!mPermissionList.isEmpty()) {//有未授予的权限时请求权限
            // The context is cast to Activity here, so it must be one whenever a permission is
            // missing; results reach that activity's permission callback with request code 123,
            // and nothing is requested when all are granted.
            ActivityCompat.requestPermissions((Activity) context, mPermissionList.toArray(strings), 123);
        }
    }


    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLoging() {
        // Uses only the in-memory user field, not the stored preferences, so it reports false
        // until a caller assigns user, even when getUser would find one.
        if (user != null && !user.getId().equals("")) {
            return true;
        }
        return false;
    }

    /**
     * 外部权限
     *
     * @param context
     * @return
     */
    public static boolean getExternal(Context context) {
        // Returns true only when both external storage permissions are granted; it checks without
        // requesting anything.
        boolean isExternal = true;
        String[] strings = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        List<String> mPermissionList = new ArrayList<>();//这一步是构造空list
        for (String s : strings) {
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                //将没有授予的权限放在list中
                mPermissionList.add(s);
                //如果有任意一个没有授予就返回false
                isExternal = false;
            }
        }
        return isExternal;
    }


    /**
     * 本地文件
     *
     * @return
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream even when reading fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;

            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are added back, so lines are joined
                // with nothing between them, e.g. lines "{" and "\"a\":1}" become {"a":1}.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or read error it logs and returns whatever was read so far.
            e.printStackTrace();

        }
        return stringBuilder.toString();

    }


    /**
     * Starts the given activity class from the context, with no extras or flags.
     */
    public static void goIntent(Context context, Class activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    public static void goIntent(Context context, Class activity, String key, String value) {
        Intent intent = new Intent(context, activity);
        // Passes one string extra, which the target reads back with getStringExtra(key).
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    //SharedPreferences 存储
    public static String getString(String key, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.USER_MODEL, Context.MODE_PRIVATE);
        // A missing key reads as an empty string before decryption; values come from setString or
        // setUser in the same file.
        return decryptPassword(sharedPreferences.getString(key, ""));
    }

    public static void setString(String key, String value, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.USER_MODEL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Encrypted the same way as the user fields; apply() writes to disk in the background.
        editor.putString(key, encryptPassword(value));
        editor.apply();
    }

    //使用当前系统时间按给定格式生成文件名
    public static String getVoiceFileName(String pattern) {
        String fileName = "";
        // 当前系统时间
        long current = System.currentTimeMillis();

        // Formats the current time with the default locale and time zone; with pattern
        // "yyyyMMdd_HHmmss" the name is 15 characters, two calls in the same second give the same
        // name, and an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        fileName = sdf.format(new Date(current));
        return fileName;
    }

    /**
     * 拨打电话
     */
    public static void callPhone(final String phone, final Context context) {
        // ACTION_DIAL opens the dialer with the given data and does not place the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("" + phone));
        context.startActivity(intent);
    }


}
