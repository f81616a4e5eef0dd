/*
 * Callback that receives either a string list or a string map, each paired with the message it
 * belongs to.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Map;

public interface BatchCallback {
    void onListData(List<String> list, Message message);

    void onMapData(Map<String, String> map, Message message);
}
