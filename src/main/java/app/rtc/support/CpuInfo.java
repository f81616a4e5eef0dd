/*
 * Reads CPU facts from sysfs and system properties: the core count, each core's current, minimum
 * and maximum frequency, and a load estimate derived from frequencies. getCpuUsage combines
 * getNumCores with the three frequency readers, and each of those goes through readFirstLine.
 * getNumCores tries the possible range, then the present range, then counts cpuN directories. All
 * members are static, and no state is shared except the constant directory filter.
 */
package app.rtc.support;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

public class CpuInfo {

    /**
     * Accepts "cpu" followed only by digits, such as "cpu0" or "cpu12", and rejects names like
     * "cpufreq"; a bare "cpu" also passes because the digit loop runs zero times.
     */
    private static final FileFilter cpuDirFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (!Character.isDigit(path.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The frequency is returned exactly as sysfs reports it. Both a null first line (empty file)
     * and the "" that readFirstLine returns on a read failure give 0.
     */
    public static long getCurFreq(int index) {
        String path = "/sys/devices/system/cpu/cpu" + index + "/cpufreq/scaling_cur_freq";
        String line = readFirstLine(path);
        long curFreq = 0;
        if (!TextUtils.isEmpty(line)) {
            curFreq = Long.parseLong(line);
        }
        return curFreq;
    }

    /**
     * Calls SystemProperties.get(key, default) statically through reflection, with a null
     * receiver. If the baseband property comes back as the default "no message", the model is
     * prefixed with "Emulator-". Any reflection failure leaves the plain model.
     */
    public static String getDeviceName() {
        boolean isEmulator = false;
        String deviceName = Build.MODEL;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Object object = null;
            Method get = systemProperties.getMethod("get", String.class, String.class);
            Object baseBand = get.invoke(object, "gsm.version.baseband", "no message");
            isEmulator = baseBand.equals("no message");
        } catch (Exception ignored) {
        }
        if (isEmulator) {
            deviceName = "Emulator-" + Build.MODEL;
        }
        return deviceName;
    }

    public static long getMaxFreq(int index) {
        String path = "/sys/devices/system/cpu/cpu" + index + "/cpufreq/cpuinfo_max_freq";
        String line = readFirstLine(path);
        long maxFreq = 0;
        if (!TextUtils.isEmpty(line)) {
            maxFreq = Long.parseLong(line);
        }
        return maxFreq;
    }

    public static long getMinFreq(int index) {
        String path = "/sys/devices/system/cpu/cpu" + index + "/cpufreq/cpuinfo_min_freq";
        String line = readFirstLine(path);
        long minFreq = 0;
        if (!TextUtils.isEmpty(line)) {
            minFreq = Long.parseLong(line);
        }
        return minFreq;
    }

    /**
     * listFiles returns null if the directory can't be read; the resulting NullPointerException is
     * caught in getNumCores.
     */
    private static int countCpuDirs() {
        File dir = new File("/sys/devices/system/cpu");
        File[] files = dir.listFiles(cpuDirFilter);
        return files.length;
    }

    private static int readCpuRange(String cpu) {
        int result = -1;
        FileInputStream fis = null;
        BufferedReader reader = null;
        try {
            fis = new FileInputStream(cpu);
            reader = new BufferedReader(new InputStreamReader(fis));
            result = parseCpuRange(reader.readLine());
        } catch (IOException ignored) {
        } finally {
            closeQuietly(fis);
            closeQuietly(reader);
        }
        return result;
    }

    /**
     * Only ranges that start at 0 are accepted, so "0-7" gives 8. "1-3", "0-3,5" and null all give
     * -1.
     */
    private static int parseCpuRange(String cpuRange) {
        if (cpuRange == null || !cpuRange.matches("0-[\\d]+$")) {
            // Failed to parse the CPU range.
            return -1;
        }
        return Integer.valueOf(cpuRange.substring(2)) + 1;
    }

    /**
     * Each fallback runs only while the count is still -1. A security or null-pointer failure
     * during any step leaves -1 as the result.
     */
    public static int getNumCores() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        int processorCount = -1;
        try {
            processorCount = readCpuRange(
                    "/sys/devices/system/cpu/possible");
            if (processorCount == -1) {
                processorCount = readCpuRange(
                        "/sys/devices/system/cpu/present");
            }
            if (processorCount == -1) {
                processorCount = countCpuDirs();
            }
        } catch (SecurityException | NullPointerException ignored) {
        }
        return processorCount;
    }

    /**
     * Takes sampleCount samples, and each sample is the sum over cores of 100/cores ×
     * (cur-min)/(max-min). For example, with 2 cores and one core at cur 1200000, min 300000, max
     * 1800000, that core adds 0.5×100×900000/1500000 = 30.
     */
    public static float getCpuUsage(int sampleCount) {
        System.currentTimeMillis();
        int cores = getNumCores();
        float[] usages = new float[sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            float weight = 1.0f / cores;
            float total = 0;
            for (int c = 0; c < cores; c++) {
                long curFreq = getCurFreq(c);
                long maxFreq = getMaxFreq(c);
                long minFreq = getMinFreq(c);
                // A core with no readable maximum, or with max equal to min, ends the whole call
                // with 0 rather than skipping that core.
                if (maxFreq == 0) {
                    return 0;
                }
                long diff = maxFreq - minFreq;
                if (diff == 0) {
                    return 0;
                }
                float per = weight * 100 * (curFreq - minFreq) / diff;
                total += per;
            }
            usages[i] = total;
        }
        // Sorting and taking index (n-1)/2 gives the median for odd counts; for 5 samples, that is
        // index 2.
        Arrays.sort(usages);
        return usages[(sampleCount - 1) / 2];
    }

    /**
     * Returns null when the file is empty and "" when opening or reading throws; both stream
     * objects are closed either way.
     */
    private static String readFirstLine(String path) {
        FileInputStream fis = null;
        BufferedReader reader = null;
        try {
            fis = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(fis));
            return reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
            closeQuietly(reader);
        }
        return "";
    }
}
