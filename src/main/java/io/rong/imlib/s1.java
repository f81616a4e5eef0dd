package io.rong.imlib;

/** The message filter handed to an extension module. */
public interface s1 extends ReceivedMessageFilter {
}
