/*
 * Chooses the class loader for the SDK bridge classes and hands those classes to GcBridge, and
 * separately downloads newer SDK jars for later starts. init prefers a jar saved by
 * fetchRemoteJar. It loads that jar only if its SHA-256 matches the digest stored at download
 * time; otherwise it uses the app's own loader. It reports each stage through ReportUtils. A
 * SharedPreferences flag stays true from the start of init until a load succeeds, so a crash or
 * failure leaves it set for the next start. fetchRemoteJar reads the context and config that init
 * stores, so init must run first.
 */
package com.quaveza.gcenter.update;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;

import com.quaveza.gcenter.GcBridge;
import com.quaveza.gcenter.GcShellConfig;
import com.quaveza.gcenter.core.ReportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import dalvik.system.DexClassLoader;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 加载器：加载 SDK（优先尝试上次下载并校验过摘要的 jar），并检查、下载新版本供下次启动使用
 */
public class LoadRemote {

    /* 更新服务 */
    public static final String UPDATE_HOST = "https://sdk-update.gcenter.example";
    private static final String SP_NAME = "gc_sdk_loader";
    /**
     * Set true as init begins and set back to false only after a successful load, so the flag
     * still being true means the previous load never finished.
     */
    private static final String KEY_LOADING = "loading";
    /**
     * Hex SHA-256 of the jar accepted by the last completed download; init checks the jar on disk
     * against it.
     */
    private static final String KEY_JAR_SHA256 = "jar_sha256";

    /**
     * appContext and shellConfig are written by init and read by fetchRemoteJar.
     */
    private static Context appContext;
    private static GcShellConfig shellConfig;

    public static void init(Context context, GcShellConfig config) {
        appContext = context;
        shellConfig = config;
        GcShellConfig.ConfigCallback callback = config.getConfigCallback();
        long startLoadTime = System.currentTimeMillis();
        ReportUtils.reportLoadStart(context, callback);
        // 上次加载未完成即为非正常启动
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The flag is read before it is set just below, so it reflects the previous run: 0 if that
        // run left it true, 1 otherwise.
        ReportUtils.reportStartType(context, callback, sp.getBoolean(KEY_LOADING, false) ? 0 : 1);
        sp.edit().putBoolean(KEY_LOADING, true).apply();

        // Load stages are reported as 1 before the jar lookup, 2 once a loader is chosen, and 3
        // after every bridge class has resolved.
        ReportUtils.reportLoadsdkLoading(context, callback, 1);
        File jar = getJarFile(context);
        // remote records whether the classes come from the downloaded jar; it is passed to the
        // success and failure reports.
        boolean remote = jar.exists();
        // The default loader is the one that loaded this class; it also becomes the parent of the
        // jar loader.
        ClassLoader loader = LoadRemote.class.getClassLoader();
        if (remote) {
            try {
                // 与下载时校验过的摘要不符的 jar 不加载
                if (!sha256(Files.readAllBytes(jar.toPath())).equals(sp.getString(KEY_JAR_SHA256, ""))) {
                    // The jar is deleted so later starts don't try it again; the throw sends
                    // control to the catch, which reports the failure and falls back.
                    jar.delete();
                    throw new IOException("sdk jar digest mismatch");
                }
                // Optimized code goes to the code cache directory, no native library path is
                // given, and the default loader is the parent.
                loader = new DexClassLoader(jar.getPath(), context.getCodeCacheDir().getPath(), null, loader);
            } catch (Throwable e) {
                ReportUtils.reportLoadsdkFail(context, callback, true, false, false, e.toString(), 0);
                // loader is replaced only as the last step of the try, so after any failure it is
                // still the app's own loader.
                remote = false;
            }
        }
        ReportUtils.reportLoadsdkLoading(context, callback, 2);
        try {
            HashMap<Class, Class> loaded = new HashMap<>();
            for (Map.Entry<Class, String> entry : config.getBridgeClassMap().entrySet()) {
                // Each interface key maps to the class named in the config, loaded by name;
                // asSubclass throws ClassCastException if that class does not implement the key,
                // and the catch below handles it.
                loaded.put(entry.getKey(), loader.loadClass(entry.getValue()).asSubclass(entry.getKey()));
            }
            ReportUtils.reportLoadsdkLoading(context, callback, 3);
            // GcBridge receives the map only after every entry has resolved, so it never gets a
            // partial map.
            GcBridge.ins().init(loaded);
        } catch (Throwable e) {
            ReportUtils.reportLoadsdkFail(context, callback, remote, false, false, e.toString(), 0);
            ReportUtils.reportLoadError(context, callback, e.toString());
            // Returning here skips clearing the loading flag and skips initSdkSuccessful, so the
            // next start is reported with type 0.
            return;
        }
        ReportUtils.reportLoadsdkSuccess(context, callback, remote, false, false, startLoadTime, 0);
        // This is the only place the flag is cleared.
        sp.edit().putBoolean(KEY_LOADING, false).apply();
        callback.initSdkSuccessful();
    }

