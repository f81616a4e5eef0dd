package io.rong.imlib.media.download;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message2;

/**
 * The service's media downloads by transaction or message UId. The service starts none of its own (its downloads
 * run in the engine), so it holds none: every query answers "no such task".
 */
public class DownloadTaskManager {

    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public List<Message2> getDownloadInfo(String transactionId) {
        return new ArrayList<>();
    }

    public boolean isBlocked(String userId) {
        return false;
    }

    public boolean hasMediaTask(String transactionId) {
        return false;
    }

    public boolean isMediaDownloading(String transactionId) {
        return false;
    }

    public boolean isMessageReady(String uid) {
        return false;
    }

    public boolean cancel(String uid) {
        return false;
    }

    public void cancelAll() {
    }
}
