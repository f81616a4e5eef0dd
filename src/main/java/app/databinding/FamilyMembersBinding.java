/*
 * Abstract base holding a title TextView, a content LinearLayout and a ByRecyclerView; a subclass
 * passes the three views, in this order, after the field count, and the constructor stores them as
 * they are.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

public abstract class FamilyMembersBinding extends ViewDataBinding {

  //title
  @NonNull
  public final TextView titleText;

  //contentLayout
  @NonNull
  public final LinearLayout contentLayout;

  //recyclerView
  @NonNull
  public final ByRecyclerView recyclerView;

  protected FamilyMembersBinding(Object component, View root, int localFieldCount,
      TextView titleText
      , LinearLayout contentLayout
      , ByRecyclerView recyclerView
      ) {
    super(component, root, localFieldCount);
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
  }
}
