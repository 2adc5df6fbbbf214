/*
 * When F is called, it passes field f of the stored q to method c of the stored p; both objects
 * are fixed at construction.
 */
package com.google.android.gms.internal.ads;

import events.AdEventListener;

public final class l11 implements AdEventListener {
    private final q11 p;
    private final ls2 q;

    l11(q11 p, ls2 q) {
        this.p = p;
        this.q = q;
    }

    @Override
    public final void F() {
        ls2 q = this.q;
        p.c(q.f);
    }
}
