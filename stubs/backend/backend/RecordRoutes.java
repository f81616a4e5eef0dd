package backend;

/** The backend stand-in's endpoints of one area; register() adds them to the server. */
final class RecordRoutes {

    private RecordRoutes() {
    }

    static void register(BackendServer server) {
    }
}
