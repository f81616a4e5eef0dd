/*
 * Annotation on types, kept at run time so it can be read by reflection. value must be given; flag
 * defaults to 0 and messageHandler to DefaultMessageHandler. Any BaseMessageHandler subclass may
 * be named there.
 */
package io.rong.imlib;

import im.core.message.BaseMessageHandler;
import im.core.message.DefaultMessageHandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MessageHandler {
    int flag() default 0;

    Class<? extends BaseMessageHandler> messageHandler() default DefaultMessageHandler.class;

    String value();
}
