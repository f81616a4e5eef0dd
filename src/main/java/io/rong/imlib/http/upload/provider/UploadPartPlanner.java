/*
 * Plans parts for a file that is still growing, so upload can begin before the file is complete.
 * checkSplit may cut a part when the percentage reaches 33 and again at 66. planParts, used once
 * the file is final, returns the remaining tail plus part 1, the first 5 MB, which is always sent
 * last. In every case the weights add up to 55.
 */
package io.rong.imlib.http.upload.provider;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPartPlanner {
    private static final int MAX_PART_SIZE_IN_BYTE = 5 * 1024 * 1024;
    private static final int PART_SPLIT_TRIGGER_IN_PERCENT = 33;
    private static final int LATE_PART_SPLIT_TRIGGER_IN_PERCENT = 66;
    private static final int UPLOAD_PROGRESS_TOTAL = 100;
    private final String fileName;
    private final Uri fileUri;
    private boolean midSplitDone;
    private boolean lateSplitDone;
    /**
     * Zero until the first cut and used as the no-cut-yet flag; after that, the file length at the
     * latest cut, where the next part begins.
     */
    private long lastSplitOffset;
    private int lastSplitProgress;
    /**
     * Starts at 2 because part 1, the first 5 MB, is created only in planParts.
     */
    private int nextPartNumber = 2;

    public UploadPartPlanner(Uri fileUri, String fileName) {
        this.fileUri = fileUri;
        this.fileName = fileName;
    }

    private UploadPart splitAt(long totalLength, int progress) {
        // 从 5 MB 处切出到当前文件末尾的分片
        UploadPart firstPart =
                new UploadPart(fileUri, fileName, nextPartNumber, MAX_PART_SIZE_IN_BYTE, totalLength, progress);
        lastSplitOffset = totalLength;
        nextPartNumber++;
        lastSplitProgress = progress;
        return firstPart;
    }

    private UploadPart splitAfter(long totalLength, int progress) {
        UploadPart lastPart =
                new UploadPart(fileUri, fileName, nextPartNumber, lastSplitOffset, totalLength, progress - lastSplitProgress);
        lastSplitOffset = totalLength;
        nextPartNumber++;
        lastSplitProgress = progress;
        return lastPart;
    }

    public List<UploadPart> planParts() {
        List<UploadPart> parts = new ArrayList<>();
        UploadPart firstPart;
        long totalLength = new File(fileUri.toString()).length();
        if (lastSplitOffset == 0) {
            firstPart =
                    new UploadPart(
                            this.fileUri,
                            fileName,
                            1,
                            0,
                            totalLength,
                            55);
        } else {
            parts.add(splitAfter(totalLength, UPLOAD_PROGRESS_TOTAL / 2));
            firstPart = new UploadPart(fileUri, fileName, 1, 0, MAX_PART_SIZE_IN_BYTE, 5);
        }
        parts.add(firstPart);
        return parts;
    }

    /**
     * The else-if allows at most one cut per call. Example on a 12 MB file: 33 cuts part 2 from 5
     * MB to 12 MB with weight 33 * 5 / 10 = 16. A later 66 cuts again only above 15 MB, weighted
     * 33 - 16 = 17.
     */
    public UploadPart checkSplit(int progress) {
        if (progress >= PART_SPLIT_TRIGGER_IN_PERCENT && !midSplitDone) {
            midSplitDone = true;
            long totalLength = new File(fileUri.toString()).length();
            if (totalLength > MAX_PART_SIZE_IN_BYTE * 2) {
                return splitAt(totalLength, progress * 5 / 10);
            }
        } else if (progress >= LATE_PART_SPLIT_TRIGGER_IN_PERCENT && !lateSplitDone) {
            lateSplitDone = true;
            long totalLength = new File(fileUri.toString()).length();
            if (lastSplitOffset == 0 && totalLength > MAX_PART_SIZE_IN_BYTE * 2) {
                return splitAt(totalLength, progress * 5 / 10);
            } else if (lastSplitOffset != 0 && totalLength > MAX_PART_SIZE_IN_BYTE * 3) {
                return splitAfter(totalLength, progress * 5 / 10);
            }
        }
        return null;
    }
}
