/*
 * Abstract receiver for message results, errors and page codes. dispatchError and dispatchPage
 * post their calls to the engine's handler, so onError and onPage run on that handler's thread
 * rather than the caller's.
 */
package io.rong.imlib;

import io.rong.imlib.model.MessageResult;

public abstract class MessageCallback {
  public abstract void onMessages(MessageResult messages);

  public abstract void onError(String error);

  void dispatchError(final String error) {
    ImEngine.getInstance().getHandler().post(new Runnable() {
      @Override
      public void run() {
        onError(error);
      }
    });
  }

  public abstract void onPage(ConnectionErrorCode code);

  void dispatchPage(final ConnectionErrorCode code) {
    ImEngine.getInstance().getHandler().post(new Runnable() {
      @Override
      public void run() {
        onPage(code);
      }
    });
  }
}
