package app.model;

/**
 * One quarter row under a year Chapter of the income list: its id, its label (such as "第一季度")
 * and the four income values (wage, business, transfer, property) as the server sent them.
 */
public class CareerEntry {

    private String id;
    private String title;
    private String incomeGz;
    private String incomeJy;
    private String incomeZy;
    private String incomeCc;

    public CareerEntry(String id, String title, String incomeGz, String incomeJy, String incomeZy, String incomeCc) {
        this.id = id;
        this.title = title;
        this.incomeGz = incomeGz;
        this.incomeJy = incomeJy;
        this.incomeZy = incomeZy;
        this.incomeCc = incomeCc;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIncomeGz() {
        return incomeGz;
    }

    public String getIncomeJy() {
        return incomeJy;
    }

    public String getIncomeZy() {
        return incomeZy;
    }

    public String getIncomeCc() {
        return incomeCc;
    }
}
