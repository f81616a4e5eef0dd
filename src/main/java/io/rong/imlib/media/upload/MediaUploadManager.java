package io.rong.imlib.media.upload;

import io.rong.imlib.media.MessageData;

/** The service's media uploads by message UId. It holds none, so a request answers "not found" (-3). */
public class MediaUploadManager {

    private static final MediaUploadManager INSTANCE = new MediaUploadManager();

    public static MediaUploadManager getInstance() {
        return INSTANCE;
    }

    public void requestById(String uid, MessageData data) {
        data.onError(-3);
    }
}
