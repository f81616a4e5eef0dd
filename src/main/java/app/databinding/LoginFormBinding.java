package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the form container and its name, scale and income inputs. All are final and
 * set once.
 */
public abstract class LoginFormBinding extends ViewDataBinding {

	public final LinearLayout rootLayout;
	public final EditText scaleEdit;
	public final EditText nameEdit;
	public final EditText incomeEdit;
	// The same views again, under the names HuIndustryEditActivity reads.
	public final LinearLayout layoutContent;
	public final EditText etName;
	public final EditText etScale;
	public final EditText etIncome;

	protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount
		, LinearLayout rootLayout
		, EditText scaleEdit
		, EditText nameEdit
		, EditText incomeEdit
		) {

		super(bindingComponent, root, localFieldCount 
			);

		this.rootLayout = rootLayout;
		this.scaleEdit = scaleEdit;
		this.nameEdit = nameEdit;
		this.incomeEdit = incomeEdit;
		this.layoutContent = rootLayout;
		this.etName = nameEdit;
		this.etScale = scaleEdit;
		this.etIncome = incomeEdit;
	}

}
