package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Card with header, body, icon, divider and title. primaryField and secondaryField are
 * ViewStubProxy, so their views exist only after the stub is inflated. Before that, getRoot
 * returns null.
 */
public abstract class CardItemBinding extends ViewDataBinding {

	public final LinearLayout bodyLayout;
	public final RelativeLayout headerLayout;
	public final ImageView iconView;
	public final View dividerView;
	public final TextView titleText;
	public final ViewStubProxy primaryField;
	public final ViewStubProxy secondaryField;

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

		this.bodyLayout = bodyLayout;
		this.headerLayout = headerLayout;
		this.iconView = iconView;
		this.dividerView = dividerView;
		this.titleText = titleText;
		this.primaryField = primaryField;
		this.secondaryField = secondaryField;
	}

}
