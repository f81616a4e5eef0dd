/*
 * Keeps global, replaceable hooks: an error handler, plus functions that may swap a source for
 * another when it is assembled or swap an observer when it subscribes. Each public hook method
 * reads its volatile field once into a local, so a concurrent reset to null cannot slip between
 * the check and the call. When no hook is set, the input is returned unchanged. i is the sink for
 * errors that cannot be delivered elsewhere; with no handler, or with a handler that throws,
 * errors end at the current thread's uncaught-exception handler.
 */
package g.a.p;

import g.a.b;
import g.a.e_2;
import g.a.h_2;
import g.a.j_2;
import g.a.m.c_2;
import g.a.m.d_2;

public final class a {

    static volatile c_2<? super Throwable> a;  // 错误抛出可处理

    /**
     * Assembly hooks: e applies b, g applies c, f applies d, h applies e and d applies f; g_4 is
     * the subscribe hook that j uses.
     */
    static volatile d_2<? super g.a.c_2, ? extends g.a.c_2> b;

    static volatile d_2<? super e_2, ? extends e_2> c;

    static volatile d_2<? super g.a.d_2, ? extends g.a.d_2> d;

    static volatile d_2<? super j_2, ? extends j_2> e;

    static volatile d_2<? super b, ? extends b> f;

    static volatile g.a.m.b<? super e_2, ? super h_2, ? extends h_2> g_4;

    /**
     * 调用双参函数，异常包装为运行时异常后抛出
     * */

    static <T, U, R> R a(g.a.m.b<T, U, R> f, T t, U u) {
        try {
            return f.a(t, u);
        } catch (Throwable ex) {
            throw g.a.n.g.e_2.c(ex);
        }
    }

    static <T, R> R b(d_2<T, R> f, T t) {
        try {
            return f.a(t);
        } catch (Throwable ex) {
            throw g.a.n.g.e_2.c(ex);
        }
    }


    /**
     * 判断异常是否无需再包装
     * */

    static boolean c(Throwable error) {
        // Errors of these types, or their subclasses, are passed on as they are; i wraps
        // everything else in g.a.l.e_2.
        if (error instanceof g.a.l.c_2) {
            return true;
        }
        if (error instanceof IllegalStateException) {
            return true;
        }
        if (error instanceof NullPointerException) {
            return true;
        }
        if (error instanceof IllegalArgumentException) {
            return true;
        }
        if (error instanceof g.a.l.a) {
            return true;
        }
        return false;
    }

    /**
     * 装配钩子：设置了转换函数时对源进行转换
     * */

    public static b d(b source) {
        d_2<? super b, ? extends b> hook = f;
        if (hook != null) {
            return b(hook, source);
        }
        return source;
    }

    public static <T> g.a.c_2<T> e(g.a.c_2<T> source) {
        d_2<? super g.a.c_2, ? extends g.a.c_2> f = b;
        if (f != null) {
            return b(f, source);
        }
        return source;
    }

    public static <T> g.a.d_2<T> f(g.a.d_2<T> source) {
        d_2<? super g.a.d_2, ? extends g.a.d_2> f = d;
        if (f != null) {
            return b(f, source);
        }
        return source;
    }

    public static <T> e_2<T> g(e_2<T> source) {
        d_2<? super e_2, ? extends e_2> f = c;
        if (f != null) {
            return b(f, source);
        }
        return source;
    }

    public static <T> j_2<T> h(j_2<T> source) {
        d_2<? super j_2, ? extends j_2> f = e;
        if (f != null) {
            return b(f, source);
        }
        return source;
    }

    /**
     * 统一处理错误信息
     * */

    public static void i(Throwable error) {
        // Read once, so the handler that is checked is the one that is called.
        c_2<? super Throwable> f = a;

        if (error == null) {
            error = new NullPointerException("onError called with null. "
                    + "Null values are generally not allowed in 2.x operators and sources.");
        } else {
            if (!c(error)) {
                error = new g.a.l.e_2(error);
            }
        }

        // If the handler throws, its own throwable goes to the uncaught handler first. Control
        // then falls through and the original error goes there too, so k runs twice.
        if (f != null) {
            try {
                //f 会异常抛出
                f.a(error);
                return;
            } catch (Throwable u) {
                u.printStackTrace();
                k(u);
            }
        }
        error.printStackTrace();
        k(error);
    }

    /**
     * 订阅钩子：设置了转换函数时替换观察者
     * */

    public static <T> h_2<? super T> j(e_2<T> source, h_2<? super T> observer) {
        g.a.m.b f = g_4;
        if (f != null) {
            return (h_2) a(f, source, observer);
        }
        return observer;
    }

    static void k(Throwable error) {
        // getUncaughtExceptionHandler gives the thread's own handler or, if none is set, its
        // thread group.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

}
