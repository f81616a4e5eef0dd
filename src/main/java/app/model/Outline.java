package app.model;

import java.util.List;

import common.data.item.TextItem;

public class Outline implements TextItem {

    private String title;
    private List<OutlineNode> children;

    /**
     * The TextItem text for an outline is its title.
     */
    @Override
    public String getText() {
        return title;
    }

    /**
     * Returns the stored list itself. It is not copied.
     */
    public List<OutlineNode> getChildren() {
        return children;
    }

    public static class OutlineNode {
        private String name;
        private List<String> values;

        public List<String> getValues() {
            return values;
        }

        public String getName() {
            return name;
        }
    }
}
