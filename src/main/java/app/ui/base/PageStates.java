package app.ui.base;

import android.view.View;
import android.view.ViewStub;

import xa.telecom.revitalizationt.R;

/**
 * The loading / error / content states of a base shell: the loading and error views are inflated from
 * the shell's ViewStubs when first shown; a click on the error view shows loading and calls the retry.
 */
class PageStates {

    private final View shell;
    private final View content;
    private final Runnable retry;
    private View loadingView;
    private View errorView;

    PageStates(View shell, View content, Runnable retry) {
        this.shell = shell;
        this.content = content;
        this.retry = retry;
    }

    void showLoading() {
        if (loadingView == null) {
            loadingView = ((ViewStub) shell.findViewById(R.id.vs_loading)).inflate();
        }
        show(loadingView);
    }

    void showContent() {
        show(content);
    }

    void showError() {
        if (errorView == null) {
            errorView = ((ViewStub) shell.findViewById(R.id.vs_error_refresh)).inflate();
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    retry.run();
                }
            });
        }
        show(errorView);
    }

    private void show(View shown) {
        for (View view : new View[]{loadingView, errorView, content}) {
            if (view != null) {
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
