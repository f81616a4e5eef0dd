/*
 * Asks the server for the newest app version and, if it is newer than the caller's version name,
 * shows an update prompt, downloads the package on a worker thread into the external download
 * folder, then launches the system installer. checkUpdate starts the chain, and checkVersion's
 * callback stores the download URL, a timestamp file name and the force flag in fields. The
 * prompt's update button calls startDownload, and DownloadTask reads those fields. The worker
 * never touches views: it sends message 1 after each chunk and message 2 at end of stream to
 * progressHandler, which refreshes progressView or calls installApk. The cancelled flag is the
 * only way to stop the loop early.
 */
package xa.telecom.revitalizationt.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.CustomProgressView;

public class UpdateManager {

    /**
     * Overwritten with the "download" folder under external storage when a download starts;
     * installApk joins it with fileName, so both are set before message 2 can arrive.
     */
    private String downloadDir = Environment.getExternalStorageDirectory()
            + "";
    /* 是否取消更新 */
    private volatile boolean cancelled = false;
    /**
     * Static, so the last server "isForce" value is shared by every instance; "0" selects the
     * dismissible prompt, and any other value selects the prompt without a later button.
     */
    public static String forceUpdate = "";
    private String downloadUrl = "";
    private String fileName= "";
    /**
     * Percentage written by the download thread after every read and read by progressHandler when
     * it handles message 1.
     */
    private int downloadProgress;
    /**
     * Assigned in showUpdateDialog before its update button can start a download; progressHandler
     * writes downloadProgress into it.
     */
    private CustomProgressView progressView;

    /**
     * 更新进度Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the Looper of the thread that built this
            // UpdateManager, so building it on the UI thread makes the progress update and install
            // run there; codes other than 1 and 2 are ignored.
            switch (msg.what) {
                case 1:
                    progressView.setProgress(downloadProgress);
                    break;
                case 2:
                    installApk();
                    break;
            }
        }
    };

    /**
     * 下载线程
     */
    private class DownloadTask implements Runnable {

        /**
         * The prompt or progress dialog shown during the download; dismissed here at end of stream
         * or on failure, while the cancel buttons dismiss it themselves.
         */
        private AlertDialog dialog;

        public DownloadTask(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            try {
                URL url;
                // Only a mounted external storage state leads to a request; otherwise run ends
                // without any message to the handler.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String sdpath = Environment.getExternalStorageDirectory()
                            + "/";
                    downloadDir = sdpath + "download";
                    url = new URL(downloadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    try {
                        conn.connect();
                        // Used only as the denominator of the percentage; HttpURLConnection
                        // reports -1 when the server sends no length.
                        int length = conn.getContentLength();

                        File file = new File(downloadDir);
                        // mkdir creates only the last folder, so it relies on the external storage
                        // root existing.
                        if (!file.exists()) {
                            file.mkdir();
                        }

                        File apkFile = new File(downloadDir, fileName);
                        // try-with-resources closes both streams before the finally block
                        // disconnects the connection.
                        try (InputStream is = conn.getInputStream();
                             FileOutputStream fos = new FileOutputStream(apkFile)) {
                            int count = 0;
                            byte buf[] = new byte[1024];

                            // Each pass reads up to 1024 bytes and reports progress. Example: for
                            // length 2048, the first read gives count 1024 and progress 50, and
                            // the second gives 2048 and 100; the third returns -1, which leaves
                            // the loop through the break after message 2.
                            do {
                                int numRead = is.read(buf);
                                count += numRead;
                                downloadProgress = (int) (((float) count / length) * 100);
                                // 更新进度
                                progressHandler.sendEmptyMessage(1);
                                // A non-positive read count is taken as end of stream, and message
                                // 2 is queued after the last message 1.
                                if (numRead <= 0) {
                                    dialog.dismiss();
                                    // 下载完成通知安装
                                    progressHandler.sendEmptyMessage(2);
                                    break;
                                }

                                // Writing only numRead bytes keeps a short final chunk from
                                // copying stale bytes; once cancelled turns true the loop ends
                                // after this write, leaving a partial file and sending no message
                                // 2.
                                fos.write(buf, 0, numRead);

                            } while (!cancelled);
                        }
                    } finally {
                        conn.disconnect();
                    }

                }

            } catch (MalformedURLException e) {
                // MalformedURLException must be caught before IOException because it is a
                // subclass; both report through notifyFailed.
                e.printStackTrace();
                notifyFailed();
            } catch (IOException e) {
                e.printStackTrace();
                notifyFailed();
            }
        }

