/*
 * Shares two preallocated no-op Function0 instances, FIRST and SECOND, and each returns Unit when
 * invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda FIRST;
    public static final UnitLambda SECOND;
    public final int $id;

    public UnitLambda(int id) {
        super(0);
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // FIRST is given id 0 and SECOND id 1; both ids return Unit.INSTANCE, while an instance
        // built directly with any other id throws NullPointerException.
        UnitLambda unitLambda = new UnitLambda(0);
        FIRST = unitLambda;
        UnitLambda unitLambda2 = new UnitLambda(1);
        SECOND = unitLambda2;
    }
}
