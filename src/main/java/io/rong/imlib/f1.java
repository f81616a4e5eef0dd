package io.rong.imlib;

/** A signalling callback whose result comes back as the request's reply. */
public abstract class f1<T> extends RequestCallback<T> {
}
