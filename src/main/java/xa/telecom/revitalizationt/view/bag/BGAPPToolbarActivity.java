/*
 * Base activity that places each screen's layout inside a shared layout holding a Toolbar and a
 * ViewStubCompat. It installs the toolbar as the support action bar with an Up arrow and maps that
 * arrow to back navigation. onCreate calls initView, then initListeners, then initData, so views
 * set up in initView exist before listeners and data use them.
 */
package xa.telecom.revitalizationt.view.bag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;

import xa.telecom.revitalizationt.R;

/**
 * 包含Toolbar和ViewStub的基类
 */
public abstract class BGAPPToolbarActivity extends AppCompatActivity {

    protected Toolbar toolbar;

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListeners();

    // Unlike setContentView, the content is not placed below the toolbar
    @SuppressLint("RestrictedApi")
    public void setOverlayContentView(int layoutResID) {
        super.setContentView(R.layout.bga_pp_toolbar_viewstub);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewStubCompat viewStubCompat = findViewById(R.id.viewStub);
        viewStubCompat.setLayoutResource(layoutResID);
        // inflate swaps the stub for the given layout in the parent, and the new view takes the
        // stub's layout params.
        viewStubCompat.inflate();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getClass().getSimpleName();

        initView(savedInstanceState);
        initListeners();
        initData(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the id of the action bar's Up arrow.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.bga_pp_toolbar_viewstub);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewStubCompat viewStubCompat = findViewById(R.id.viewStub);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewStubCompat.getLayoutParams();
        // The rule must be added before inflate, because the inflated view takes over these params
        // and sits below the toolbar.
        lp.addRule(RelativeLayout.BELOW, R.id.toolbar);

        viewStubCompat.setLayoutResource(layoutResID);
        viewStubCompat.inflate();

    }

    @Override
    public void setTitle(CharSequence title) {
        // Needs a content-view method to have installed the toolbar first, or getSupportActionBar
        // may return null; the title goes to the action bar, not through Activity.setTitle.
        getSupportActionBar().setTitle(title);
    }
}
