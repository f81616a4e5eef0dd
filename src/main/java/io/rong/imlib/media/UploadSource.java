package io.rong.imlib.media;

/**
 * Kind of media being uploaded: its number in upload-token requests, the MIME type it is sent
 * with, and the storage region (set once the upload server is known).
 */
public enum UploadSource {
    IMAGE(1, "image/jpeg"),
    AUDIO(2, "audio/amr"),
    VIDEO(3, "video/mp4"),
    FILE(4, "application/octet-stream"),
    FILE_HTML(5, "text/html");

    private final int value;
    private final String mimeType;
    private String region = "";

    UploadSource(int value, String mimeType) {
        this.value = value;
        this.mimeType = mimeType;
    }

    public int getValue() {
        return value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region == null ? "" : region;
    }
}
