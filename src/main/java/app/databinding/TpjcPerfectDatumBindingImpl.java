/*
 * Binds a person-details layout to GeneralDetailBaseBinding. mapBindings fills 55 slots, and the
 * constructor forwards each of them, root included, to the superclass. Most fields are a row
 * LinearLayout followed by the TextView that shows its value, and some stand alone as TextViews.
 * Three more LinearLayouts named _view (slots 18, 33, 48) sit just before other rows. Nothing is
 * bound from data, so the dirty flag only signals a pending rebind between invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class TpjcPerfectDatumBindingImpl extends GeneralDetailBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are single TextViews with no row LinearLayout of their own.
        sViewsWithIds.put(R.id.perfect_tv_name, 1);
        sViewsWithIds.put(R.id.perfect_tv_csrq, 2);
        sViewsWithIds.put(R.id.perfect_tv_xb, 3);
        sViewsWithIds.put(R.id.perfect_tv_zjlx, 4);
        sViewsWithIds.put(R.id.perfect_tv_nl, 5);
        // From here a row is usually an _ll LinearLayout at slot n and its _tv value at n+1, as in
        // 6/7 and 8/9.
        sViewsWithIds.put(R.id.perfect_ll_hzgx, 6);
        sViewsWithIds.put(R.id.perfect_tv_hzgx, 7);
        sViewsWithIds.put(R.id.perfect_ll_jtcyzt, 8);
        sViewsWithIds.put(R.id.perfect_tv_jtcyzt, 9);
        // Slot 10 breaks the pairing with a lone TextView, which shifts the next rows to 11/12 and
        // 13/14.
        sViewsWithIds.put(R.id.perfect_tv_zjhm, 10);
        sViewsWithIds.put(R.id.perfect_ll_mz, 11);
        sViewsWithIds.put(R.id.perfect_tv_mz, 12);
        sViewsWithIds.put(R.id.perfect_ll_zzmm, 13);
        sViewsWithIds.put(R.id.perfect_tv_zzmm, 14);
        // This _et_ id is cast to TextView in the constructor, which also holds for an EditText
        // because EditText extends TextView.
        sViewsWithIds.put(R.id.perfect_et_lxdh, 15);
        sViewsWithIds.put(R.id.perfect_ll_cjdj, 16);
        sViewsWithIds.put(R.id.perfect_tv_cjdj, 17);
        // cjlx_view (18) is a LinearLayout that comes just before the cjlb row at 19/20.
        sViewsWithIds.put(R.id.perfect_ll_cjlx_view, 18);
        sViewsWithIds.put(R.id.perfect_ll_cjlb, 19);
        sViewsWithIds.put(R.id.perfect_tv_cjlb, 20);
        sViewsWithIds.put(R.id.perfect_ll_jkzk, 21);
        sViewsWithIds.put(R.id.perfect_tv_jkzk, 22);
        sViewsWithIds.put(R.id.perfect_ll_zxsqk, 23);
        sViewsWithIds.put(R.id.perfect_tv_zxsqk, 24);
        sViewsWithIds.put(R.id.perfect_ll_whcd, 25);
        sViewsWithIds.put(R.id.perfect_tv_whcd, 26);
        sViewsWithIds.put(R.id.perfect_ll_cxyy, 27);
        sViewsWithIds.put(R.id.perfect_tv_cxyy, 28);
        sViewsWithIds.put(R.id.perfect_ll_ldjn, 29);
        sViewsWithIds.put(R.id.perfect_tv_ldjn, 30);
        sViewsWithIds.put(R.id.perfect_ll_sfwcwg, 31);
        sViewsWithIds.put(R.id.perfect_tv_sfwcwg, 32);
        // wgview (33) is followed by rows 34/35 and 37/38, with a lone TextView at 36 between
        // them.
        sViewsWithIds.put(R.id.perfect_ll_wgview, 33);
        sViewsWithIds.put(R.id.perfect_ll_wgszd, 34);
        sViewsWithIds.put(R.id.perfect_tv_wgszd, 35);
        sViewsWithIds.put(R.id.perfect_tv_wgqymc, 36);
        sViewsWithIds.put(R.id.perfect_ll_wgsj, 37);
        sViewsWithIds.put(R.id.perfect_tv_wgsj, 38);
        sViewsWithIds.put(R.id.perfect_ll_jyqd, 39);
        sViewsWithIds.put(R.id.perfect_tv_jyqd, 40);
        sViewsWithIds.put(R.id.perfect_ll_gyxgw, 41);
        sViewsWithIds.put(R.id.perfect_tv_gyxgw, 42);
        sViewsWithIds.put(R.id.perfect_ll_gyxgwsj, 43);
        sViewsWithIds.put(R.id.perfect_tv_gyxgwsj, 44);
        sViewsWithIds.put(R.id.perfect_ll_sscy, 45);
        sViewsWithIds.put(R.id.perfect_tv_sscy, 46);
        // 47 is a lone TextView; 48 is another _view LinearLayout, placed before row 49/50.
        sViewsWithIds.put(R.id.perfect_tv_sfcjcxjmjbylbxhdbbx, 47);
        sViewsWithIds.put(R.id.perfect_ll_wcjyy_view, 48);
        sViewsWithIds.put(R.id.perfect_ll_wcjyy, 49);
        sViewsWithIds.put(R.id.perfect_tv_wcjyy, 50);
        // 51 to 53 are lone TextViews, and 54, the finish TextView, is the last id.
        sViewsWithIds.put(R.id.perfect_tv_sfcjsybcylylbx, 51);
        sViewsWithIds.put(R.id.perfect_tv_sfjsqtjkbf, 52);
        sViewsWithIds.put(R.id.perfect_tv_sfcjqtylbx, 53);
        sViewsWithIds.put(R.id.perfect_tv_finish, 54);
    }



    /**
     * -1L marks every bit dirty until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public TpjcPerfectDatumBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 slots: the root at 0 plus ids 1 to 54.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private TpjcPerfectDatumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow GeneralDetailBaseBinding's order: slot 15 first, then the 22
        // LinearLayouts, then the root RelativeLayout at slot 0, then the other 31 TextViews. The
        // count checks out, since 1 + 22 + 1 + 31 = 55 and every slot is passed exactly once.
        // Adding or moving a view means editing both the id map and this list, kept in the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[39]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[28]
            , (TextView) bindings[54]
            , (TextView) bindings[42]
            , (TextView) bindings[44]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[40]
            , (TextView) bindings[30]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[47]
            , (TextView) bindings[53]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[32]
            , (TextView) bindings[46]
            , (TextView) bindings[50]
            , (TextView) bindings[36]
            , (TextView) bindings[38]
            , (TextView) bindings[35]
            , (TextView) bindings[26]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[24]
            , (TextView) bindings[14]
            );
        // mRootRelative is an inherited field; its tag is cleared before setRootTag attaches this
        // binding to the root view.
        this.mRootRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment to 0x1, discarding any earlier bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings runs, since both -1L and 0x1 are
                // nonzero.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads data, so the pass only resets the flag.
            mDirtyFlags = 0L;
        }
    }
}
