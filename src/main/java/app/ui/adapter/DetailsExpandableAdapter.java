package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import app.model.CareerEntry;
import app.model.Chapter;
import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.CustomExpandListview;

/**
 * 收支信息: one group per year Chapter (id = year, title / subtitle / summary / footer = wage,
 * business, transfer and property income) with its quarter CareerEntry rows as children. The
 * list is held by reference, so callers change it in place and call notifyDataSetChanged.
 */
public class DetailsExpandableAdapter extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter {

    private Context context;
    private List<Chapter> chapters;
    private CustomExpandListview listView;

    public DetailsExpandableAdapter(Context context, List<Chapter> chapters, CustomExpandListview listView) {
        this.context = context;
        this.chapters = chapters;
        this.listView = listView;
    }

    @Override
    public int getGroupCount() {
        return chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chapters.get(groupPosition).getSectionCount();
    }

    @Override
    public Chapter getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public CareerEntry getChild(int groupPosition, int childPosition) {
        return chapters.get(groupPosition).getSection(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sz_children_item, parent, false);
        }
        Chapter chapter = getGroup(groupPosition);
        fillRow(convertView, chapter.getId(), chapter.getTitle(), chapter.getSubtitle(), chapter.getSummary(), chapter.getFooter());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sz_children_item, parent, false);
        }
        CareerEntry entry = getChild(groupPosition, childPosition);
        fillRow(convertView, entry.getTitle(), entry.getIncomeGz(), entry.getIncomeJy(), entry.getIncomeZy(), entry.getIncomeCc());
        return convertView;
    }

    /**
     * Fills one sz_children_item row: the label, then the four incomes. The row's expense column
     * has no value here and is hidden.
     */
    private void fillRow(View row, String label, String gz, String jy, String zy, String cc) {
        ((TextView) row.findViewById(R.id.sz_children_item_tv_quarter)).setText(label);
        ((TextView) row.findViewById(R.id.sz_children_item_tv_gzxsr)).setText(gz);
        ((TextView) row.findViewById(R.id.sz_children_item_tv_jyxsr)).setText(jy);
        ((TextView) row.findViewById(R.id.sz_children_item_tv_zyxsr)).setText(zy);
        ((TextView) row.findViewById(R.id.sz_children_item_tv_ccxsr)).setText(cc);
        row.findViewById(R.id.sz_children_item_tv_scjyxzc).setVisibility(View.GONE);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 0 hides the pinned header, 1 pins it at the top, 2 lets the next group push it up.
     */
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // An empty list reports group -1.
        if (groupPosition < 0 || groupPosition >= chapters.size()) {
            return 0;
        }
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return 2;
        }
        if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        }
        return 1;
    }

    /**
     * The pinned header shows the year row of the group at the top.
     */
    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        Chapter chapter = getGroup(groupPosition);
        fillRow(header, chapter.getId(), chapter.getTitle(), chapter.getSubtitle(), chapter.getSummary(), chapter.getFooter());
        header.setAlpha(alpha / 255f);
    }
}
