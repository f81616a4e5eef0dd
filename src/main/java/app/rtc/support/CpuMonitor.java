/*
 * Measures CPU load for one process and for the whole system. update() chooses a single sampling
 * path that is fixed per SDK level: either a frequency-based estimate from CpuInfo, or deltas of
 * the cumulative jiffy counters in /proc/stat and /proc/<pid>/stat. Call update() periodically,
 * then read the getter that matches isUsingCpuFreq(). The stat files stay open between samples
 * until release() closes them.
 */
package app.rtc.support;

import android.os.Build;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CpuMonitor {
    private final int pid;
    /**
     * When true, only cpuFreqUsage is updated, and systemUsage and processUsage stay at 0.
     */
    private final boolean useCpuFreq = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    /**
     * Cumulative counters from the previous sample; the next sample subtracts them to get usage
     * over the interval.
     */
    private long lastTotal, lastSystem, lastProcess;
    private long totalTime, systemTime, processTime;
    private float systemUsage, processUsage, cpuFreqUsage;
    private String[] statFields;
    private long totalDelta, processDelta, systemDelta;
    private RandomAccessFile systemStat;
    private RandomAccessFile processStat;

    public CpuMonitor(int pid) {
        this.pid = pid;
    }

    private void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The files are opened once and rewound with seek(0) on later calls. After release() nulls
     * them, the next call reopens them.
     */
    private void sampleProcStat() {
        try {
            if (systemStat != null && processStat != null) {
                // just seek to the start of the file to re-read.
                systemStat.seek(0);
                processStat.seek(0);
            } else {
                systemStat = new RandomAccessFile("/proc/stat", "r");
                processStat = new RandomAccessFile("/proc/" + pid + "/stat", "r");
            }
            // Note that this does not catch all the system resource usage
            // such as GPU.
            statFields = systemStat.readLine().split("[ ]+", 9);
            // user nice system idle wait_io interrupt soft_interrupt steal
            systemTime = parseStatValue(statFields[1]) + parseStatValue(statFields[2])
                    + parseStatValue(statFields[3]);
            // Fields 1 to 3 (user, nice, system) count as busy time, and the total adds fields 4
            // to 7. With a split limit of 9, anything after index 7 stays joined in index 8.
            totalTime = systemTime + parseStatValue(statFields[4]) + parseStatValue(statFields[5])
                    + parseStatValue(statFields[6]) + parseStatValue(statFields[7]);
            // Indexes 13 to 16 are utime, stime, cutime and cstime in the proc(5) layout; with a
            // limit of 18, the remainder sits in index 17.
            statFields = processStat.readLine().split("[ ]+", 18);
            processTime = parseStatValue(statFields[13]) + parseStatValue(statFields[14])
                    + parseStatValue(statFields[15]) + parseStatValue(statFields[16]);
            // The first sample only primes the last* counters. Later samples compute usage over
            // the interval: for example, a total delta of 200 and a process delta of 30 give 15%.
            if (lastTotal != 0) {
                totalDelta = totalTime - lastTotal;
                systemDelta = systemTime - lastSystem;
                processDelta = processTime - lastProcess;
                systemUsage = clampPercent(100.0f * systemDelta / totalDelta);
                processUsage = clampPercent((100.0f * processDelta) / totalDelta);
            }
            lastTotal = totalTime;
            lastSystem = systemTime;
            lastProcess = processTime;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sampleCpuFreq() {
        cpuFreqUsage = CpuInfo.getCpuUsage(5);
    }

    private Float clampPercent(float v) {
        if (v > 100) return 100f;
        if (v < 0) return 0f;
        return v;
    }

    /**
     * An unparsable field counts as 0 instead of aborting the sample.
     */
    private Long parseStatValue(String value) {
        long v = 0;
        try {
            v = Long.parseLong(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * The getters only return values computed by the most recent update().
     */
    public void update() {
        if (useCpuFreq) {
            sampleCpuFreq();
        } else {
            sampleProcStat();
        }
    }

    /**
     * 单位：%
     */
    public float getProcessUsage() {
        return processUsage;
    }

    public float getCpuFreqUsage() {
        return cpuFreqUsage;
    }

    /**
     * 单位：%
     */
    public float getSystemUsage() {
        return systemUsage;
    }

    public boolean isUsingCpuFreq() {
        return useCpuFreq;
    }

    /**
     * Closes and nulls both files, so a later update() on the /proc/stat path reopens them.
     */
    public void release() {
        closeQuietly(systemStat);
        closeQuietly(processStat);
        systemStat = null;
        processStat = null;
    }
}
