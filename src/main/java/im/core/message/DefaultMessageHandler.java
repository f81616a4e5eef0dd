package im.core.message;

/** The handler of content types that need no extra work: their content is kept as encoded. */
public class DefaultMessageHandler extends BaseMessageHandler {
}
