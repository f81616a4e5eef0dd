package io.rong.common;

/** Name, size in bytes and path of a local file or content. */
public class FileInfo {

    private final String name;
    private final long size;
    private final String path;

    public FileInfo(String name, long size, String path) {
        this.name = name;
        this.size = size;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }
}
