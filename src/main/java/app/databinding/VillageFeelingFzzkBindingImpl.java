/*
 * Binds a layout of one root LinearLayout and 97 TextViews to the fields of HeaderBinding. The
 * village_feeling_fzzk include in VillageFeelingBindingImpl is cast to HeaderBinding as well. The
 * static map gives each TextView id a fixed slot. The constructor lets mapBindings fill a 98-entry
 * array from the view tree and then hands every entry to the base class in that class's argument
 * order. The layout has no binding expressions, so the dirty flag is only set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings; no text is ever written by this
 * class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;

public class VillageFeelingFzzkBindingImpl extends HeaderBinding {
    /**
     * The layout has no include tags, so mapBindings needs only the id map below to place views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // The ids take slots 1 to 97 in the order listed here, with no gaps and no repeats, and
        // slot 0 is kept for the root. The slot number is the only link between an id and the
        // constructor argument that receives the view.
        sViewsWithIds = new SparseIntArray();
        // A slot's position in this list says nothing about where the view lands in the base
        // class. Slot 1 goes in the middle of the constructor's argument list, while slot 7 is the
        // first TextView argument, right after the root.
        sViewsWithIds.put(R.id.vf_fzzk_tv_nrjcsr, 1);
        sViewsWithIds.put(R.id.vf_fzzk_tv_cjjtjjsr, 2);
        sViewsWithIds.put(R.id.vf_fzzk_tv_nrjkzpsr, 3);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ncjmrjcsrzzl, 4);
        sViewsWithIds.put(R.id.vf_fzzk_tv_cjtjjtr, 5);
        sViewsWithIds.put(R.id.vf_fzzk_tv_jmylbxrs, 6);
        sViewsWithIds.put(R.id.vf_fzzk_tv_cjczzgjbylbxrs, 7);
        sViewsWithIds.put(R.id.vf_fzzk_tv_yljzrc, 8);
        sViewsWithIds.put(R.id.vf_fzzk_tv_jbylbxrs, 9);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fgfwrks, 10);
        sViewsWithIds.put(R.id.vf_fzzk_tv_zgjbylbxrs, 11);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xzcdxzwtlqllc, 12);
        sViewsWithIds.put(R.id.vf_fzzk_tv_wtlqlcs, 13);
        sViewsWithIds.put(R.id.vf_fzzk_tv_sftkybc, 14);
        sViewsWithIds.put(R.id.vf_fzzk_tv_zrcdxzcwtlqllc, 15);
        sViewsWithIds.put(R.id.vf_fzzk_tv_yhl, 16);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tglzrcs, 17);
        sViewsWithIds.put(R.id.vf_fzzk_tv_wsxysaq, 18);
        sViewsWithIds.put(R.id.vf_fzzk_tv_wsxaqysrs, 19);
        sViewsWithIds.put(R.id.vf_fzzk_tv_yyzlshs, 20);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xzcsftdld, 21);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xzcsftshyd, 22);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tshydzrcs, 23);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tdldzrcs, 24);
        sViewsWithIds.put(R.id.vf_fzzk_tv_wtshydhs, 25);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tdldhs, 26);
        sViewsWithIds.put(R.id.vf_fzzk_tv_zyzfhs, 27);
        sViewsWithIds.put(R.id.vf_fzzk_tv_wyzfhs, 28);
        sViewsWithIds.put(R.id.vf_fzzk_tv_wfhs, 29);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ywcwfgzhs, 30);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ydfpbqhs, 31);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ydfpbqrs, 32);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ylsydbqhjxfcdhs, 33);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tbbqhs, 34);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tbbqrs, 35);
        sViewsWithIds.put(R.id.vf_fzzk_tv_sewbqhs, 36);
        sViewsWithIds.put(R.id.vf_fzzk_tv_sewbqrs, 37);
        sViewsWithIds.put(R.id.vf_fzzk_tv_zyhzzzgs, 38);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ltqygs, 39);
        sViewsWithIds.put(R.id.vf_fzzk_tv_jtncgs, 40);
        sViewsWithIds.put(R.id.vf_fzzk_tv_nyyqgs, 41);
        sViewsWithIds.put(R.id.vf_fzzk_tv_sqgcgs, 42);
        sViewsWithIds.put(R.id.vf_fzzk_tv_cjzyhzzzhs, 43);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ncqncyxedk, 44);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fnxedbdk, 45);
        sViewsWithIds.put(R.id.vf_fzzk_tv_cjrkffpdk, 46);
        // Slots run on without gaps past this point. Removing an entry in the middle would leave
        // that array entry null and leave its base class field unset, unless the cast in the
        // constructor is removed as well.
        sViewsWithIds.put(R.id.vf_fzzk_tv_nylybmzjtr, 47);
        sViewsWithIds.put(R.id.vf_fzzk_tv_sfkzxcly, 48);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xclvcyrys, 49);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xclvykjdl, 50);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xclvzsr, 51);
        sViewsWithIds.put(R.id.vf_fzzk_tv_jyxxnyhxclvhs, 52);
        sViewsWithIds.put(R.id.vf_fzzk_tv_jyxxnyhxclydhnjsr, 53);
        sViewsWithIds.put(R.id.vf_fzzk_tv_jynjlhs, 54);
        sViewsWithIds.put(R.id.vf_fzzk_tv_wssgs, 55);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ggwscsgs, 56);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xzcwssmj, 57);
        sViewsWithIds.put(R.id.vf_fzzk_tv_zyys, 58);
        sViewsWithIds.put(R.id.vf_fzzk_tv_ljjzdfdgs, 59);
        sViewsWithIds.put(R.id.vf_fzzk_tv_sfyzds, 60);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xcyss, 61);
        sViewsWithIds.put(R.id.vf_fzzk_tv_whsgs, 62);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tgbdshs, 63);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tgbdszrcs, 64);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tkdhs, 65);
        sViewsWithIds.put(R.id.vf_fzzk_tv_nysjswdhs, 66);
        sViewsWithIds.put(R.id.vf_fzzk_tv_sfjrgqkd, 67);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tkddzrcs, 68);
        sViewsWithIds.put(R.id.vf_fzzk_tv_xzcxxy, 69);
        sViewsWithIds.put(R.id.vf_fzzk_tv_tkddcxxgs, 70);
        sViewsWithIds.put(R.id.vf_fzzk_tv_yjczbywsrptgzdxczldls, 71);
        sViewsWithIds.put(R.id.vf_fzzk_tv_dnyjcjyljhrs, 72);
        sViewsWithIds.put(R.id.vf_fzzk_tv_yjgzbywsrdxdxczldls, 73);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fpxexdhs, 74);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fpxexdffze, 75);
        sViewsWithIds.put(R.id.vf_fzzk_tv_dndkhs, 76);
        sViewsWithIds.put(R.id.vf_fzzk_tv_dndkje, 77);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fpxexddndqdke, 78);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fpxexddndqdkhsk, 79);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fpxexdnmdkye, 80);
        sViewsWithIds.put(R.id.vf_fzzk_tv_yqwhkhs, 81);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fzzzylgy, 82);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fzyzy, 83);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fzjgy, 84);
        sViewsWithIds.put(R.id.vf_fzzk_tv_fzfwyysy, 85);
        sViewsWithIds.put(R.id.vf_fzzk_tv_qt, 86);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjgml, 87);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjxhsl, 88);
        sViewsWithIds.put(R.id.vf_fzzk_tv_cjhzzjzzhs, 89);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjjkhs, 90);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjdnjkhs, 91);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjljjkrc, 92);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjdnjkrc, 93);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjljffjk, 94);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjdnffjk, 95);
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjljhk, 96);
        // Slot 97 is the highest. A new id would take slot 98, the array length at the mapBindings
        // call would need to become 99, and a cast of bindings[98] would need to go in at the
        // argument position the base class expects.
        sViewsWithIds.put(R.id.vf_fzzk_tv_hzzjdnhk, 97);
    }

    public VillageFeelingFzzkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 98 is one more than the highest slot, 97, so that every mapped id has an
        // entry to be written into.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }

    private VillageFeelingFzzkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 0 to 97 appears exactly once in this list: 98 casts for 98 entries. The
        // order is fixed by the HeaderBinding constructor. For example, slot 0 is the LinearLayout
        // root, slot 7 comes next, and slot 89 follows it. If a mapped id is absent from the
        // inflated layout, its entry stays null and the matching base field is null.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[89],
                (TextView) bindings[2], (TextView) bindings[46],
                (TextView) bindings[5], (TextView) bindings[43], (TextView) bindings[76],
                (TextView) bindings[77], (TextView) bindings[72], (TextView) bindings[10],
                (TextView) bindings[45], (TextView) bindings[78], (TextView) bindings[79],
                (TextView) bindings[75], (TextView) bindings[74], (TextView) bindings[80],
                (TextView) bindings[85], (TextView) bindings[84], (TextView) bindings[83],
                (TextView) bindings[82], (TextView) bindings[56], (TextView) bindings[95],
                (TextView) bindings[97], (TextView) bindings[91], (TextView) bindings[93],
                (TextView) bindings[87], (TextView) bindings[90], (TextView) bindings[94],
                (TextView) bindings[96], (TextView) bindings[92], (TextView) bindings[88],
                (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[40],
                (TextView) bindings[54], (TextView) bindings[52], (TextView) bindings[53],
                (TextView) bindings[59], (TextView) bindings[39], (TextView) bindings[4],
                (TextView) bindings[44], (TextView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[47], (TextView) bindings[66], (TextView) bindings[41],
                (TextView) bindings[86], (TextView) bindings[36], (TextView) bindings[37],
                (TextView) bindings[67], (TextView) bindings[48], (TextView) bindings[14],
                (TextView) bindings[60], (TextView) bindings[42], (TextView) bindings[34],
                (TextView) bindings[35], (TextView) bindings[26], (TextView) bindings[24],
                (TextView) bindings[63], (TextView) bindings[64], (TextView) bindings[17],
                (TextView) bindings[70], (TextView) bindings[68], (TextView) bindings[65],
                (TextView) bindings[23], (TextView) bindings[29], (TextView) bindings[62],
                (TextView) bindings[55], (TextView) bindings[19], (TextView) bindings[18],
                (TextView) bindings[13], (TextView) bindings[25], (TextView) bindings[28],
                (TextView) bindings[49], (TextView) bindings[50], (TextView) bindings[51],
                (TextView) bindings[61], (TextView) bindings[12], (TextView) bindings[21],
                (TextView) bindings[22], (TextView) bindings[57], (TextView) bindings[69],
                (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[16],
                (TextView) bindings[71], (TextView) bindings[73], (TextView) bindings[8],
                (TextView) bindings[33], (TextView) bindings[81], (TextView) bindings[30],
                (TextView) bindings[20], (TextView) bindings[11], (TextView) bindings[15],
                (TextView) bindings[38], (TextView) bindings[58], (TextView) bindings[27]);

        // The mapping tag has done its job once mapBindings has run, so it is cleared to leave the
        // view's tag free.
        this.panelLayout.setTag(null);

        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no expressions, that rebind only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports only this binding's own flag; there are no child bindings to check.
            if (this.dirtyFlags != 0) return true;
        }

        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses; any nonzero value counts as pending.
            this.dirtyFlags = 1;
        }


        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression is evaluated here, so the views keep whatever text other code has set
            // on them.
            this.dirtyFlags = 0L;
        }
    }
}
