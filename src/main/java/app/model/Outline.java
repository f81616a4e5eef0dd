/*
 * Picker entry made of a title and a list of named nodes, each with its own list of string values.
 * Neither class sets its fields, so a default-built instance holds null and its picker text is
 * null.
 */
package app.model;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class Outline implements IPickerViewData {

    private String title;
    private List<OutlineNode> children;

    /**
     * The picker's wheel text for an outline is its title.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }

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
