/*
 * When run, checks p.this$0.q.o(); if false, q.a receives p.this$0 and r, otherwise q.b receives
 * p.this$0 with an IOException("Canceled").
 */
package v;

import java.io.IOException;

public final class b_2 implements Runnable {
    public final i$b_2$a p;
    public final f q;
    public final x r;

    public b_2(i$b_2$a p, f q, x r) {
        this.p = p;
        this.q = q;
        this.r = r;
    }

    @Override
    public final void run() {
        i$b_2$a p = this.p;
        f q = this.q;
        x r = this.r;
        if (!p.this$0.q.o()) {
            q.a(p.this$0, r);
        } else {
            q.b(p.this$0, new IOException("Canceled"));
        }
    }
}
