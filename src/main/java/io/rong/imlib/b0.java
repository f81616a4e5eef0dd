package io.rong.imlib;

import android.content.Context;

import java.util.List;

import io.rong.imlib.model.MediaType;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageContent;

/**
 * A module plugged into the IM library: K on create (app key), r on login (user id, token), q on
 * connection status, C on a received message, z with the service link, D whether the module
 * captures that media, u and h its message types.
 */
public interface b0 {

    void K(Context context, String appKey);

    void r(String userId, String token);

    void q(ConnectionStatusListener.ConnectionStatus status);

    void e();

    void z(Context context, IHandler handler, s1 filter);

    boolean C(Message2 message, int left, boolean offline, int cmdLeft);

    boolean D(MediaType type);

    List<Class<? extends MessageContent>> u();

    List<Class<? extends MessageContent>> h();
}
