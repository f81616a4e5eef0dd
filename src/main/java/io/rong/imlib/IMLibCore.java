package io.rong.imlib;

/** Another name the library uses for its client, ImEngine. */
public class IMLibCore extends ImEngine {

    private IMLibCore() {
    }
}
