package io.rong.imlib;

/** Listener of the push configuration. The service passes it on or registers nothing; nothing is called on it. */
public interface PushConfigListener {
}
