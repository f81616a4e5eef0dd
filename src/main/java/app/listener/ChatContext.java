/*
 * Empty abstract type; HeartbeatScheduler only checks whether one is set.
 */
package app.listener;

public abstract class ChatContext {
}
