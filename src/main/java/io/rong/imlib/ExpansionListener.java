package io.rong.imlib;

/** Listener of message expansions. The service passes it on or registers nothing; nothing is called on it. */
public interface ExpansionListener {
}
