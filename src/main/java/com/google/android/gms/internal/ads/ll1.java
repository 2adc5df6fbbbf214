/*
 * Holds seven objects given at construction. In a, it fetches a bl1 through pl1.b(pl) and passes
 * it four of them plus b's method b as a reference, then hands f and g to pl.e, in that order.
 */
package com.google.android.gms.internal.ads;

public final class ll1 {
    private final z31 a;
    private final j51 b;
    private final x51 c;
    private final j61 d;
    private final b91 e;
    private final or2 f;
    private final sr2 g;

    public ll1(
            z31 a,
            j51 b,
            x51 c,
            j61 d,
            b91 e,
            or2 f,
            sr2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public final void a(pl1 pl) {
        bl1 bl = pl1.b(pl);
        bl.a(this.a, this.c, this.d, this.e, this.b::b);
        pl.e(this.f, this.g);
    }
}
