/*
 * Gives every room element a common reset hook, which does nothing by default.
 */
package app.room.element;

public abstract class BaseElement {

    public void reset() {
    }
}
