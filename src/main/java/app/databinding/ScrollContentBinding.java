/*
 * Holds a scrolling screen's five nested bindings, among them a CcyFormBinding, plus five
 * TextViews, all assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {

	public final CcyFormBinding formPanel;
	public final HeaderBinding headerPanel;
	public final FooterBinding footerPanel;
	public final SideMenuBinding sidePanel;
	public final TabBinding tabPanel;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView captionText;
	public final TextView noteText;
	public final TextView hintText;

	protected ScrollContentBinding(Object bindingComponent, View root, int localFieldCount
		, CcyFormBinding formPanel
		, HeaderBinding headerPanel
		, FooterBinding footerPanel
		, SideMenuBinding sidePanel
		, TabBinding tabPanel
		, TextView titleText
		, TextView subtitleText
		, TextView captionText
		, TextView noteText
		, TextView hintText
		) {

		super(bindingComponent, root, localFieldCount 
			);

		this.formPanel = formPanel;
        // setContainedBinding makes this binding the container of each nested binding, so a rebind
        // requested by a nested binding is passed up to this one. Each call follows the assignment
        // of the matching field.
        setContainedBinding(formPanel);
		this.headerPanel = headerPanel;
        setContainedBinding(headerPanel);
		this.footerPanel = footerPanel;
        setContainedBinding(footerPanel);
		this.sidePanel = sidePanel;
        setContainedBinding(sidePanel);
		this.tabPanel = tabPanel;
        setContainedBinding(tabPanel);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.noteText = noteText;
		this.hintText = hintText;
	}

}
