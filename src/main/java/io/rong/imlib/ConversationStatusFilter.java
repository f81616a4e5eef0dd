package io.rong.imlib;

/** Filter of conversation status changes. The service passes it on or registers nothing; nothing is called on it. */
public interface ConversationStatusFilter {
}
