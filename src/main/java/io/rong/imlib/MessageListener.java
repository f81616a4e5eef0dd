package io.rong.imlib;

import io.rong.imlib.model.Message2;

/**
 * Only onFailure also receives an ErrorCode; the other two get the message alone.
 */
public abstract interface MessageListener
{
  public abstract void onFailure(Message2 message, ErrorCode errorCode);

  public abstract void onAttached(Message2 message);

  public abstract void onSuccess(Message2 message);
}
