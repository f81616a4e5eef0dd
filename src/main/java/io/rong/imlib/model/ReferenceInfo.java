package io.rong.imlib.model;

import android.net.Uri;

/** What a message quotes: the quoted sender, their name, and the quoted text or media Uri. */
public class ReferenceInfo {

    private final String senderId;
    private final String senderName;
    private final Uri uri;
    private final String content;

    public ReferenceInfo(String senderId, String senderName, Uri uri, String content) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.uri = uri;
        this.content = content;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public Uri getUri() {
        return uri;
    }

    public String getContent() {
        return content;
    }
}
