/*
 * Enumerates two data categories, each with a fixed integer code, outer 0 and inner 1.
 */
package app.data;

public enum DataType {

    /* Outer Data */
    OUTER_DATA(0),

    /* Inner Data */
    INNER_DATA(1);

    private int value;

    private DataType(int value) {
        this.value = value;
    }
    public int getValue() {
        return this.value;
    }
}
