package im.message.content;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

/**
 * Content of a message that carries a file: the local file to upload (getLocalPath, also named
 * getUri), its size, and the URL the file is served at once uploaded.
 */
public abstract class MediaMessageContent extends MessageContent implements FileMessageContent, ConnectListener {

    private Uri localPath;
    private Uri mediaUrl;
    private long size;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    @Override
    public Uri getUri() {
        return localPath;
    }

    @Override
    public void setUri(Uri uri) {
        localPath = uri;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public long getSize() {
        return size;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    /** What goes on the wire: the served URL and the size (the local path stays on this device). */
    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("remoteUrl", mediaUrl == null ? "" : mediaUrl.toString());
        json.put("size", size);
        json.putOpt("extra", getExtra());
        return json;
    }

    @Override
    public byte[] encode() {
        try {
            return toJson().toString().getBytes("UTF-8");
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(localPath, 0);
        dest.writeParcelable(mediaUrl, 0);
        dest.writeLong(size);
        dest.writeString(getExtra());
    }
}
