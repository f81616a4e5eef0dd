/*
 * Holds a quoted message's sender id, sender name, URI string and text as public fields. It can be
 * built empty, copied from a ReferenceInfo, or built from sender data and a Uri.
 */
package io.rong.imkit.userinfo.model;

import android.net.Uri;

import io.rong.imlib.model.ReferenceInfo;

public class ReferenceContent {
    public String senderId;
    public String senderName;
    public String uri;
    public String content;

    public ReferenceContent() {}

    public ReferenceContent(ReferenceInfo info) {
        senderId = info.getSenderId();
        senderName = info.getSenderName();
        // A null URI leaves uri null instead of calling toString on it.
        if (info.getUri() != null) {
            uri = info.getUri().toString();
        }
        content = info.getContent();
    }

    public ReferenceContent(String senderId, String senderName, Uri uri) {
        this.senderId = senderId;
        this.senderName = senderName;
        if (uri != null) {
            this.uri = uri.toString();
        }
    }
}
