package im.message.content;

/** A short video sent as a message; unless it is sent as the original, it is compressed first. */
public class VideoMessage extends MediaMessageContent {

    private boolean original;

    public boolean isOriginal() {
        return original;
    }
}
