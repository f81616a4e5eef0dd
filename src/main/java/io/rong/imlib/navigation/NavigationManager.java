package io.rong.imlib.navigation;

/** Navigation: a listener is told when the navigation content is updated. */
public class NavigationManager {

    public interface OnNaviUpdateListener {
        void onNaviUpdated();
    }
}
