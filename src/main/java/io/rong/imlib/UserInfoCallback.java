package io.rong.imlib;

/** Answer to a user-info query. The service passes it on or registers nothing; nothing is called on it. */
public interface UserInfoCallback {
}
