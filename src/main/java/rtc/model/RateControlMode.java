/*
 * Rate control modes CQ, VBR and CBR, coded 0, 1 and 2.
 */
package rtc.model;

public enum RateControlMode {

    CQ(0),

    VBR(1),

    CBR(2),
    ;

    private int value;

    RateControlMode(int value) {
        this.value = value;
    }

    /**
     * Code 2 and any unlisted code, such as 5 or -1, both give CBR.
     */
    public static RateControlMode fromValue(int value) {
        switch (value) {
            case 0:
                return CQ;
            case 1:
                return VBR;
            case 2:
            default:
                return CBR;
        }
    }

    public int getValue() {
        return value;
    }
}
