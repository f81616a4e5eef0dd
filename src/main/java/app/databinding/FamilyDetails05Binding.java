/*
 * Maps the inflated family_details05 view tree into 44 slots and hands their contents to the
 * MultiWordFormBaseBinding constructor in that class's parameter order. The body LinearLayout at
 * slot 1 is kept here as its own field. The family_details_top include becomes a nested binding in
 * slot 2, and every invalidate, pending check and binding pass is forwarded to it. One long of
 * dirty flags, guarded by this binding's lock, records whether a pass is pending, and the
 * constructor finishes by calling invalidateAll to schedule the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Binding for family_details05: the step header include and eight collapsible groups (header row
 * with arrow, content with options and input). No values are bound.
 */
public class FamilyDetails05Binding extends MultiWordFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 44 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // The include sits inside the view at index 1; its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[] {"family_details_top"}, new int[] {2}, new int[] {R.layout.family_details_top});
        // Each section takes five consecutive slots: header row, arrow image, content row, option
        // view, then input. The qt section has no option view, so it takes only four slots (23 to
        // 26), and every later section starts one slot earlier than a five-per-section count would
        // give.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fd05_cyfz_ll, 3);
        sViewsWithIds.put(R.id.fd05_cyfz_img, 4);
        sViewsWithIds.put(R.id.fd05_cyfz_ll_content, 5);
        sViewsWithIds.put(R.id.fd05_cyfz_wordWrapView, 6);
        sViewsWithIds.put(R.id.fd05_cyfz_et, 7);
        sViewsWithIds.put(R.id.fd05_jkbf_ll, 8);
        sViewsWithIds.put(R.id.fd05_jkbf_img, 9);
        sViewsWithIds.put(R.id.fd05_jkbf_ll_content, 10);
        sViewsWithIds.put(R.id.fd05_jkbf_wordWrapView, 11);
        sViewsWithIds.put(R.id.fd05_jkbf_et, 12);
        sViewsWithIds.put(R.id.fd05_jybf_ll, 13);
        sViewsWithIds.put(R.id.fd05_jybf_img, 14);
        sViewsWithIds.put(R.id.fd05_jybf_ll_content, 15);
        sViewsWithIds.put(R.id.fd05_jybf_wordWrapView, 16);
        sViewsWithIds.put(R.id.fd05_jybf_et, 17);
        sViewsWithIds.put(R.id.fd05_jycy_ll, 18);
        sViewsWithIds.put(R.id.fd05_jycy_img, 19);
        sViewsWithIds.put(R.id.fd05_jycy_ll_content, 20);
        sViewsWithIds.put(R.id.fd05_jycy_wordWrapView, 21);
        sViewsWithIds.put(R.id.fd05_jycy_et, 22);
        sViewsWithIds.put(R.id.fd05_qt_ll, 23);
        sViewsWithIds.put(R.id.fd05_qt_img, 24);
        sViewsWithIds.put(R.id.fd05_qt_ll_content, 25);
        sViewsWithIds.put(R.id.fd05_qt_et, 26);
        sViewsWithIds.put(R.id.fd05_scshtj_ll, 27);
        sViewsWithIds.put(R.id.fd05_scshtj_img, 28);
        sViewsWithIds.put(R.id.fd05_scshtj_ll_content, 29);
        sViewsWithIds.put(R.id.fd05_scshtj_wordWrapView, 30);
        sViewsWithIds.put(R.id.fd05_scshtj_et, 31);
        sViewsWithIds.put(R.id.fd05_stjs_ll, 32);
        sViewsWithIds.put(R.id.fd05_stjs_img, 33);
        sViewsWithIds.put(R.id.fd05_stjs_ll_content, 34);
        sViewsWithIds.put(R.id.fd05_stjs_wordWrapView, 35);
        sViewsWithIds.put(R.id.fd05_stjs_et, 36);
        sViewsWithIds.put(R.id.fd05_zhbz_ll, 37);
        sViewsWithIds.put(R.id.fd05_zhbz_img, 38);
        sViewsWithIds.put(R.id.fd05_zhbz_ll_content, 39);
        sViewsWithIds.put(R.id.fd05_zhbz_wordWrapView, 40);
        sViewsWithIds.put(R.id.fd05_zhbz_et, 41);
        // The step and finish text views take the last two slots, 42 and 43, which is why the
        // array holds 44 entries.
        sViewsWithIds.put(R.id.family_details_05_step, 42);
        sViewsWithIds.put(R.id.family_details_05_finish, 43);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FamilyDetails05Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FamilyDetails05Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves dirty bit 0 for the include. Arguments follow the
        // superclass parameter order, not slot order: finish (43) and step (42) come first, then
        // for each section the input, arrow, header row, content row and option view, with no
        // option view for qt. A view of another class in a slot throws ClassCastException here.
        super(bindingComponent, root, 1
            , (TextView) bindings[43]
            , (TextView) bindings[42]
            , (RelativeLayout) bindings[0]
            , (FamilyDetailsTopBinding) bindings[2]
            , (EditText) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (WordWrapView) bindings[6]
            , (EditText) bindings[12]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (WordWrapView) bindings[11]
            , (EditText) bindings[17]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (WordWrapView) bindings[16]
            , (EditText) bindings[22]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (WordWrapView) bindings[21]
            , (EditText) bindings[26]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[25]
            , (EditText) bindings[31]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[29]
            , (WordWrapView) bindings[30]
            , (EditText) bindings[36]
            , (ImageView) bindings[33]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[34]
            , (WordWrapView) bindings[35]
            , (EditText) bindings[41]
            , (ImageView) bindings[38]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[39]
            , (WordWrapView) bindings[40]
            );
        // Clears the tag that mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        // The body row that hosts the include is not passed to the superclass, so this class holds
        // it.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after releasing this binding's lock, so pending work in the header include
        // counts as pending here.
        if (topInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, the rebind-all bit; bit 0 stays reserved for the include.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so the single requestRebind below refreshes both.
        topInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the pass, so a flag set during it stays for
            // the next pass. No values are bound here, so the include's pass is the only work.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(topInclude);
    }
}
