package im.message.content;

import android.net.Uri;

/** A message content that carries a local file: its Uri, which is what gets uploaded. */
public interface FileMessageContent {

    Uri getUri();
}
