package io.rong.imlib;

/** Another name the library uses for its client, ImEngine. */
public class ImLibClient extends ImEngine {

    private ImLibClient() {
    }
}
