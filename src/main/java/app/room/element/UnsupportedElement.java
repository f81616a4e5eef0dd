/*
 * Defines an element whose reset throws instead of clearing any state.
 */
package app.room.element;

public class UnsupportedElement extends BaseElement {

    @Override
    public void reset() {
        // 始终抛出 NullPointerException
        throw null;
    }
}
