/*
 * Holds final references to a step screen: left and right LinearLayouts, a VerticalStepView and a
 * stepTitle TextView. They are set once in the constructor from a generated subclass, and
 * localFieldCount is forwarded to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

public abstract class StepBinding extends ViewDataBinding {

	public final LinearLayout leftPanel;
	public final LinearLayout rightPanel;
	public final VerticalStepView stepView;
	public final TextView stepTitle;

	protected StepBinding(Object bindingComponent, View root, int localFieldCount
		, LinearLayout leftPanel
		, LinearLayout rightPanel
		, VerticalStepView stepView
		, TextView stepTitle
		) {

		super(bindingComponent, root, localFieldCount 
			);

		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.stepView = stepView;
		this.stepTitle = stepTitle;
	}

}
