package backend;

/** The backend stand-in's endpoints of one area; register() adds them to the server. */
final class SystemRoutes {

    private SystemRoutes() {
    }

    static void register(BackendServer server) {
    }
}
