/*
 * Empty abstract class with no members, so it defines no behavior.
 */
package app.listener;

public abstract class BaseListener {
}
