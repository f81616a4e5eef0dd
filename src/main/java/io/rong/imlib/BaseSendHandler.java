package io.rong.imlib;

/**
 * Adds no members; subclasses take all behaviour from UiCallback.
 */
public abstract class BaseSendHandler extends UiCallback
{
}
