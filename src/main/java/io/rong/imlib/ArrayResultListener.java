/*
 * Callback that receives a whole batch of conversation settings as one array.
 */
package io.rong.imlib;

import io.rong.imlib.model.ConversationSettings;

public interface ArrayResultListener {
    void onResult(ConversationSettings[] settings);
}
