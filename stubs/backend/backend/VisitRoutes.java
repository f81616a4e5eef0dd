package backend;

/** The backend stand-in's endpoints of one area; register() adds them to the server. */
final class VisitRoutes {

    private VisitRoutes() {
    }

    static void register(BackendServer server) {
    }
}
