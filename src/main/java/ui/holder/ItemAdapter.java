package ui.holder;

/**
 * A RecyclerView adapter whose items' callbacks are held back while it updates its data.
 */
public interface ItemAdapter {

    boolean isUpdating();
}
