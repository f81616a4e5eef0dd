/*
 * Connects the nhxq_edit layout's views to the fields of WordWrapFormBaseBinding. mapBindings
 * walks the root and puts each view whose id is listed in sViewsWithIds into its slot of a
 * 41-entry array, and the private constructor casts those slots into the base constructor's
 * arguments. With no variables to bind, executeBindings has nothing to set and only clears the
 * dirty flag that invalidateAll and hasPendingBindings work with.
 */
package app.core.binding.databinding;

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

import app.databinding.WordWrapFormBaseBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * Binding for nhxq_edit: eight collapsible groups (header row with arrow, content with options and input). No values are bound.
 */
public class NhxqEditBinding extends WordWrapFormBaseBinding {

    /**
     * Null because the layout brings in no other layouts through the binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. Slot 0 is kept for view 0, so the 40 ids take slots 1 to 40
     * and mapBindings is asked for 41 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each group takes five consecutive slots in the order header row, arrow image, content,
        // option view, input. The qt group differs: its input is at slot 24 and a finish text view
        // is at slot 25.
        sViewsWithIds.put(R.id.fd05_cyfz_ll, 1);
        sViewsWithIds.put(R.id.fd05_cyfz_img, 2);
        sViewsWithIds.put(R.id.fd05_cyfz_ll_content, 3);
        sViewsWithIds.put(R.id.fd05_cyfz_wordWrapView, 4);
        sViewsWithIds.put(R.id.fd05_cyfz_et, 5);
        sViewsWithIds.put(R.id.fd05_jkbf_ll, 6);
        sViewsWithIds.put(R.id.fd05_jkbf_img, 7);
        sViewsWithIds.put(R.id.fd05_jkbf_ll_content, 8);
        sViewsWithIds.put(R.id.fd05_jkbf_wordWrapView, 9);
        sViewsWithIds.put(R.id.fd05_jkbf_et, 10);
        sViewsWithIds.put(R.id.fd05_jybf_ll, 11);
        sViewsWithIds.put(R.id.fd05_jybf_img, 12);
        sViewsWithIds.put(R.id.fd05_jybf_ll_content, 13);
        sViewsWithIds.put(R.id.fd05_jybf_wordWrapView, 14);
        sViewsWithIds.put(R.id.fd05_jybf_et, 15);
        sViewsWithIds.put(R.id.fd05_jycy_ll, 16);
        sViewsWithIds.put(R.id.fd05_jycy_img, 17);
        sViewsWithIds.put(R.id.fd05_jycy_ll_content, 18);
        sViewsWithIds.put(R.id.fd05_jycy_wordWrapView, 19);
        sViewsWithIds.put(R.id.fd05_jycy_et, 20);
        sViewsWithIds.put(R.id.fd05_qt_ll, 21);
        sViewsWithIds.put(R.id.fd05_qt_img, 22);
        sViewsWithIds.put(R.id.fd05_qt_ll_content, 23);
        sViewsWithIds.put(R.id.fd05_qt_et, 24);
        sViewsWithIds.put(R.id.fd05_qt_tv_finish, 25);
        sViewsWithIds.put(R.id.fd05_scshtj_ll, 26);
        sViewsWithIds.put(R.id.fd05_scshtj_img, 27);
        sViewsWithIds.put(R.id.fd05_scshtj_ll_content, 28);
        sViewsWithIds.put(R.id.fd05_scshtj_wordWrapView, 29);
        sViewsWithIds.put(R.id.fd05_scshtj_et, 30);
        sViewsWithIds.put(R.id.fd05_stjs_ll, 31);
        sViewsWithIds.put(R.id.fd05_stjs_img, 32);
        sViewsWithIds.put(R.id.fd05_stjs_ll_content, 33);
        sViewsWithIds.put(R.id.fd05_stjs_wordWrapView, 34);
        sViewsWithIds.put(R.id.fd05_stjs_et, 35);
        sViewsWithIds.put(R.id.fd05_zhbz_ll, 36);
        sViewsWithIds.put(R.id.fd05_zhbz_img, 37);
        sViewsWithIds.put(R.id.fd05_zhbz_ll_content, 38);
        sViewsWithIds.put(R.id.fd05_zhbz_wordWrapView, 39);
        sViewsWithIds.put(R.id.fd05_zhbz_et, 40);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 1. Either
     * way a rebind stays pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public NhxqEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private NhxqEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go group by group as input, arrow image, header row, content, option view,
        // with the qt group's finish TextView in the option view's place. The order must match the
        // base constructor's parameters, and each cast must match the view's class in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (WordWrapView) bindings[4]
            , (EditText) bindings[10]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (WordWrapView) bindings[9]
            , (EditText) bindings[15]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (WordWrapView) bindings[14]
            , (EditText) bindings[20]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (WordWrapView) bindings[19]
            , (EditText) bindings[24]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[25]
            , (EditText) bindings[30]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[28]
            , (WordWrapView) bindings[29]
            , (EditText) bindings[35]
            , (ImageView) bindings[32]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[33]
            , (WordWrapView) bindings[34]
            , (EditText) bindings[40]
            , (ImageView) bindings[37]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[38]
            , (WordWrapView) bindings[39]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to place view 0, after which setRootTag records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once even though
        // it has nothing to bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every access to mDirtyFlags locks on this, as hasPendingBindings and invalidateAll also
        // do, so a flag set by invalidateAll is not lost to a clear running at the same time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and true again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
