package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Card with header, body, icon, divider and title. errorRefreshStub and loadingStub are
 * ViewStubProxy, so their views exist only after the stub is inflated. Before that, getRoot
 * returns null.
 */
public abstract class CardItemBinding extends ViewDataBinding {

	public final RelativeLayout rootLayout;
	public final LinearLayout bodyLayout;
	public final RelativeLayout headerLayout;
	public final ImageView iconView;
	public final View dividerView;
	public final TextView titleText;
	public final ViewStubProxy errorRefreshStub;
	public final ViewStubProxy loadingStub;

	protected CardItemBinding(Object bindingComponent, View root, int localFieldCount
		, RelativeLayout rootLayout
		, LinearLayout bodyLayout
		, RelativeLayout headerLayout
		, ImageView iconView
		, View dividerView
		, TextView titleText
		, ViewStubProxy primaryField
		, ViewStubProxy secondaryField
		) {

		super(bindingComponent, root, localFieldCount 
			);

		this.rootLayout = rootLayout;
		this.bodyLayout = bodyLayout;
		this.headerLayout = headerLayout;
		this.iconView = iconView;
		this.dividerView = dividerView;
		this.titleText = titleText;
		this.errorRefreshStub = primaryField;
		this.loadingStub = secondaryField;
	}

}
