package app.listener;

/**
 * Handler whose completion carries no typed result.
 */
public abstract class TaskListener implements PacketHandler {

    /**
     * This class stays abstract over deliver from PacketHandler, so subclasses implement both.
     */
    public abstract void execute();
}
