package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Typed handles to the login form container and its name, id and phone inputs. All are final and
 * set once.
 */
public abstract class LoginFormBinding extends ViewDataBinding {

	public final LinearLayout formContainer;
	public final EditText nameInput;
	public final EditText idInput;
	public final EditText phoneInput;

	protected LoginFormBinding(Object bindingComponent, View root, int localFieldCount
		, LinearLayout formContainer
		, EditText nameInput
		, EditText idInput
		, EditText phoneInput
		) {

		super(bindingComponent, root, localFieldCount 
			);

		this.formContainer = formContainer;
		this.nameInput = nameInput;
		this.idInput = idInput;
		this.phoneInput = phoneInput;
	}

}
