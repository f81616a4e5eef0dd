package e.b.a.c;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */
import java.util.ArrayList;
import java.util.List;

/** A joined room: a() local member, b() remote members, e(listener), f() session id. */
public class i_2 implements b {
    private final String roomId;
    private final e_2 localUser = new e.b.a.e.b();
    private final List<h_2> remoteUsers = new ArrayList<>();
    private e.b.a.c.l.g_2 listener;

    public i_2(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public h_2 c(String userId) {
        for (h_2 user : remoteUsers) {
            if (user.f().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    public e_2 a() {
        return localUser;
    }

    public List<h_2> b() {
        return remoteUsers;
    }

    public void e(e.b.a.c.l.g_2 listener) {
        this.listener = listener;
    }

    public String f() {
        return roomId;
    }
}
