/*
 * Binds the GdNhxq detail layout to SafetyDetailBaseBinding. mapBindings fills 25 slots, and the
 * constructor forwards every slot, root included, to the superclass, so this class keeps no view
 * field of its own. Most sections are a LinearLayout, a WordWrapView and a TextView; one section
 * has no WordWrapView, and a final TextView stands alone. No data is bound, and the dirty flag
 * only marks whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.WordWrapView;

public class GdNhxqBinding extends SafetyDetailBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids 1 to 21 come in seven triples of a section LinearLayout (_ll), a WordWrapView (_wwp)
        // and a TextView (_et_xqms), so each triple takes slots n, n+1 and n+2 with n = 1, 4, 7,
        // and so on up to 19.
        sViewsWithIds.put(R.id.gd_nhxq_cyfz_ll, 1);
        sViewsWithIds.put(R.id.gd_nhxq_cyfz_wwp, 2);
        sViewsWithIds.put(R.id.gd_nhxq_cyfz_et_xqms, 3);
        sViewsWithIds.put(R.id.gd_nhxq_jycy_ll, 4);
        sViewsWithIds.put(R.id.gd_nhxq_jycy_wwp, 5);
        sViewsWithIds.put(R.id.gd_nhxq_jycy_et_xqms, 6);
        sViewsWithIds.put(R.id.gd_nhxq_zhbz_ll, 7);
        sViewsWithIds.put(R.id.gd_nhxq_zhbz_wwp, 8);
        sViewsWithIds.put(R.id.gd_nhxq_zhbz_et_xqms, 9);
        sViewsWithIds.put(R.id.gd_nhxq_jkbf_ll, 10);
        sViewsWithIds.put(R.id.gd_nhxq_jkbf_wwp, 11);
        sViewsWithIds.put(R.id.gd_nhxq_jkbf_et_xqms, 12);
        sViewsWithIds.put(R.id.gd_nhxq_jybf_ll, 13);
        sViewsWithIds.put(R.id.gd_nhxq_jybf_wwp, 14);
        sViewsWithIds.put(R.id.gd_nhxq_jybf_et_xqms, 15);
        sViewsWithIds.put(R.id.gd_nhxq_stjs_ll, 16);
        sViewsWithIds.put(R.id.gd_nhxq_stjs_wwp, 17);
        sViewsWithIds.put(R.id.gd_nhxq_stjs_et_xqms, 18);
        sViewsWithIds.put(R.id.gd_nhxq_scshtj_ll, 19);
        sViewsWithIds.put(R.id.gd_nhxq_scshtj_wwp, 20);
        sViewsWithIds.put(R.id.gd_nhxq_scshtj_et_xqms, 21);
        // The qt section breaks the pattern: slots 22 and 23 have no WordWrapView between them.
        sViewsWithIds.put(R.id.gd_nhxq_qt_ll, 22);
        sViewsWithIds.put(R.id.gd_nhxq_qt_et_xqms, 23);
        // 24 is the last id, which is why mapBindings below asks for 25 slots.
        sViewsWithIds.put(R.id.gd_nhxq_tv_edit, 24);
    }



    /**
     * All bits are set at start, so a pending rebind is reported before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public GdNhxqBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private GdNhxqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SafetyDetailBaseBinding's parameter order. Each section is passed as
        // its TextView, LinearLayout and WordWrapView (slots 3, 1, 2 for the first), and slot 0,
        // the root LinearLayout, sits in the middle of the list. Each of the 25 slots is passed
        // once, and a cast that does not match the inflated view throws when the binding is built.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (WordWrapView) bindings[2]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[10]
            , (WordWrapView) bindings[11]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[13]
            , (WordWrapView) bindings[14]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (WordWrapView) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[19]
            , (WordWrapView) bindings[20]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[16]
            , (WordWrapView) bindings[17]
            , (TextView) bindings[24]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (WordWrapView) bindings[8]
            );
        // this.root is an inherited field, not the constructor parameter; its tag is cleared
        // before setRootTag attaches this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the flags with 0x1, the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so the pass just clears the flag.
            mDirtyFlags = 0L;
        }
    }
}
