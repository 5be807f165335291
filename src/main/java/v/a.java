/*
 * Calls q.b with p.this$0 and the stored Throwable r when run.
 */
package v;

public final class a implements Runnable {
    public final i$b_2$a p;
    public final f q;
    public final Throwable r;

    public a(i$b_2$a p, f q, Throwable r) {
        this.p = p;
        this.q = q;
        this.r = r;
    }

    @Override
    public final void run() {
        this.q.b(this.p.this$0, this.r);
    }
}
