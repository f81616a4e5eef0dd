package app.room.state;

import app.listener.ExtendedHandler;

/**
 * Declares no methods, so every ExtendedHandler call uses the interface's default behaviour.
 */
class EmptyLiveCallback implements ExtendedHandler {
}
