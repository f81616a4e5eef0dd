package io.rong.imlib;

/** Listener of signalling. The service passes it on or registers nothing; nothing is called on it. */
public interface SignalingListener {
}
