/*
 * Ties six included bindings to one screen and makes them behave as a single binding. mapBindings
 * fills 14 slots with the root, an inner container, the six includes and six heading TextViews.
 * The private constructor casts them to fields and registers each include as contained.
 * invalidateAll marks this binding and every include dirty before one pass is requested.
 * hasPendingBindings is true if this binding or any include is dirty, and executeBindings clears
 * the local flag, then runs each include's pending work in a fixed order.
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

/**
 * Binds the poverty detail screen (layout activity_poverty_details), which hosts six includes and
 * their six tab headings. It has no variables, so binding means flushing each include.
 */
public class ActivityPovertyDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 matches the array size passed to mapBindings below: 1 root, 1 container, 6 includes
        // and 6 headings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // All six includes sit inside slot 1 and fill slots 2 to 7. The headings take slots 8 to 13.
        sIncludes.setIncludes(1, new String[] {"poverty_detail_jcxx", "general_detail_jtcy", "margin_detail_scshtj", "general_detail_szxx_zxt", "general_detail_lbcsbz", "general_detail_xscs"}, new int[] {2, 3, 4, 5, 6, 7}, new int[] {R.layout.poverty_detail_jcxx, R.layout.general_detail_jtcy, R.layout.margin_detail_scshtj, R.layout.general_detail_szxx_zxt, R.layout.general_detail_lbcsbz, R.layout.general_detail_xscs});
        sViewsWithIds = new SparseIntArray();
        // Each heading slot must match the TextView cast at the same index in the private
        // constructor, or that cast fails when the binding is built.
        sViewsWithIds.put(R.id.gd_tv_jcxx, 8);
        sViewsWithIds.put(R.id.gd_tv_jtcy, 9);
        sViewsWithIds.put(R.id.gd_tv_scshtj, 10);
        sViewsWithIds.put(R.id.gd_tv_szxx, 11);
        sViewsWithIds.put(R.id.gd_tv_lbcsbz, 12);
        sViewsWithIds.put(R.id.gd_tv_hcy, 13);
    }
    // views
    @NonNull
    public final PoorInfoBindingBase basicInfo;
    @NonNull
    public final FamilyMembersBinding familyMembers;
    @NonNull
    public final TextView gdTvHcy;
    @NonNull
    public final TextView gdTvJcxx;
    @NonNull
    public final TextView gdTvJtcy;
    @NonNull
    public final TextView gdTvLbcsbz;
    @NonNull
    public final TextView gdTvScshtj;
    @NonNull
    public final TextView gdTvSzxx;
    @NonNull
    public final ChartPanelBinding incomeInfo;
    @NonNull
    public final GeneralDetailSzxxZxtBinding livingConditions;
    @NonNull
    public final StepBinding measureHistory;
    @NonNull
    public final LinearLayout pickerContainer;
    @NonNull
    public final CardInfoBinding riskGuarantee;
    @NonNull
    private final LinearLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ActivityPovertyDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPovertyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        this.basicInfo = (PoorInfoBindingBase) bindings[2];
        // Each include is registered right after it is cast, so its own rebind requests are
        // forwarded here instead of being scheduled separately.
        setContainedBinding(this.basicInfo);
        this.familyMembers = (FamilyMembersBinding) bindings[3];
        setContainedBinding(this.familyMembers);
        this.livingConditions = (GeneralDetailSzxxZxtBinding) bindings[4];
        setContainedBinding(this.livingConditions);
        this.incomeInfo = (ChartPanelBinding) bindings[5];
        setContainedBinding(this.incomeInfo);
        this.riskGuarantee = (CardInfoBinding) bindings[6];
        setContainedBinding(this.riskGuarantee);
        this.measureHistory = (StepBinding) bindings[7];
        setContainedBinding(this.measureHistory);
        this.gdTvJcxx = (TextView) bindings[8];
        this.gdTvJtcy = (TextView) bindings[9];
        this.gdTvScshtj = (TextView) bindings[10];
        this.gdTvSzxx = (TextView) bindings[11];
        this.gdTvLbcsbz = (TextView) bindings[12];
        this.gdTvHcy = (TextView) bindings[13];
        // The root and the slot 1 container only need their layout tags cleared; neither receives
        // a bound value.
        this.pickerContainer = (LinearLayout) bindings[0];
        this.pickerContainer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every include field is set, because invalidateAll calls into each of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the same order executeBindings runs them; the first include with pending work
        // ends the check early.
        if (basicInfo.hasPendingBindings()) {
            return true;
        }
        if (familyMembers.hasPendingBindings()) {
            return true;
        }
        if (livingConditions.hasPendingBindings()) {
            return true;
        }
        if (incomeInfo.hasPendingBindings()) {
            return true;
        }
        if (riskGuarantee.hasPendingBindings()) {
            return true;
        }
        if (measureHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Six local fields are passed to super, and 0x40 (1 << 6) is the first bit above them.
            mDirtyFlags = 0x40L;
        }
        // Each include is marked dirty so the coming pass rebinds it too; any include's own
        // requestRebind is forwarded here because of setContainedBinding.
        basicInfo.invalidateAll();
        familyMembers.invalidateAll();
        livingConditions.invalidateAll();
        incomeInfo.invalidateAll();
        riskGuarantee.invalidateAll();
        measureHistory.invalidateAll();
        // One request covers this binding and all six includes.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The local flag is cleared before the includes run, so an invalidateAll made during
            // their pass leaves the flag set and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn does work for an include only if that include reports pending
        // bindings, so clean includes are skipped quickly.
        ViewDataBinding.executeBindingsOn(basicInfo);
        ViewDataBinding.executeBindingsOn(familyMembers);
        ViewDataBinding.executeBindingsOn(livingConditions);
        ViewDataBinding.executeBindingsOn(incomeInfo);
        ViewDataBinding.executeBindingsOn(riskGuarantee);
        ViewDataBinding.executeBindingsOn(measureHistory);
    }
}
