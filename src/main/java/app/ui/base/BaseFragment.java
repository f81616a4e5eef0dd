package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.TypeArgumentUtils;

/**
 * Base of the tab pages: the page's binding (layout getLayoutId()) goes into the shell layout fragment_base
 * (loading and error views), and the view model that the class's type argument names is created. The page
 * starts in the loading state. The pager's visibility hint is kept in isVisibleToUser and passed on to
 * onVisible / onInvisible.
 */
public abstract class BaseFragment<VM extends AndroidViewModel, B extends ViewDataBinding> extends Fragment {

    protected VM viewModel;
    protected VM mViewModel;
    protected B binding;
    protected boolean isVisibleToUser;
    private PageStates states;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout shell = (RelativeLayout) inflater.inflate(R.layout.fragment_base, container, false);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), shell, false);
        shell.addView(binding.getRoot(), new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        states = new PageStates(shell, binding.getRoot(), new Runnable() {
            @Override
            public void run() {
                onRetry();
            }
        });
        showLoading();
        Class<VM> viewModelClass = TypeArgumentUtils.getGenericClass(this);
        if (viewModelClass != null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                    requireActivity().getApplication())).get(viewModelClass);
            mViewModel = viewModel;
        }
        return shell;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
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
