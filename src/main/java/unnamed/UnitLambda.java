package unnamed;

/**
 * Both ids return the same value and do nothing else. FIRST and SECOND are single shared
 * instances, created once when the class loads.
 */
public final class UnitLambda extends p.m.c.i implements p.m.b.a {
    public static final UnitLambda FIRST;
    public static final UnitLambda SECOND;
    public final int $id;

    public UnitLambda(int id) {
        super(0);
        this.$id = id;
    }

    @Override
    public final Object j() {
        switch (this.$id) {
            case 0:
                return p.h.a;
            case 1:
                return p.h.a;
            default:
                throw null;
        }
    }

    static {
        UnitLambda unitLambda = new UnitLambda(0);
        FIRST = unitLambda;
        UnitLambda unitLambda2 = new UnitLambda(1);
        SECOND = unitLambda2;
    }
}
