package io.rong.imlib;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

/**
 * The IM library's module manager: s(class names) creates each module once, by reflection, and the modules are told
 * of the library's init (K), its service (z; their message types u and h are registered with it), each login (r) and
 * each connection status (q). A module created later (the call kit, which the IM kit loads after the client's init) is
 * told of what has happened so far, on the library's thread, once its creator has finished.
 */
public class d0 {

    private static final String TAG = "ModuleManager";
    private static final d0 INSTANCE = new d0();

    private final List<b0> modules = new CopyOnWriteArrayList<>();
    private Context context;
    private String appKey;
    private IHandler handler;
    private String userId;
    private String token;
    private ConnectionStatusListener.ConnectionStatus status;

    public static d0 c() {
        return INSTANCE;
    }

    public synchronized void s(List<String> classNames) {
        if (classNames == null) {
            return;
        }
        for (String name : classNames) {
            boolean present = false;
            for (b0 module : modules) {
                if (module.getClass().getName().equals(name)) {
                    present = true;
                    break;
                }
            }
            if (present) {
                continue;
            }
            try {
                final b0 module = (b0) Class.forName(name).newInstance();
                modules.add(module);
                ImEngine.getInstance().runOnHandler(new Runnable() {
                    @Override
                    public void run() {
                        tellSoFar(module);
                    }
                });
            } catch (Exception e) {
                RLog.e(TAG, "cannot create module " + name + ": " + e);
            }
        }
    }

    private synchronized void tellSoFar(b0 module) {
        if (context != null) {
            module.K(context, appKey);
        }
        if (handler != null) {
            module.z(context, handler, null);
            registerTypes(module);
        }
        if (userId != null) {
            module.r(userId, token);
        }
        if (status != null) {
            module.q(status);
        }
    }

    public synchronized void init(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        for (b0 module : modules) {
            module.K(context, appKey);
        }
    }

    public synchronized void setHandler(IHandler handler) {
        this.handler = handler;
        for (b0 module : modules) {
            module.z(context, handler, null);
            registerTypes(module);
        }
    }

    /** The module's message types, registered with the service so that their messages are decoded. */
    private void registerTypes(b0 module) {
        List<String> names = new ArrayList<>();
        for (List<Class<? extends MessageContent>> types : Arrays.asList(module.u(), module.h())) {
            for (int i = 0; types != null && i < types.size(); i++) {
                names.add(types.get(i).getName());
            }
        }
        try {
            handler.registerMessageTypes(names);
        } catch (RemoteException e) {
            RLog.e(TAG, "cannot register the message types of " + module.getClass().getName() + ": " + e);
        }
    }

    public synchronized void onLogin(String userId, String token) {
        this.userId = userId;
        this.token = token;
        for (b0 module : modules) {
            module.r(userId, token);
        }
    }

    public synchronized void onStatusChanged(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        if (status == ConnectionStatusListener.ConnectionStatus.SIGN_OUT) {
            userId = null;
            token = null;
        }
        for (b0 module : modules) {
            module.q(status);
        }
    }
}
