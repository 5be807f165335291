/*
 * Picks built-in h converters by type. a() returns the pass-through cast b_2.a when c0.f(type) is
 * g0 or a subtype of it, and null otherwise. b() matches k0, then Void, then p.h, and returns null
 * for any other type. Each nested converter is stateless and shared through its static field a.
 */
package v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import r.g0;
import r.k0;

import v.e0.w_2;

public final class c extends h.a {
    /**
     * Starts true and is cleared the first time p.h cannot be loaded, after which b() returns null
     * for every type other than k0 and Void.
     */
    public boolean a_4 = true;

    public static final class a implements h<k0, Object> {
        public static final c.a a = new c.a();

        @Override
        public Object a(k0 k) {
            try {
                // k is closed in the finally block even when c0.a throws.
                return c0.a(k);
            } finally {
                k.close();
            }
        }
    }

    public static final class b_2 implements h<Object, g0> {
        public static final b_2 a = new b_2();

        @Override
        public g0 a(Object o) {
            return (g0) o;
        }
    }

    public static final class c_2 implements h<k0, k0> {
        public static final c_2 a = new c_2();

        @Override
        public k0 a(k0 k) {
            return k;
        }
    }

    public static final class d implements h<Object, String> {
        public static final d a = new d();

        @Override
        public String a(Object o) {
            return o.toString();
        }
    }

    public static final class e implements h<k0, p.h> {
        public static final e a = new e();

        @Override
        public p.h a(k0 k) {
            // Both e and f close k without reading it and return only a fixed value: p.h.a for e,
            // null for f.
            k.close();
            return p.h.a;
        }
    }

    public static final class f implements h<k0, Void> {
        public static final f a = new f();

        @Override
        public Void a(k0 k) {
            k.close();
            return null;
        }
    }

    @Override
    public h<?, g0> a(Type type, Annotation[] annotations, Annotation[] otherAnnotations, y y) {
        if (g0.class.isAssignableFrom(c0.f(type))) {
            return b_2.a;
        }
        return null;
    }

    @Override
    public h<k0, ?> b(Type type, Annotation[] annotations, y y) {
        if (type == k0.class) {
            // c_2 returns k unchanged and leaves it open, while a.a converts and closes it; c0.i
            // on the annotations and w_2.class chooses which one.
            return c0.i(annotations, w_2.class) ? c_2.a : a.a;
        }
        if (type == Void.class) {
            return f.a;
        }
        if (!this.a_4) {
            return null;
        }
        try {
            if (type == p.h.class) {
                return e.a;
            }
            return null;
        } catch (NoClassDefFoundError error) {
            this.a_4 = false;
            return null;
        }
    }
}
