/*
 * Decides whether a received message is accepted, given an offlineSurplus count.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

public interface ReceivedMessageFilter {
    boolean accept(Message2 message, int offlineSurplus);
}
