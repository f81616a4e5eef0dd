/*
 * Holds a named category with its list of detail entries, plus a selected flag, which is the only
 * category state callers can change. Each Detail carries a key, label, summary, note and checked
 * flag, and all of them have setters.
 */
package app.model;

import java.util.List;

public class Category {

    /**
     * code, name, id and items have getters but no setter or constructor here, so a Category made
     * with new holds null in each.
     */
    private String code;
    private String name;
    private String id;
    private List<Detail> items;

    private boolean selected;

    /**
     * Returns the stored list itself, so changes made through it change this category.
     */
    public List<Detail> getItems() {
        return items;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class Detail {
        private String key;
        private String label;
        private String summary;
        private String note;
        private boolean checked;

        public String getSummary() {
            return summary;
        }

        public String getLabel() {
            return label;
        }

        public String getNote() {
            return note;
        }

        public String getKey() {
            return key;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
