/*
 * Groups a list of CareerEntry sections under an id, title, subtitle, summary and footer that are
 * fixed at construction. After that, only the section list can grow.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class Chapter {

    private String id;
    private String title;
    private String subtitle;
    private String summary;
    private String footer;
    List<CareerEntry> sections;

    public Chapter(String id, String title, String subtitle, String summary, String footer) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.footer = footer;
        // Starts empty, so getSectionCount is 0 and getSection throws IndexOutOfBoundsException
        // until addSection has been called.
        this.sections = new ArrayList<>();
    }

    /**
     * Appends at the end. Duplicates and null are kept, since ArrayList accepts both.
     */
    public void addSection(CareerEntry careerEntry) {
        sections.add(careerEntry);
    }

    public CareerEntry getSection(int position) {
        return sections.get(position);
    }

    public int getSectionCount() {
        return sections.size();
    }

    public String getFooter() {
        return footer;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getId() {
        return id;
    }
}
