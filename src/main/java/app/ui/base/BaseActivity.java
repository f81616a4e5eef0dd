package app.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.TypeArgumentUtils;

/**
 * Base of the screens: setContentView puts the page's binding into the shell layout activity_base (title
 * bar, loading and error views), and creates the view model that the class's type argument names. The
 * page starts in the loading state; each page calls showContent() when its data is there.
 */
public abstract class BaseActivity<VM extends AndroidViewModel, B extends ViewDataBinding> extends AppCompatActivity {

    protected VM viewModel;
    protected VM mViewModel;
    public B binding;
    private View toolbar;
    private TextView titleView;
    private PageStates states;

    @Override
    public void setContentView(int layoutResID) {
        View shell = getLayoutInflater().inflate(R.layout.activity_base, null);
        RelativeLayout container = shell.findViewById(R.id.container);
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, container, false);
        container.addView(binding.getRoot(), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(shell);
        toolbar = shell.findViewById(R.id.tool_bar);
        titleView = shell.findViewById(R.id.tool_tv_title);
        shell.findViewById(R.id.tool_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        states = new PageStates(shell, binding.getRoot(), new Runnable() {
            @Override
            public void run() {
                onRetry();
            }
        });
        showLoading();
        Class<VM> viewModelClass = TypeArgumentUtils.getGenericClass(this);
        if (viewModelClass != null) {
            viewModel = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(viewModelClass);
            mViewModel = viewModel;
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    protected void showLoading() {
        states.showLoading();
    }

    protected void showContent() {
        states.showContent();
    }

    protected void showError() {
        states.showError();
    }

    /** Called when the error view is clicked, after the loading view is shown. */
    protected void onRetry() {
    }
}
