package io.rong.imlib.dns;

/** Host resolution: the listener is told the result. */
public class HostResolver {

    public interface ResolveListener {
        void onResolved(ResolveResult result);
    }
}
