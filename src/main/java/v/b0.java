/*
 * Implements annotation type a0 in code, shared through the single instance a_4. It has no members
 * and follows the Annotation contract for that case.
 */
package v;

import app.support.text.builder.NavArgsUtil;

import java.lang.annotation.Annotation;

public final class b0 implements a0 {
    public static final a0 a_4 = new b0();

    public b0() {
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return a0.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Every a0 instance compares equal here, whatever its class.
        return obj instanceof a0;
    }

    @Override
    public int hashCode() {
        // Zero matches the Annotation hash rule for a type with no members.
        return 0;
    }

    @Override
    public String toString() {
        // Produces "@" followed by a0's class name and "()".
        StringBuilder builder = NavArgsUtil.newStringBuilder("@");
        builder.append(a0.class.getName());
        builder.append("()");
        return builder.toString();
    }
}
