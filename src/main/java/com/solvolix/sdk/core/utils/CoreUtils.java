/*
 * Gathers static helpers, most of which forward to other utility classes: device identifiers,
 * permissions, screen and view measurement, shared preferences, API requests, resource lookup and
 * file downloads. The class holds no per-call state; its only shared fields are a log tag and one
 * Random used by the random-number helpers. Both downloadFile overloads call FileDownloader.setup
 * before getImpl, then translate the downloader's callbacks into FileLoadListener or
 * SmallFileLoadListener calls. loadSmallFile instead copies a FileFetcher stream into a file under
 * FundReportService's cache directory. Several helpers catch their own failures and return
 * defaults such as null, false, 0 or -1 rather than throwing.
 */
package com.solvolix.sdk.core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.solvolix.sdk.core.APCore;
import com.solvolix.sdk.core.config.Config;
import com.solvolix.sdk.downloader.BaseDownloadTask;
import com.solvolix.sdk.downloader.FileDownloadListener;
import com.solvolix.sdk.downloader.FileDownloader;
import com.solvolix.sdk.others.codec.StringDecoder;
import com.solvolix.sdk.others.net.ApiCallback;
import com.solvolix.sdk.others.net.ApiClient;
import com.solvolix.sdk.others.net.FileFetcher;
import com.solvolix.sdk.others.notch.NotchUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class CoreUtils {
    /**
     * Tag handed to wlog by the catch blocks in exitGame and getRandom.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by both getRandom overloads; java.util.Random is thread-safe, so concurrent calls are
     * allowed.
     */
    private static final Random random = new Random();
    public static void adaptDialogToNotch(Dialog dialog) {
        getNotchUtils().adaptDialog(dialog);
    }

    public static String getDeviceToken(Context context){
        return DeviceTokenUtils.getDeviceToken(context);
    }

    /**
     * Returns null when either array is null or their lengths differ, so keys and values always
     * pair up by index; for example keys {a, b} with values {1, "x"} go through toMap into a
     * JSONObject holding a=1 and b="x".
     */
    public static String buildJson(String[] keys,Object[] values){
        if(keys==null||values==null||keys.length!=values.length)return null;
        Map<String,Object> map=toMap(keys, values);
        JSONObject object=new JSONObject(map);
        return object.toString();
    }

    /**
     * Saves url to dir/name, passing the full file path with the flag false, while the other
     * overload passes a directory with true. onStsrt runs synchronously before the task is built,
     * so listener must not be null; later callbacks come from FileDownloader. setup is repeated on
     * every call with the application context from APCore.
     */
    public static void downloadFile(String url,String dir,String name,FileLoadListener listener){
        FileDownloader.setup(APCore.getContext());
        File file=new File(dir,name);
        listener.onStsrt();
        FileDownloader.getImpl().create(url)
                .setPath(file.getAbsolutePath(),false)
                .setListener(new FileDownloadListener(){

                    // Pending, paused and warn do nothing here, so a paused task never notifies
                    // the listener.
                    @Override
                    public final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The percentage is computed in float, then truncated; 512 of 2048 bytes
                        // gives 25. A total of zero or less, as when the size is unknown, reports
                        // 0 instead of dividing by it.
                        listener.onProgress(soFarBytes,totalBytes,totalBytes>0?(int) ((float)soFarBytes/totalBytes*100):0);
                    }

                    @Override
                    public final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public final void completed(BaseDownloadTask task) {
                            listener.onFinished();
                    }

                    @Override
                    public final void error(BaseDownloadTask task, Throwable e) {
                            listener.onFailed();
                    }

                    @Override
                    public final void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * Converts through JsonUtils and turns any exception into a null return.
     */
    private static Map<String,Object> jsonToMap(JSONObject object){
        try{
            return JsonUtils.jsonToMap(object);
        }catch (Exception ex){
            return null;
        }
    }

    public static boolean isNotEmpty(Object obj){
        return ! ObjectUtils.isEmpty(obj);
    }

    /**
     * What counts as empty is decided entirely by ObjectUtils.
     */
    public static boolean isEmpty(Object obj) {return ObjectUtils.isEmpty(obj);}


    public static int[] getPhoneSize(Context context){
        return DeviceInfoUtils.getPhoneSize(context);
    }

    public static boolean hasFlag(Context activity){
        return DeviceInfoUtils.hasFlag(activity);
    }

    public static int getMeasuredHeight(View view) {
        return ViewUtils.getMeasuredHeight(view);
    }
    public static int getMeasuredWidth(View view) {
        return ViewUtils.getMeasuredWidth(view);
    }

    /**
     * A null or empty activity or permission yields false, meaning not silently denied, before
     * PermissionUtils is consulted.
     */
    public static boolean isPermissionSlienceDenied(Activity activity, String permission){
        if(isEmpty(activity)||isEmpty(permission)) return  false;
        return PermissionUtils.isPermissionSilenceDenied(activity,permission);
    }

    public static String getSessionId() {
        // Reads the sessionId field of the SessionManager singleton directly.
        return SessionManager.getInstance().sessionId;
    }

    private static void setAppContext(Context context) {
        APCore.setContext(context);
    }

    public static String getCachedDeviceId(Context context) {
        // The id is fetched only while the cached value is null or empty; a null or empty result
        // is stored as is, so the next call asks DeviceInfoUtils again.
        if (TextUtils.isEmpty(DeviceIdCache.deviceId))DeviceIdCache.deviceId = DeviceInfoUtils.getDeviceId(context);
        return DeviceIdCache.deviceId;
    }

    public static void dlog(String tag,String format){
        LogUtils.d(tag,format);
    }
    public static void wlog(String tag,String format){
        LogUtils.w(tag,format);
    }
    public static void  wlog(String tag,String format,Throwable th){
        LogUtils.w(tag,format,th);
    }
    /**
     * Has an empty body, so every caller that routes a caught exception here just drops it after
     * any logging it did itself.
     */
    public static void handleExceptions(Throwable th) {

    }

    public static boolean isPhoneInLandscape(Context context) {
        return DeviceInfoUtils.isPhoneInLandscape(context);
    }

    // Finishes the activity, kills every process of this package and exits the VM.
    public static void exitGame(Context context) {
         // With a null context nothing is finished or killed, but System.exit below still runs.
         if(context !=null ) {
             try{
                 ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                 List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
                 String packageName = context.getPackageName();
                 List<Integer> pids = new ArrayList<>();
                 // Only processes whose name exactly equals the package name are collected, so a
                 // process named with a suffix such as package:remote is skipped. If
                 // getRunningAppProcesses returns null, this loop throws and the catch logs it.
                 for (ActivityManager.RunningAppProcessInfo info : infoList) {
                     if (info.processName.equals(packageName)) {
                         pids.add(info.pid);
                     }
                 }
                 // The activity is finished before any kill, because killing this process ends the
                 // method; an activity already finishing is left alone.
                 if (context instanceof Activity) {
                     Activity activity = (Activity) context;
                     if (!activity.isFinishing()) activity.finish();
                 }
                 // If the current process is among the pids, killProcess on it ends execution
                 // here, so pids after it and System.exit are not reached.
                 for (Integer pid : pids) {
                     Process.killProcess(pid);
                 }
             }catch (Exception ex){
                 CoreUtils.wlog(logTag, ex.toString());
                 handleExceptions(ex);
             }
        }
        // Runs whether the try block succeeded, failed or was skipped for a null context.
        System.exit(0);
    }

    /**
     * Returns the app title that AppInfoUtils reports for this package.
     */
    private static String getAppVersionNameInternal(Context context){
        return AppInfoUtils.getAppTitle(context,context.getPackageName());
    }

    /**
     * A null context or null array gives false; an empty array gives true since nothing can be
     * missing; otherwise the result is true only when no permission comes back denied.
     */
    public static boolean isAllPermissionsGranted(Context context,String... perms){
        if(context == null) return false;
        if(perms == null) return false;
        if(perms.length == 0) return true;

        return PermissionUtils.getDeniedPermissions(context,perms).length==0;
    }

    public static void requestLimitConfig(String appKey, LimitConfig.Callback callback, String... tks){
        LimitConfig.requestLimitConfig(appKey, callback, tks);
    }

    /**
     * The decision is made entirely by LimitConfig from city, province, type and perm.
     */
    public static boolean isThisNetworkAvailableToDoThisEvent(String city, String province, String type, String perm){
        return LimitConfig.isNetworkAvailableForEvent(city, province, type, perm);
    }

    public static Bitmap getAppIcon(Context context){
        if(context == null) return null;
        return AppInfoUtils.getAppIcon(context);
    }

    public static int getScreenHeight(Context context){
        return ScreenUtils.getScreenHeight(context);
    }

    public static int getScreenWidth(Context context){
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getAppScreenHeight(Context context){
        return ScreenUtils.getAppScreenHeight(context);
    }

    public static int getAppScreenWidth(Context context){
        return ScreenUtils.getAppScreenWidth(context);
    }

    public static void setTouchDelegate(View parent,int sizeInDp){
        ViewUtils.setTouchDelegate(parent,sizeInDp);
    }

    public static String getAppVersionName(Context context){
        // A null context yields null without asking AppInfoUtils.
        if(context == null) return null;
        return AppInfoUtils.getVersionName(context,context.getPackageName());
    }

    public static String getAndroidID(Context context){
        if(context == null) return null;
        return DeviceInfoUtils.getAndroidId(context);
    }

    /**
     * Always returns an empty string without reading anything from the context.
     */
    public static String getMac(Context context){
        return "";
    }

    public static String md5(String content){
        return CryptoUtils.md5(content);
    }

    public static String getOAID(Context context){
        if(context == null) return null;
        return OaidUtils.getOaid(context);
    }

    public static String getIMEI(Context context){
        if(context == null) return null;
        // Null is returned unless the context is non-null and the permission named by the decoded
        // string is granted; only then is DeviceInfoUtils.getImei consulted.
        if(isPermissionGranted(context, StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return DeviceInfoUtils.getImei();
        }
        return null;
    }

    public static String getNetName(Context context){
        return DeviceInfoUtils.getNetName(context);
    }

    private static String[] getPhoneNumbers(Context context){
        if(context == null) return null;

        // Same gate as getIMEI: numbers are read only after the decoded permission checks as
        // granted.
        if(isPermissionGranted(context, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return DeviceInfoUtils.getPhoneNumbers();
        }

        return null;
    }

    public static Activity getCurrentResumedActivity(){
        return ActivityHandler.getCurrentResumedActivity();
    }

    /**
     * Bounds are inclusive: getRandom(3, 5) calls getRandom(2), which draws 0 to 2, and adding 3
     * gives 3, 4 or 5. If min exceeds max the range is negative, the inner call returns 0 and the
     * result is min.
     */
    public static int getRandom(int min,int max){
        return getRandom(max-min)+min;
    }

    public static int getRandom(int range){
        try {
            // nextInt excludes its bound, so range + 1 makes range itself reachable. A negative
            // range, or Integer.MAX_VALUE where range + 1 overflows, makes nextInt throw
            // IllegalArgumentException, which is logged and turned into 0.
            return random.nextInt(range+1);
        }catch (Exception ex){
            CoreUtils.wlog(logTag, ex.toString());
            handleExceptions(ex);
        }
        return 0;
    }

    /**
     * The context is ignored; this behaves exactly like getUrlByAPIKey.
     */
    public static String getAPI(Context context,String key){
        return ApiClient.getUrlByAPIKey(key);
    }

    public static String getUrlByAPIKey(String key){
        return ApiClient.getUrlByAPIKey(key);
    }

    public static String processUrl(String url){
        return ApiClient.processUrl(url);
    }

    public static String getSPValue2String(Context context,String key){
        // A missing key gives the empty default; the false flag matches the one setSPValue passes
        // when storing strings.
        return new SharedPrefs(context).getString(key,"",false);
    }

    public static void removeSPValue(Context context,String key){
        new SharedPrefs(context).remove(key);
    }

    /**
     * Only String, Integer and Float values are stored; any other type, including null, is ignored
     * without error. A new SharedPrefs wrapper is built on every call.
     */
    public static void setSPValue(Context context,String key,Object value){
        SharedPrefs prefs=new SharedPrefs(context);
        if(value instanceof String){
            prefs.putString(key,(String)value,false);
        }else if(value instanceof Integer){
            prefs.putInt(key,((Integer)value).intValue());
        }else if(value instanceof  Float){
            prefs.putFloat(key,((Float) value).floatValue());
        }
    }

    /**
     * Catches Throwable, not only ClassNotFoundException, so linkage or initializer errors also
     * give false; Class.forName also initializes the class when it is found.
     */
    public static boolean isClassExist(String clazz){
        try {
            Class.forName(clazz);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void removeAllViews(ViewGroup parent){
        ViewUtils.removeAllViews(parent);
    }

    public static void removeSelfFromParent(View view){
        ViewUtils.removeSelfFromParent(view);
    }

    public static boolean isPermissionGranted(Context context,String permission){
        // Null context or null permission yields false without consulting PermissionUtils.
        if(context == null|| permission == null) return false;
        return PermissionUtils.isPermissionGranted(context,permission);
    }

    private static String[] getDeniedPermissions(Context context,String... permissions){
        // With a null context every requested permission is treated as denied, and the same array
        // is returned.
        if(context == null) return permissions;
        return PermissionUtils.getDeniedPermissions(context,permissions);
    }

    public static boolean isActivityFullScreen(Activity activity){
        if(activity == null) return false;
        // Masks the window flags so that only FLAG_FULLSCREEN decides the result.
        return (activity.getWindow().getAttributes().flags& WindowManager.LayoutParams.FLAG_FULLSCREEN)==WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isActivityPortrait(Context context){
        if(context == null) return false;
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return (context.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * A null or empty name gives false without touching PackageManager; a lookup that throws, such
     * as NameNotFoundException for an absent package, leaves packageInfo null. context must be
     * non-null whenever pkgName is non-empty.
     */
    public static boolean isAppinstalled(Context context,String pkgName){
        if(pkgName == null) return false;
        PackageInfo packageInfo = null;
        if(!pkgName.isEmpty()){
            try {
                packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            }catch (Exception ex){
                CoreUtils.handleExceptions(ex);
            }
        }
        return packageInfo != null;
    }

    public static byte[] encryptBytes(byte[] data,String keyStr,String keyFactoryAlgorithm){
        return CryptoUtils.encrypt(data,keyStr,keyFactoryAlgorithm);
    }

    public static byte[] decryptBytes(byte[] data,String keyStr,String keyFactoryAlgorithm){
        return CryptoUtils.decrypt(data,keyStr,keyFactoryAlgorithm);
    }

    // Calls the reporting method reflectively so the reporting class stays optional.
    public static void reportTickRequestEvent(String city, String province, String lon) {
        // Class and method names are built at run time; any failure to find or invoke them goes to
        // handleExceptions, so when the class is absent the call does nothing.
        try {
            String className = Config.splicing(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Class<?> clientClass = RefUtils.getClass(className);
            RefUtils.invokeMethod(clientClass, RefUtils.getMethod(clientClass, StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class, String.class), city, province, lon);
        } catch (Exception ex) {
            CoreUtils.handleExceptions(ex);
        }
    }



    public static String limit2Float(float value){
        // The pattern comes from StringDecoder and the symbols are fixed to simplified Chinese, so
        // separators do not follow the device locale.
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalFormatSymbols.getInstance(Locale.SIMPLIFIED_CHINESE));
        String ret= df.format(value);
        // Prefix a zero when the formatted value has no integer part.
        if(ret.split(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .length==1||ret.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0].equals("")){
            ret="0"+ret;
        }
        return ret;
    }

    public static String getResString(Context context, String key) {
        // Unlike getIDIdentifier, there is no null check or catch here, so failures from the
        // lookup or from getString reach the caller.
        return context.getString(IdentifierGetter.getStringIdentifier(context, key));
    }

    public static int getIDIdentifier(Context context, String ident) {
        // Returns -1 for a null argument or when the lookup throws; otherwise whatever
        // IdentifierGetter returns.
        int ret = 0;
        if (ident != null && context != null) {
            try {
                ret = IdentifierGetter.getIDIdentifier(context, ident);
            } catch (Exception ex) {
                ret = -1;
            }
        } else {
            ret = -1;
        }
        return ret;
    }

    public static int getDrawableIdentifier(Context context, String ident) {
        if (context != null && ident != null) {
            Resources res = context.getResources();
            // Resources.getIdentifier returns 0 when nothing matches, so callers see 0 for a
            // missing drawable but -1 for null arguments.
            return res.getIdentifier(ident, StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
        } else {
            return -1;
        }
    }

    public static String getInstalledAppTitle(Context context, String pkg) {
        // A null context, null package or empty package gives null; otherwise AppInfoUtils
        // decides.
        if (context != null && pkg != null && !pkg.equals("")) {
            return AppInfoUtils.getAppTitle(context, pkg);
        } else {
            return null;
        }
    }

    public static Drawable getInstalledAppIcon(Context context, String pkg) {
        if (context != null && pkg != null && !pkg.equals("")) {
            return AppInfoUtils.getInstalledAppIcon(context, pkg);
        } else {
            return null;
        }
    }

    public static void initWithKey(Context context, String key) {
        AppKeyInitializer.initWithKey(context, key);
    }

    public static Map<String, Object> toMap(String[] keys, Object[] values) {
        return MapUtils.toMap(keys, values);
    }

    /**
     * The notch and fullscreen helpers here all go through this singleton.
     */
    public static NotchUtils getNotchUtils() {
        return NotchUtils.getInstance();
    }

    public static void setFullScreenDontUseStatus(Activity activity) {
        // The second argument is passed as null here and in setFullScreenUseStatus.
        getNotchUtils().setFullScreenDontUseStatus(activity, null);
    }

    public static void setFullScreenUseStatus(Activity activity) {
        getNotchUtils().setFullScreenUseStatus(activity, null);
    }

    public static void requestAPIWithCommonParams(String apiKey, Map<String, Object> map, ApiCallback callback) {
        // Forwards to ApiClient.request with both boolean flags set to true.
        ApiClient.request(apiKey, map, true, true, callback);
    }

    public static void requestAPIWithoutCommonParams(String apiKey, Map<String, Object> map, ApiCallback callback) {
        ApiClient.requestWithoutCommonParams(apiKey, map, callback);
    }

    public static void requestAPI(String key, Map<String, Object> map, ApiCallback callback) {
        ApiClient.requestAPI(key, map, callback);
    }

    public static void startActivity(Context ctx, Intent tIntent) {
        try {
            // A context that is not an Activity has no task to launch into, so
            // FLAG_ACTIVITY_NEW_TASK is added; without it startActivity from such a context
            // throws. The flag is added to the caller's own Intent.
            if (!(ctx instanceof Activity)) {
                tIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            ctx.startActivity(tIntent);
        } catch (Throwable e) {
            // Any failure, including no activity matching the intent, is logged instead of thrown.
            LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

    }

    /**
     * Downloads into a subdirectory of the app's external files directory, with the path given as
     * a directory so the downloader picks the file name. When getExternalFilesDir returns null, as
     * when external storage is unavailable, failed is reported at once and no task starts.
     */
    public static void downloadFile(Context context, String url, SmallFileLoadListener loadListener) {
        FileDownloader.setup(context);
        File dir = context.getExternalFilesDir(null);
        if (dir != null) {
            File path = new File(dir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The mkdirs result is ignored; an existing directory is fine.
            path.mkdirs();
            BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path.getAbsolutePath(), true);
            task.setListener(new FileDownloadListener() {
                // Ensures the listener hears at most one outcome, whichever of success or failure
                // arrives first.
                boolean done = false;

                // Success needs a non-empty target file path; a null task or empty path is treated
                // as failure.
                public final void completed(BaseDownloadTask task) {
                    if (task != null && !TextUtils.isEmpty(task.getTargetFilePath())) {
                        if (loadListener != null && !TextUtils.isEmpty(task.getTargetFilePath())) {
                            if (!this.done) {
                                this.done = true;
                                loadListener.success(new File(task.getTargetFilePath()));
                            }
                        }

                    } else {
                        this.notifyFailed(StringDecoder.decode(new byte[]{}, new byte[]{}), task);
                    }
                }

                public final void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                public final void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                public final void error(BaseDownloadTask task, Throwable e) {
                    this.notifyFailed(StringDecoder.decode(new byte[]{}, new byte[]{}), task);
                }

                // Pause and warn both count as failure here, unlike the other overload, which
                // ignores them.
                public final void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    this.notifyFailed(StringDecoder.decode(new byte[]{}, new byte[]{}), task);
                }

                public final void warn(BaseDownloadTask task) {
                    this.notifyFailed(StringDecoder.decode(new byte[]{}, new byte[]{}), task);
                }

                // Same guarded, once-only success path as completed.
                private void notifySuccess(BaseDownloadTask task) {
                    if (loadListener != null && task != null && !TextUtils.isEmpty(task.getTargetFilePath())) {
                        if (!this.done) {
                            this.done = true;
                            loadListener.success(new File(task.getTargetFilePath()));
                        }
                    }

                }

                // The listener is told at most once, but the target file is deleted on every call,
                // whether or not the listener was notified.
                private void notifyFailed(String msg, BaseDownloadTask task) {
                    if (loadListener != null && !this.done) {
                        this.done = true;
                        loadListener.failed(msg);
                    }

                    if (task != null && !TextUtils.isEmpty(task.getTargetFilePath())) {
                        try {
                            (new File(task.getTargetFilePath())).delete();
                        } catch (Exception e) {
                        }
                    }

                }
            });
            task.start();
        } else if (loadListener != null) {
            loadListener.failed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Copies the fetched content into a file named from id plus a decoded suffix in
     * FundReportService's cache directory, then reports that file; an earlier file for the same id
     * is overwritten.
     */
    public static void loadSmallFile(String url, String id, SmallFileLoadListener loadListener) {
        FileFetcher.fetch(url, new FileFetcher.Callback() {
            public final void success(InputStream is, String url) {
                if (is != null) {
                    File dir = FundReportService.getInstance().getCacheDir();
                    File file = new File(dir, id + StringDecoder.decode(new byte[]{98, -104, -123, 39, -11}, new byte[]{14, -9}));
                    OutputStream os = null;

                    try {
                        os = new FileOutputStream(file);
                        // Copies in 4 KB chunks; read returns -1 at end of stream.
                        byte[] buffer = new byte[4096];

                        int length;
                        while ((length = is.read(buffer)) != -1) {
                            os.write(buffer, 0, length);
                        }

                        // success runs inside the try, before finally closes both streams, so an
                        // exception thrown by the listener's success is caught and reported
                        // through failed.
                        if (loadListener != null) {
                            loadListener.success(file);
                        }
                    } catch (Throwable e) {
                        // Any Throwable, such as a failed write, is reported by its toString; a
                        // partly written file stays on disk.
                        if (loadListener != null) {
                            loadListener.failed(e.toString());
                        }
                    } finally {
                        // Each stream is closed in its own try, so a failure closing the input
                        // cannot skip closing the output.
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }

                        try {
                            if (os != null) {
                                os.close();
                            }
                        } catch (IOException ignored) {
                        }

                    }
                } else {
                    if (loadListener != null) {
                        // A null stream is reported as a failure with an empty message.
                        loadListener.failed("");
                    }

                }
            }

            public final void failed(String msg) {
                // Fetch failures pass straight through with the fetcher's message.
                if (loadListener != null) {
                    loadListener.failed(msg);
                }

            }
        });
    }

    public static View heavyDrawViewByAspectRation(Object target, float ratioWidth, float ratioHeight) {
        return ViewUtils.heavyDrawViewByAspectRation(target, ratioWidth, ratioHeight);
    }

    public static String splicing(String s) {
        return Config.splicing(s);
    }
}
