/*
 * Server record with a fixed id, label, kind and host plus a member list, passed between Android
 * components as a Parcelable. The parcel constructor reads fields in the same order writeToParcel
 * writes them: id, label, kind, host, then the member list. Changing one side therefore requires
 * the same change on the other.
 */
package app.rtc.outstream;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.rtc.session.SessionCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class StreamServer implements SessionCallback, Parcelable {
    private final String id;
    private final String label;
    private final String kind;
    private final String host;
    private CopyOnWriteArrayList<String> members;

    public String getUrl() {
        if(!TextUtils.isEmpty(host) && !host.startsWith("http")) {
            return "http://" + host;
        }
        return host;
    }

    protected StreamServer(Parcel in) {
        id = in.readString();
        label = in.readString();
        kind = in.readString();
        host = in.readString();
        members = new CopyOnWriteArrayList<>();
        in.readStringList(members);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(kind);
        dest.writeString(host);
        dest.writeStringList(members);
    }

    public StreamServer(String id, String label, String kind, String host) {
        this.id = id;
        this.label = label;
        this.kind = kind;
        this.host = host;
        this.members = new CopyOnWriteArrayList<>();
    }

    public static final Creator<StreamServer> CREATOR = new Creator<StreamServer>() {
        @Override
        public StreamServer createFromParcel(Parcel in) {
            return new StreamServer(in);
        }

        @Override
        public StreamServer[] newArray(int size) {
            return new StreamServer[size];
        }
    };
}
