/*
 * Multicasts events to every current subscriber and remembers how it terminated, so late
 * subscribers get the error or completion at once. Subscribers live in a copy-on-write array
 * inside an AtomicReference, which is replaced only by compare-and-set or getAndSet. e marks no
 * subscribers and d marks terminated; they are compared by identity, since both are empty. Each
 * subscriber is wrapped in an a_2, which is also its disposable: disposing it removes it from the
 * array and silences later deliveries.
 */
package g.a.q;

import g.a.h_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class a<T> extends b<T> {

    final AtomicReference<a_2<T>[]> b_4;

    @SuppressWarnings("rawtypes")
    static final a_2[] e = new a_2[0];

    @SuppressWarnings("rawtypes")
    static final a_2[] d = new a_2[0];

    Throwable c;

    @SuppressWarnings("unchecked")
    a() {
        b_4 = new AtomicReference<a_2<T>[]>(e);
    }

    public static <T> a<T> F() {
        return new a<T>();
    }


    /**
     * 订阅时为观察者创建 a_2 并登记
     * */

    @Override
    protected void A(h_2<? super T> observer) {
        // The wrapper is handed to the observer before it is added. An observer that disposes
        // inside b is caught by the check below and removed again.
        a_2<T> pd = new a_2<T>(observer, this);
        observer.b(pd);
        if (E(pd)) {
            if (pd.b()) {
                G(pd);
            }
        } else {
            // The add failed because the subject has already terminated, so the stored error is
            // replayed, or completion if there is none.
            Throwable ex = c;
            if (ex != null) {
                observer.c(ex);
            } else {
                observer.d();
            }
        }
    }


    /**
     * 添加观察者
     * */


    boolean E(a_2<T> pd) {
        // Retries until the compare-and-set wins; for example, 2 subscribers become a new array of
        // 3 with pd last. The old array is never changed, so code iterating it is unaffected.
        for (;;) {
            a_2<T>[] a = b_4.get();
            if (a == d) {
                return false;
            }

            int len = a.length;
            @SuppressWarnings("unchecked")
            a_2<T>[] b = new a_2[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = pd;

            if (b_4.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    /**
     * 移除观察者
     * */


    @SuppressWarnings("unchecked")
    void G(a_2<T> pd) {
        for (;;) {
            a_2<T>[] a = b_4.get();
            if (a == d || a == e) {
                return;
            }

            int len = a.length;
            int j = -1;

            for (int i = 0; i < len; i++) {
                if (a[i] == pd) {
                    j = i;
                    break;
                }
            }

            // pd was already removed or never added.
            if (j < 0) {
                return;
            }

            a_2<T>[] b;

            // Removing the last subscriber restores the shared e, so later calls return at once.
            // Otherwise the array is copied around j; for example, [x, pd, y] with j = 1 copies x,
            // then copies y into slot 1.
            if (len == 1) {
                b = e;
            } else {
                b = new a_2[len - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }

            if (b_4.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void b(g.a.k.b disposable) {
        // Once terminated, any upstream disposable offered is disposed at once; before that, it is
        // ignored.
        if (b_4.get() == d) {
            disposable.a();
        }
    }

    /**
     * 向所有观察者发送错误
     * */

    @SuppressWarnings("unchecked")
    @Override
    public void c(Throwable t) {
        g.a.n.b.b.b(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // A second error goes to the global handler instead of to subscribers.
        if (b_4.get() == d) {
            g.a.p.a.i(t);
            return;
        }
        // Stored before the swap, so a subscriber whose add fails afterwards can replay it.
        c = t;
        for (a_2<T> pd : b_4.getAndSet(d)) {
            pd.d(t);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void d() {
        // If two calls pass this check together, the later getAndSet returns d, which is empty, so
        // no observer completes twice.
        if (b_4.get() == d) {
            return;
        }
        for (a_2<T> pd : b_4.getAndSet(d)) {
            pd.c();
        }
    }

    @Override
    public void f(T t) {
        g.a.n.b.b.b(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates a snapshot: subscribers added during delivery miss this value, and after
        // termination d is empty, so nothing is sent.
        for (a_2<T> pd : b_4.get()) {
            pd.f(t);
        }
    }

    static final class a_2<T> extends AtomicBoolean implements g.a.k.b {

        final h_2<? super T> b;

        final a<T> c;

        a_2(h_2<? super T> observer, a<T> parent) {
            this.b = observer;
            this.c = parent;
        }

        @Override
        public void a() {
            // Only the first dispose removes it from the parent.
            if (compareAndSet(false, true)) {
                c.G(this);
            }
        }

        public boolean b() {
            return get();
        }

        public void c() {
            if (!get()) {
                b.d();
            }
        }

        public void d(Throwable t) {
            // An error for a disposed subscriber is sent to the global handler rather than
            // dropped.
            if (get()) {
                g.a.p.a.i(t);
            } else {
                b.c(t);
            }
        }

        public void f(T t) {
            if (!get()) {
                b.f(t);
            }
        }
    }
}
