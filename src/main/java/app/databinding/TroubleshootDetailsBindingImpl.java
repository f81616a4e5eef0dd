/*
 * Binds a details screen whose RelativeLayout root holds, at slot 1, a LinearLayout containing
 * three included layouts in slots 2 to 4, next to 19 id-mapped views in slots 5 to 23. The private
 * constructor passes the includes and views to the superclass and later reaches the includes
 * through the fields gridInclude, toolbarInclude and footerInclude. invalidateAll() marks this
 * binding and each include dirty, then schedules a pass. executeBindings() clears this object's
 * flags and runs the three includes in a fixed order. hasPendingBindings() asks the includes only
 * once its own flags are zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import xa.telecom.revitalizationt.R;

public class TroubleshootDetailsBindingImpl extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Every access after construction holds this object's monitor.
     */
    private long mDirtyFlags;
    /**
     * Slot 1, the parent of the three includes. It is kept here and not passed to the superclass.
     */
    private final LinearLayout mContentLayout;

    static {
        // 24 must equal the count passed to mapBindings() in the public constructor. Every slot index read
        // below must stay under it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        // The tags troubleshoot_details_fxpc, add_troubleshoot_fzxx and add_troubleshoot_pcrz fill
        // slots 2, 3 and 4 in that order. The name, slot and layout arrays are parallel and must
        // stay aligned entry by entry.
        INCLUDES.setIncludes(1, new String[]{"troubleshoot_details_fxpc", "add_troubleshoot_fzxx", "add_troubleshoot_pcrz"},
                new int[]{2, 3, 4}, new int[]{R.layout.troubleshoot_details_fxpc, R.layout.add_troubleshoot_fzxx,
                R.layout.add_troubleshoot_pcrz});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids start at 5 because slots 0 to 4 hold the root, the include parent and the three
        // include bindings.
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_img_back, 5);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_title, 6);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_ll_hudetails, 7);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_name, 8);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_cardnum, 9);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_type, 10);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_progress, 11);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_progress, 12);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_sfxcfx, 13);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_xcsj, 14);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_jtldlrs, 15);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_hdbrs, 16);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_zxsrs, 17);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_ywjyrs, 18);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_cjrs, 19);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_wgrs, 20);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_fxpc, 21);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_fzxx, 22);
        VIEWS_WITH_IDS.put(R.id.add_troubleshoot_tv_pcrz, 23);
    }

    public TroubleshootDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 is the five fixed slots plus the 19 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS));
    }

    private TroubleshootDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 after root matches the three includes. Slot 2 is cast to GridSectionBinding, slot
        // 3 to AddTroubleshootFzxxBinding and slot 4 to PcrzBaseBinding. Each cast must match the
        // binding class produced for that included layout, or this constructor throws
        // ClassCastException.
        super(bindingComponent, root, 3
                , (AddTroubleshootFzxxBinding) bindings[3]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[7]
                , (PcrzBaseBinding) bindings[4]
                , (ProgressBar) bindings[11]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[20]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (GridSectionBinding) bindings[2]
        );
        // With all bits set, hasPendingBindings() reports pending work until invalidateAll() replaces the value.
        mDirtyFlags = -1;
        // Clears the tags on the root and the include parent before setRootTag stores this binding
        // on root.
        rootLayout.setTag(null);
        mContentLayout = (LinearLayout) bindings[1];
        mContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings after this object's flags are cleared and outside
        // the lock. This binding writes no view values itself.
        executeBindingsOn(gridInclude);
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this object's flags and is released before the included bindings'
        // hasPendingBindings() run. The || chain stops at the first include that returns true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return gridInclude.hasPendingBindings()
                || toolbarInclude.hasPendingBindings()
                || footerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is 1 << 3, one bit above the three includes. The include resets run before requestRebind(),
            // so each include has its own flag set by then.
            mDirtyFlags = 0x8L;
        }
        gridInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        footerInclude.invalidateAll();
        // One requestRebind() covers this object and all three includes, since their flags are set
        // just above.
        requestRebind();
    }
}
