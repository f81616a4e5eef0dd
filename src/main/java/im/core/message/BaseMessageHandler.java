package im.core.message;

/**
 * Turns a message type's content to and from its stored form; a content class names its handler in
 * its {@code @MessageHandler} annotation.
 */
public abstract class BaseMessageHandler {
}
