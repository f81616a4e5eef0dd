/*
 * Callback taking an array of uri strings through onUrisChanged.
 */
package chatroom.kv;

public interface StreamUrisListener {
	void onUrisChanged(String[] uris);
}
