/*
 * Binds a declaration form layout to FormBinding. mapBindings fills 26 slots, and the constructor
 * hands all of them, root at slot 0 included, to the superclass. The form holds a village row,
 * name, card and phone fields, two MyGridView grids, a photo layout, a submit TextView and two
 * text-plus-audio sections built alike. No data expressions exist; the dirty flag records only
 * that a rebind is pending, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.view.MyGridView;
import xa.telecom.revitalizationt.view.audio.AudioRecorderButton;
import xa.telecom.revitalizationt.view.bag.BGASortableNinePhotoLayout;

public class MakersDeclareBinding extends FormBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 25 in the order listed; slot 0 is left for the root RelativeLayout.
        sViewsWithIds.put(R.id.makers_declare_ll_hint, 1);
        sViewsWithIds.put(R.id.makers_declare_scrollview, 2);
        sViewsWithIds.put(R.id.makers_declare_ll_village, 3);
        sViewsWithIds.put(R.id.makers_declare_tv_village, 4);
        sViewsWithIds.put(R.id.makers_declare_et_name, 5);
        sViewsWithIds.put(R.id.makers_declare_et_card, 6);
        sViewsWithIds.put(R.id.makers_declare_et_phone, 7);
        sViewsWithIds.put(R.id.makers_declare_fxlx_grid, 8);
        sViewsWithIds.put(R.id.makers_declare_zrzh_grid, 9);
        // Slots 10 to 16 form the qksm section: an EditText, an AudioRecorderButton, a
        // LinearLayout that holds the recording, a play LinearLayout, a plain View for the
        // recorder animation, a time TextView and a close ImageView.
        sViewsWithIds.put(R.id.makers_declare_et_qksm, 10);
        sViewsWithIds.put(R.id.makers_declare_audiorecorder_qksm, 11);
        sViewsWithIds.put(R.id.makers_declare_ll_audio_qksm, 12);
        sViewsWithIds.put(R.id.makers_declare_qksm_play, 13);
        sViewsWithIds.put(R.id.makers_declare_qksm_recorder_anim, 14);
        sViewsWithIds.put(R.id.makers_declare_qksm_tv_time, 15);
        sViewsWithIds.put(R.id.makers_declare_qksm_img_close, 16);
        sViewsWithIds.put(R.id.makers_declare_photolayout, 17);
        // Slots 18 to 24 repeat the same seven-view pattern for the knsq section, each eight above
        // its qksm counterpart: 13 play maps to 21, and 16 close maps to 24.
        sViewsWithIds.put(R.id.makers_declare_et_knsq, 18);
        sViewsWithIds.put(R.id.makers_declare_audiorecorder_knsq, 19);
        sViewsWithIds.put(R.id.makers_declare_ll_audio_knsq, 20);
        sViewsWithIds.put(R.id.makers_declare_knsq_play, 21);
        sViewsWithIds.put(R.id.makers_declare_knsq_recorder_anim, 22);
        sViewsWithIds.put(R.id.makers_declare_knsq_tv_time, 23);
        sViewsWithIds.put(R.id.makers_declare_knsq_img_close, 24);
        sViewsWithIds.put(R.id.makers_declare_tvsumbit, 25);
    }



    /**
     * Starts at -1L, every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MakersDeclareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root at 0 plus ids 1 to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MakersDeclareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows FormBinding's parameters, not slots: the two AudioRecorderButtons (19, 11)
        // come first, and the root RelativeLayout (0) follows the photo and play views. Every slot
        // from 0 to 25 appears once. Slots 14 and 22 are cast only to View, so any view type fits
        // there, while a type mismatch at any other slot throws at construction.
        super(bindingComponent, root, 0
            , (AudioRecorderButton) bindings[19]
            , (AudioRecorderButton) bindings[11]
            , (EditText) bindings[6]
            , (EditText) bindings[18]
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (EditText) bindings[10]
            , (MyGridView) bindings[8]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[21]
            , (View) bindings[22]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (BGASortableNinePhotoLayout) bindings[17]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[0]
            , (ScrollView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[25]
            , (MyGridView) bindings[9]
            );
        // mRootRelative is an inherited field; its tag is cleared before setRootTag attaches this
        // binding to the root view.
        this.mRootRelative.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment: whatever bits were set become just 0x1.
        synchronized (this) {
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
            // Empty pass: clearing the flag is all it does.
            mDirtyFlags = 0L;
        }
    }
}
