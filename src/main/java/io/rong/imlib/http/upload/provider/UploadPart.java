/*
 * Unchanging description of one upload part: source URI, upload id carried as fileName, part
 * number counted from 1, byte range from start to end, and a weight in progress points.
 */
package io.rong.imlib.http.upload.provider;

import android.net.Uri;

public class UploadPart {
    private Uri uri;
    private String fileName;
    private int partNumber;
    private int weight;
    /**
     * end is where the next part starts, so a part covers end - start bytes.
     */
    private long start;
    private long end;

    public UploadPart(Uri uri, String fileName, int partNumber, long start, long end, int weight) {
        this.uri = uri;
        this.partNumber = partNumber;
        this.fileName = fileName;
        this.start = start;
        this.end = end;
        this.weight = weight;
    }

    public Uri getUri() {
        return uri;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public int getWeight() {
        return weight;
    }

    public long getStart() {
        return start;
    }

    public String getFileName() {
        return fileName;
    }

    public long getEnd() {
        return end;
    }
}
