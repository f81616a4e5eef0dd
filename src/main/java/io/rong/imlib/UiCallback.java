/*
 * Posts results to the engine's handler, so onFinished and onResult run on its thread and not the
 * caller's.
 */
package io.rong.imlib;

public abstract class UiCallback {
  public void dispatchFinished() {
    ImEngine.getInstance().getHandler().post(new Runnable() {
      @Override
      public void run() {
        onFinished();
      }
    });
  }

  public abstract void onFinished();

  public abstract void onResult(ErrorCode errorCode);

  public void dispatchCode(final int code) {
    ImEngine.getInstance().getHandler().post(new Runnable() {
      @Override
      public void run() {
        // The integer is turned into an ErrorCode inside the posted runnable, so the conversion
        // runs on the handler's thread.
        ErrorCode errorCode =ErrorCode.valueOf(code);
        onResult(errorCode);
      }
    });
  }

  public void dispatchResult(final ErrorCode errorCode) {
    ImEngine.getInstance().getHandler().post(new Runnable() {
      @Override
      public void run() {
        onResult(errorCode);
      }
    });
  }

}
