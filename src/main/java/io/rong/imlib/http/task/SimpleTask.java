/*
 * Fixed-value TransferRequest built from a tag, a local file path, a URL and a total length, where
 * the tag serves as the key.
 */
package io.rong.imlib.http.task;

public class SimpleTask implements TransferRequest {

    private String tag;
    private String filePath;
    private String url;
    private long totalLength;

    public SimpleTask(String tag, String filePath, String url, long totalLength) {
        this.tag = tag;
        this.filePath = filePath;
        this.url = url;
        this.totalLength = totalLength;
    }

    @Override
    public String getKey() {
        return tag;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public long getTotalSize() {
        return totalLength;
    }

    @Override
    public long getOffset() {
        // The offset is constant, so a request built here never reports a resume point other than
        // zero.
        return 0;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }
}
