package io.rong.imlib;

/** Answer to a command. The service passes it on or registers nothing; nothing is called on it. */
public interface CommandCallback {
}
