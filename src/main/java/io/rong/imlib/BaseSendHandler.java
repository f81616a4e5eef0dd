package io.rong.imlib;

/**
 * A send result: onSuccess, or onError with the code. UiCallback's onFinished and onResult lead
 * here, so a dispatched result arrives on the engine handler.
 */
public abstract class BaseSendHandler extends UiCallback
{
  public abstract void onSuccess();

  public abstract void onError(ErrorCode errorCode);

  public void onError(int code) {
    onError(ErrorCode.fromCode(code));
  }

  public void onFailure(ErrorCode errorCode) {
    onError(errorCode);
  }

  @Override
  public void onFinished() {
    onSuccess();
  }

  @Override
  public void onResult(ErrorCode errorCode) {
    onError(errorCode);
  }
}
