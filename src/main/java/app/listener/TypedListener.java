package app.listener;

/**
 * Handler whose completion carries a typed result.
 *
 * @param <T> type of the result passed to {@link #process}
 */
public abstract class TypedListener<T> implements PacketHandler {

    /**
     * Subclasses must also implement deliver, which is inherited unimplemented from PacketHandler.
     */
    public abstract void process(T reason);
}
