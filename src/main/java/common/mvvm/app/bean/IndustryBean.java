package common.mvvm.app.bean;

/**
 * One household industry record as the industry query returns it. cyType "1" to "4" names the
 * industry (planting, breeding, fishery, forestry) and cyTypeC its label; scale and expectIncome
 * stay the strings the server sent.
 */
public class IndustryBean {

    private String id;
    private String cyName;
    private String cyType;
    private String cyTypeC;
    private String scale;
    private String expectIncome;

    public void setId(String id) {
        this.id = id;
    }

    public String getCyName() {
        return cyName;
    }

    public void setCyName(String cyName) {
        this.cyName = cyName;
    }

    public String getCyType() {
        return cyType;
    }

    public void setCyType(String cyType) {
        this.cyType = cyType;
    }

    public void setCyTypeC(String cyTypeC) {
        this.cyTypeC = cyTypeC;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getExpectIncome() {
        return expectIncome;
    }

    public void setExpectIncome(String expectIncome) {
        this.expectIncome = expectIncome;
    }
}