    /**
     * 在后台询问更新服务是否有新版本 SDK，有则下载，与更新服务给出的 SHA-256 摘要相符才保存，下次启动时加载
     */
    public static void fetchRemoteJar(final GcShellConfig.ShellParams params) {
        // Captured from the state init set, before the work is posted.
        final Context context = appContext;
        final GcShellConfig.ConfigCallback callback = shellConfig.getConfigCallback();
        ReportUtils.post(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    // The query values are added through HttpUrl's builder, which encodes them.
                    HttpUrl checkUrl = HttpUrl.parse(UPDATE_HOST + "/x/sdk/hotfix/check").newBuilder()
                            .addQueryParameter("app_id", params.getAppId())
                            .addQueryParameter("market", params.getMarket())
                            .addQueryParameter("version_code", callback.getRuningSDkVersionCode())
                            .build();
                    Response check = client.newCall(new Request.Builder().url(checkUrl).build()).execute();
                    // optJSONObject gives null when data is missing or is not an object.
                    JSONObject data = new JSONObject(check.body().string()).optJSONObject("data");
                    // A download happens only when update is 1; a missing field reads as 0.
                    if (data == null || data.optInt("update") != 1) {
                        return;
                    }
                    // getString throws if url is missing; the outer catch reports that as a
                    // download error.
                    String url = data.getString("url");
                    ReportUtils.reportDownload(context, callback, "START", url, 0);
                    long start = System.currentTimeMillis();
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    // A non-2xx status closes the response and fails the download before anything
                    // is written.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("download failed: " + response.code());
                    }
                    // The whole jar is held in memory so it can be hashed before it is written.
                    byte[] bytes = response.body().bytes();
                    String digest = sha256(bytes);
                    // If the sha256 field is missing, it never matches, so nothing is saved.
                    if (!digest.equals(data.optString("sha256"))) {
                        throw new IOException("sdk jar digest mismatch");
                    }
                    File jar = getJarFile(context);
                    // The bytes are written to a .tmp file first, so a write cut short never sits
                    // under the jar's own name.
                    File tmp = new File(jar.getPath() + ".tmp");
                    jar.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(tmp);
                    try {
                        out.write(bytes);
                    } finally {
                        out.close();
                    }
                    // A failed rename counts as a failure and the digest is not stored.
                    if (!tmp.renameTo(jar)) {
                        throw new IOException("can't save " + jar);
                    }
                    // The digest is stored only after the rename. If the process stops in between,
                    // the new jar has no matching digest and the next init deletes it.
                    context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_JAR_SHA256, digest).apply();
                    ReportUtils.reportDownload(context, callback, "SUCCESS", url, System.currentTimeMillis() - start);
                } catch (Throwable e) {
                    // getMessage can be null; String.valueOf turns that into the text null.
                    ReportUtils.reportDownloadError(context, callback, String.valueOf(e.getMessage()), e.getClass().getSimpleName());
                }
            }
        });
    }

    /**
     * Returns 64 lowercase hex characters.
     */
    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            // Passing the byte itself works, because the formatter prints a negative Byte as
            // unsigned 8-bit: -1 prints ff.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Both init and fetchRemoteJar use this one path, so they always agree on where the jar lives.
     */
    public static File getJarFile(Context context) {
        return new File(context.getFilesDir(), "gc_sdk/gc_sdk.jar");
    }

    public static String getCurrentProcessName(Context context) {
        // API 28 and above reads the process name directly; older versions scan the running
        // processes for this pid and return an empty string if none matches.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return "";
    }
}
