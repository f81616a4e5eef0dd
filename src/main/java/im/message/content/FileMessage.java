package im.message.content;

/** A file sent as a message. */
public class FileMessage extends MediaMessageContent {
}
