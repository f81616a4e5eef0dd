/*
 * Noise suppression levels from low to very high, coded 0 to 3.
 */
package rtc.model;

public enum NoiseSuppressionLevel {

    /**
     * 低
     */
    NS_LOW(0),

    /**
     * 中
     */
    NS_MODERATE(1),

    /**
     * 高
     */
    NS_HIGH(2),

    /**
     * 极高
     */
    NS_VERYHIGH(3),
    ;
    private int value;

    NoiseSuppressionLevel(int value) {
        this.value = value;
    }

    /**
     * Codes 0, 2 and 3 map directly; 1 and any unlisted value, such as 9 or -1, fall through to
     * NS_MODERATE, so unknown input never yields null.
     */
    public static NoiseSuppressionLevel fromValue(int value) {
        switch (value) {
            case 3:
                return NS_VERYHIGH;
            case 2:
                return NS_HIGH;
            case 0:
                return NS_LOW;
            case 1:
            default:
                return NS_MODERATE;
        }
    }

    public int getValue() {
        return value;
    }
}
