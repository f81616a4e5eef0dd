/*
 * Describes a transfer: source URL, target file, starting offset, expected size and the key that
 * names the task.
 */
package io.rong.imlib.http.task;

public interface TransferRequest {

    String getUrl();

    long getTotalSize();

    String getFilePath();

    long getOffset();

    String getKey();
}