        /**
         * Posts to progressHandler so the dialog dismissal and the toast run on the handler's
         * thread rather than the worker thread.
         */
        private void notifyFailed() {
            progressHandler.post(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    ToastUtils.showToast("下载失败");
                }
            });
        }
    };

    private Context context;

    @SuppressLint("HandlerLeak")
    public UpdateManager(Context context) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String tip = (String) msg.obj;
                showProgressDialog(tip);
            }
        };
        this.context = context;
    }

    /**
     * 开始下载
     */
    private void startDownload(AlertDialog dialog) {
        // Each call starts a new thread that shares this instance's downloadUrl, fileName,
        // downloadDir and cancelled fields with the UI.
        new Thread(new DownloadTask(dialog)).start();
    }

    /**
     * 检测版本信息与下载地址
     * //“0”手动检查  “1”自动检测
     */
    private void checkVersion(final String versionName, final String isClickOrAuto) {
        // Retrofit runs the request asynchronously and on Android delivers onResponse on the main
        // thread, so the callback can show toasts and dialogs; a failed request is ignored.
        ApiClient.createApiService().getNewestAppVersion().enqueue(new retrofit2.Callback<String>() {
        //ASYNC HTTP 请求成功调用
        @Override
        public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
            Log.e("版本更新", "======" + response.body());
            if (response.isSuccessful()) {
                try {
                    JSONObject jsonObject = new JSONObject(
                            response.body());
                    // Only code "200" proceeds; a missing code, data, versionDescription, path,
                    // isForce or versionCode key makes getString throw JSONException, caught
                    // below, which ends the check.
                    String code = jsonObject.getString("code");
                    if ("200".equals(code)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String versionContent = data.getString("versionDescription");
                        String path = data.getString("path");
                        String isForce = data.getString("isForce");
                        String versionCode = data.getString("versionCode");
                        if (StringUtils.isEmptyOrNull(versionCode)) {
                            return;
                        }
                        Log.e("当前版本", "====" + versionName);
                        Log.e("线上版本", "====" + versionCode);
                        // A result of zero or more means the installed version is equal or newer;
                        // only a manual check ("0") gets the up-to-date toast, and automatic
                        // checks stay silent.
                        if (compareVersion(versionName, versionCode) >= 0) {
                            //“0”手动检查  “1”自动检测
                            if ("0".equals(isClickOrAuto)) {
                                ToastUtils.showToast("已是最新版本");
                            }
                        } else {
                            forceUpdate = isForce;
                            downloadUrl = path;
                            // A millisecond timestamp gives each download its own file name, which
                            // installApk later opens in the same folder.
                            fileName = System.currentTimeMillis()+"";
                            showUpdateDialog(versionContent, forceUpdate, "V" + versionCode);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        //ASYNC HTTP 请求失败
        @Override
        public void onFailure(retrofit2.Call<String> call, Throwable t) {
        }
    });
}

    /**
     * Compares dot-separated numeric versions segment by segment, treating missing segments as
     * zero, and returns -1, 0 or 1. Examples: "1.2" against "1.10" gives -1 at the second segment
     * since 2 < 10, and "1.0" against "1" gives 0. A segment that is not an integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 安装APK文件
     */
    private void installApk() {
        File apkfile = new File(downloadDir, fileName);
        // Returns without starting any activity when the downloaded file is not there.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "xa.telecom.revitalizationt.fileProvider", apkfile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.parse("file://" + apkfile.toString());
        }
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(i);
    }

    /**
     * 下载对话框
     */
    @SuppressLint("InflateParams")
    private void showProgressDialog(String tip) {
        // tip "0" adds a cancel button that sets cancelled, "1" shows no cancel button, and any
        // other value leaves view null so the dialog gets no content; the download starts as soon
        // as the dialog is set up.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        View view = null;
        ProgressBar progressBar = null;
        TextView tv = null;

        if ("0".equals(tip)) {
            view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress, null);
            progressBar = view.findViewById(R.id.update_progress);
            tv = view.findViewById(R.id.tv_progress_values);
            Button btn = view.findViewById(R.id.dialog_cancel);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // 设置取消状态
                    cancelled = true;
                }
            });
        } else if ("1".equals(tip)) {
            view = LayoutInflater.from(context).inflate(R.layout.softupdate_progress2, null);
            progressBar = view.findViewById(R.id.update_progress);
            tv = view.findViewById(R.id.tv_progress_values);

        }

        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        // Offsets the window from its default centred position; a negative y moves it upward.
        lp.y = -172; // 新位置Y坐标
        window.getDecorView().setPadding(40, 40, 40, 40);
        window.setAttributes(lp);
        // 防止取消的情况下出问题
        dialog.setCancelable(false);
        // 注意此处要放在show之后 否则会报异常
        dialog.setContentView(view);

        startDownload(dialog);
    }

    /**
     * 有更新提示对话框
     */
    @SuppressLint({"InflateParams", "SetJavaScriptEnabled"})
    private void showUpdateDialog(String versionContent, String forceUpdate, String versionCode) {
        // Uses one of two layouts: forceUpdate "0" gives a later button that closes the prompt,
        // and any other value gives only the update button. In both, clicking update hides the
        // prompt controls, reveals progressView and passes the same dialog to startDownload, so
        // the progress shows inside the prompt and the task dismisses it when done.
        TextView updateButton = null;
        TextView tv_vision = null;
        TextView tv_context = null;
        View.OnClickListener onClickListener = null;

        if ("0".equals(forceUpdate)) {
            View view = LayoutInflater.from(context).inflate(R.layout.app_version_update, null);
            final LinearLayout dialog_ll = view.findViewById(R.id.dialog_ll);
            tv_context = view.findViewById(R.id.tv_context);
            tv_vision = view.findViewById(R.id.tv_vision);
            progressView = view.findViewById(R.id.progress);
            view.findViewById(R.id.view_line);
            TextView laterButton = view.findViewById(R.id.dialog_positivebutton);
            updateButton = view.findViewById(R.id.dialog_negativebutton);

            tv_context.setText(versionContent);
            // LinkMovementMethod makes links inside the version description clickable.
            tv_context.setMovementMethod(LinkMovementMethod.getInstance());
            tv_vision.setText(versionCode);

            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            Window window = dialog.getWindow();
            /* 背景透明 */
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = -50; // 新位置Y坐标
            window.setAttributes(lp);
            // 设置是否可以取消
            dialog.setCancelable(false);

            // Fixed 900-pixel width, with the height wrapping the content.
            window.setLayout(900, WindowManager.LayoutParams.WRAP_CONTENT);
            // 注意此处要放在show之后 否则会报异常
            window.setContentView(view);

            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // 设置取消状态
                    cancelled = true;
                }
            });

            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_ll.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    startDownload(dialog);
                }
            };

            updateButton.setOnClickListener(onClickListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.app_version_update2, null);
            tv_context = view.findViewById(R.id.tv_context);
            tv_vision = view.findViewById(R.id.tv_vision);
            tv_vision.setText(versionCode);
            progressView = view.findViewById(R.id.progress);
            updateButton = (Button) view.findViewById(R.id.dialog_negativebutton);

            tv_context.setText(versionContent);
            tv_context.setMovementMethod(LinkMovementMethod.getInstance());
            tv_vision.setText(versionCode);

            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            Window window = dialog.getWindow();
            /* 背景透明 */
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = -50; // 新位置Y坐标
            window.setAttributes(lp);
            // 防止取消的情况下出问题
            dialog.setCancelable(false);
            window.setLayout(900, WindowManager.LayoutParams.WRAP_CONTENT);
            // 注意此处要放在show之后 否则会报异常
            window.setContentView(view);
            // Copied to a final local so the anonymous listener can capture it.
            final TextView btn = updateButton;
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    startDownload(dialog);
                }
            };

            updateButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * versionName is the installed version in dotted form; isClickOrAuto is "0" for a manual check
     * and "1" for an automatic one.
     */
    public void checkUpdate(String versionName, String isClickOrAuto) {
        // 检测版本信息
        checkVersion(versionName, isClickOrAuto);
    }
}
