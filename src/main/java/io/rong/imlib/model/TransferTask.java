/*
 * Tracks a file transfer split into TransferItem pieces, each with its own size and count of
 * completed bytes, plus task-level paths, total size, error text and a completed flag. Progress is
 * computed on demand: getCompletedBytes sums the items, and getProgress divides that sum by
 * totalBytes, which is set separately through setTotalBytes. isFinished checks the items one by
 * one, while isCompleted only reports the flag set by setCompleted. Both classes parcel their
 * fields in a fixed order that their Parcel constructors read back, and TransferItem also serves
 * as a TransferRequest keyed by its url.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.rong.imlib.http.task.TransferRequest;

public class TransferTask implements Parcelable {
    private String taskId;
    private String localPath;
    private String remotePath;
    private String errorMessage;
    private long totalBytes;

    public void addFilePath(String filePath) {
        filePaths.add(filePath);
    }

    /**
     * Adds up each item's getOffset, which is its completedBytes; items with 300 and 200 bytes
     * done give 500.
     */
    public long getCompletedBytes() {
        long completed = 0;
        for (TransferItem item : items)
            completed += item.getOffset();

        return completed;
    }

    /**
     * Multiplying by 100 before the long division keeps precision: 500 of 2000 bytes gives 25,
     * truncated toward zero. totalBytes must be nonzero, because long division by zero throws
     * ArithmeticException.
     */
    public int getProgress() {
        return (int) (100 * getCompletedBytes() / totalBytes);
    }

    public int describeContents() {
        return 0;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public String getRemotePath() {
        return this.remotePath;
    }

    public long getTotalBytes() {
        return this.totalBytes;
    }

    /**
     * Returns the live list, so changes a caller makes show up in the task and in
     * getCompletedBytes.
     */
    public List<TransferItem> getItems() {
        return this.items;
    }

    public List<String> getFilePaths() {
        return this.filePaths;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    /**
     * Returns false at the first item that is not complete and true once the iterator runs out, so
     * a task with no items counts as finished.
     */
    public boolean isFinished() {
        Iterator localIterator = this.items.iterator();
        do {
            if (!localIterator.hasNext())
                return true;
        }
        while (((TransferItem)localIterator.next()).isComplete());

        return false;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Both lists start empty so that addItem and addFilePath work on a task made with the
     * no-argument constructor; the Parcel constructor replaces them with new lists.
     */
    private boolean completed;
    private List<TransferItem> items = new ArrayList<>();
    private List<String> filePaths = new ArrayList<>();

    public void addItem(TransferItem item) {
        items.add(item);
    }

    public TransferTask() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.localPath);
        dest.writeString(this.remotePath);
        dest.writeString(this.errorMessage);
        dest.writeLong(this.totalBytes);
        dest.writeByte(this.completed ? (byte) 1 : (byte) 0);
        // Items are written with each TransferItem's own writeToParcel and must be read back with
        // TransferItem.CREATOR, as the Parcel constructor does.
        dest.writeTypedList(this.items);
        dest.writeStringList(this.filePaths);
    }

    protected TransferTask(Parcel in) {
        this.taskId = in.readString();
        this.localPath = in.readString();
        this.remotePath = in.readString();
        this.errorMessage = in.readString();
        this.totalBytes = in.readLong();
        this.completed = in.readByte() != 0;
        this.items = in.createTypedArrayList(TransferItem.CREATOR);
        this.filePaths = in.createStringArrayList();
    }

    public static final Parcelable.Creator<TransferTask> CREATOR = new Parcelable.Creator<TransferTask>() {
        public TransferTask createFromParcel(Parcel source) {
            return new TransferTask(source);
        }

        public TransferTask[] newArray(int size) {
            return new TransferTask[size];
        }
    };

    /**
     * Describes one piece of a transfer: its file path, url, size, progress and chunk details. As
     * a TransferRequest it reports url as both key and url, size as total size and completedBytes
     * as offset.
     */
    public static class TransferItem implements Parcelable, TransferRequest {
        private long timestamp;
        private String mimeType;
        private String md5;
        private long startOffset;
        private int fileIndex;
        private int chunkCount;
        private String path;
        private String url;
        private long size;

        /**
         * Bytes finished so far; this value drives getOffset, getRemainingBytes and isComplete.
         */
        private long completedBytes;

        @Override
        public String getKey() {
            return url;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public long getTotalSize() {
            return size;
        }

        @Override
        public long getOffset() {
            return completedBytes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getFilePath() {
            return getPath();
        }

        /**
         * Size minus completed bytes, for example 1000 - 400 = 600.
         */
        public long getRemainingBytes() {
            return this.size - this.completedBytes;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getMd5() {
            return this.md5;
        }

        public long getStartOffset() {
            return this.startOffset;
        }

        public int getFileIndex() {
            return this.fileIndex;
        }

        public int getChunkCount() {
            return this.chunkCount;
        }

        public String getPath() {
            return this.path;
        }

        public long getSize() {
            return size;
        }

        /**
         * Uses >= so that an item of size 0 counts as complete at once, as does one whose
         * completed bytes pass its size.
         */
        public boolean isComplete() {
            return this.completedBytes >= this.size;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setCompletedBytes(long completedBytes) {
            this.completedBytes = completedBytes;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setStartOffset(long startOffset) {
            this.startOffset = startOffset;
        }

        public void setFileIndex(int fileIndex) {
            this.fileIndex = fileIndex;
        }

        public void setChunkCount(int chunkCount) {
            this.chunkCount = chunkCount;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * url and mimeType are not written, so an item rebuilt from a parcel has both null, and
         * its getKey and getUrl return null.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.fileIndex);
            dest.writeInt(this.chunkCount);
            dest.writeLong(this.startOffset);
            dest.writeLong(this.completedBytes);
            dest.writeLong(this.size);
            dest.writeLong(this.timestamp);
            dest.writeString(this.path);
            dest.writeString(this.md5);
        }

        public TransferItem() {
        }

        /**
         * Reads the fields in the same order as writeToParcel: two ints, four longs, then path and
         * md5.
         */
        protected TransferItem(Parcel in) {
            this.fileIndex = in.readInt();
            this.chunkCount = in.readInt();
            this.startOffset = in.readLong();
            this.completedBytes = in.readLong();
            this.size = in.readLong();
            this.timestamp = in.readLong();
            this.path = in.readString();
            this.md5 = in.readString();
        }

        public static final Parcelable.Creator<TransferItem> CREATOR = new Parcelable.Creator<TransferItem>() {
            public TransferItem createFromParcel(Parcel source) {
                return new TransferItem(source);
            }

            public TransferItem[] newArray(int size) {
                return new TransferItem[size];
            }
        };
    }
}
