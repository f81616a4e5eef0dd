/*
 * Abstract base for the main screen binding; its constructor takes a NoTouchViewPager and a
 * PageNavigationView from the generated subclass and forwards component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import xa.telecom.revitalizationt.utils.NoTouchViewPager;

public abstract class MainBinding extends ViewDataBinding {

    protected MainBinding(Object bindingComponent, View root, int localFieldCount
        
        , NoTouchViewPager mainNotouchviewpage
        , PageNavigationView mainPageNavigationView
        ) {

        super(bindingComponent, root, localFieldCount 
            );
        
    }

}
