/*
 * Holds three views of a list screen, a ByRecyclerView, a LinearLayout and a TextView, as final
 * fields a subclass sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

public abstract class HcyListBaseBinding extends ViewDataBinding {

    @NonNull
    public final ByRecyclerView rvScores;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvScoreValue;

    /**
     * Parameter order is root, rvScores, tvScoreValue, unlike the field order above.
     * Subclasses must follow the parameters.
     */
    protected HcyListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , ByRecyclerView rvScores
        , TextView tvScoreValue
    ) {
        // The three assignments are the only writes to these fields. No argument is checked for
        // null, whatever the @NonNull marks say.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvScores = rvScores;
        this.root = root;
        this.tvScoreValue = tvScoreValue;
    }

}
