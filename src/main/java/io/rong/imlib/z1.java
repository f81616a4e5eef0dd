package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.s;

/** Result of an RTC room join over the IM link: a(users, data) on success, c(error) on failure. */
public abstract class z1<T> {

    public abstract void a(List<s> users, T data);

    public abstract void c(ErrorCode errorCode);
}
