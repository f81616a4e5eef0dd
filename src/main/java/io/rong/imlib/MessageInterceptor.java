package io.rong.imlib;

/** Interceptor of messages. The service passes it on or registers nothing; nothing is called on it. */
public interface MessageInterceptor {
}
