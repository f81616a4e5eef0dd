package ui.holder;

/**
 * An AdapterView adapter whose items' callbacks are held back while it refreshes its data.
 */
public interface AdapterState {

    boolean isRefreshing();
}
