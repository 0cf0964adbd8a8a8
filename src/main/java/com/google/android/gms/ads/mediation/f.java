/*
 * Holds the state of one mediated ad: two flags set through a(boolean) and b(boolean), a Bundle of
 * extras, two views and a j value. The View hooks and e() are empty and not final, so a subclass
 * supplies any behavior. c() returns the same Bundle on every call, so callers change it in place.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.j;
import com.google.android.gms.internal.ccd;

@ccd
public class f {
    protected boolean a;
    protected boolean b;
    protected View d;
    private View e;
    private j f_3;
    private boolean g;
    protected Bundle c = new Bundle();

    public void a(View view) {
    }

    public final void a(j value) {
        this.f_3 = value;
    }

    public final void a(boolean value) {
        this.a = value;
    }

    public final boolean a() {
        return this.a;
    }

    public void b(View view) {
    }

    public final void b(boolean value) {
        this.b = value;
    }

    public final boolean b() {
        return this.b;
    }

    public final Bundle c() {
        return this.c;
    }

    public void c(View view) {
    }

    public View d() {
        return this.d;
    }

    public void e() {
    }

    public final View f() {
        return this.e;
    }

    public final j g() {
        return this.f_3;
    }

    public boolean h() {
        return this.g;
    }
}
