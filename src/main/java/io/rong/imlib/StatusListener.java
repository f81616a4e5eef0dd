package io.rong.imlib;

/** Listener of status changes. The service passes it on or registers nothing; nothing is called on it. */
public interface StatusListener {
}
