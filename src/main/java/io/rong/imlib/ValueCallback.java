/*
 * Single-method callback that receives one long value.
 */
package io.rong.imlib;

public interface ValueCallback {
  void onValue(long value);
}
