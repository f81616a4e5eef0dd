/*
 * Noise suppression modes coded 0 to 3 and read back through getValue.
 */
package rtc.model;

public enum NoiseSuppressionMode {

    NS_MODE0(0),

    NS_MODE1(1),

    NS_MODE2(2),

    NS_MODE3(3),

    ;

    private int value;

    NoiseSuppressionMode(int value) {
        this.value = value;
    }

    /**
     * Unlisted codes, such as 4 or -1, return NS_MODE0, the same result as code 0.
     */
    public static NoiseSuppressionMode fromValue(int value) {
        switch (value) {
            case 0:
                return NS_MODE0;
            case 1:
                return NS_MODE1;
            case 2:
                return NS_MODE2;
            case 3:
                return NS_MODE3;
            default:
                return NS_MODE0;
        }
    }

    public int getValue() {
        return value;
    }
}
