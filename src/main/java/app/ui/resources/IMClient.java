package app.ui.resources;

import io.rong.imlib.ImEngine;

/** Another name the kit uses for the messaging client, ImEngine. */
public class IMClient extends ImEngine {

    private IMClient() {
    }
}
