/*
 * Finds the current process name in three steps. It first matches the pid among the running app
 * processes, then reads the process command line, and finally falls back to the package name.
 */
package io.rong.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.FileInputStream;

/** Process helpers: a(context) is the name of the current process. */
public class i_2 {

    public static String a(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // /proc/self/cmdline holds the name followed by a zero byte. Up to 256 bytes are read and
        // the name is cut at the first zero. A read of -1 or an empty name falls through to the
        // package name.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) {
                end++;
            }
            if (end > 0) {
                return new String(buf, 0, end, "UTF-8");
            }
        } catch (Exception ignored) {
        }
        return context.getPackageName();
    }
}
