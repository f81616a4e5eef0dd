/*
 * Frame rates pairing a frames-per-second value with a float factor: 1.0 for 10 and 15 fps, 1.5
 * for 24 and 30.
 */
package rtc.model;

public enum FrameRate {
    Fps_10(10, 1.0f),
    Fps_15(15, 1.0f),
    Fps_24(24, 1.50f),
    Fps_30(30, 1.50f),
    ;

    private float factor;
    private int value;

    FrameRate(int value, float factor) {
        this.value = value;
        this.factor = factor;
    }

    public int getValue() {
        return value;
    }

    public float getFactor() {
        return factor;
    }

    /**
     * Returns the constant name, such as "Fps_24", not the numeric rate.
     */
    @Override
    public String toString() {
        return name();
    }
}
