package io.rong.imlib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.common.RLog;

/** The IM library's module manager: s(class names) creates each module once, by reflection. */
public class d0 {

    private static final String TAG = "ModuleManager";
    private static final d0 INSTANCE = new d0();

    private final List<b0> modules = new CopyOnWriteArrayList<>();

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
                modules.add((b0) Class.forName(name).newInstance());
            } catch (Exception e) {
                RLog.e(TAG, "cannot create module " + name + ": " + e);
            }
        }
    }
}
