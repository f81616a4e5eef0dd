/*
 * Adds a single event hook taking a BaseListener on top of BaseSessionInfo.
 */
package app.rtc.session;

import app.listener.BaseListener;

/**
 *
 *
 * 事件监听
 */

public interface SessionEventListener extends BaseSessionInfo {



     void onEvent(BaseListener listener);
}
