package e.b.a.e;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */
import java.util.ArrayList;
import java.util.List;

/** The local member: publishing is reported done at once; n(role) sets its role. */
public class b implements e.b.a.c.e_2 {
    private final List<e.b.a.c.n.h_2> tracks = new ArrayList<>();
    private String role;

    @Override
    public List<e.b.a.c.n.h_2> a() {
        return tracks;
    }

    @Override
    public void d(List streams, e.b.a.c.l.e_2 callback) {
        for (Object o : streams) {
            if (o instanceof e.b.a.c.n.h_2 && !tracks.contains(o)) {
                tracks.add((e.b.a.c.n.h_2) o);
            }
        }
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void e(List<e.b.a.c.n.e_2> streams, e.b.a.c.l.e_2 callback) {
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void c(List<e.b.a.c.n.e_2> streams, e.b.a.c.l.e_2 callback) {
        if (callback != null) {
            callback.a();
        }
    }

    public void n(String role, e.b.a.c.l.e_2 callback) {
        this.role = role;
        if (callback != null) {
            callback.a();
        }
    }
}
