/*
 * Callback interface for start, pause and stop notifications, with no defaults.
 */
package app.listener;

public interface LifecycleCallbacks {

    void onStart();

    void onPause();

    void onStop();
}
