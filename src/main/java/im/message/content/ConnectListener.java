package im.message.content;

import android.net.Uri;

/** A message content whose local file can be replaced, e.g. by its compressed copy. */
public interface ConnectListener {

    void setUri(Uri uri);

    void setSize(long size);
}
