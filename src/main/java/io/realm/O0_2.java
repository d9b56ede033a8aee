/*
 * Extends Realm's ColumnInfo with 43 public long slots, e through z and then A through U, and
 * implements copy to carry them from one instance to another. The constructor only forwards its
 * arguments, so every slot starts at 0 until it is set from outside, through the public fields or
 * through copy.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class O0_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long p;
    public long q;
    public long r;
    public long s;
    public long t;
    public long u;
    public long v;
    public long w;
    public long x;
    public long y;
    public long z;
    public long A;
    public long B;
    public long C;
    public long D;
    public long E;
    public long F;
    public long G;
    public long H;
    public long I;
    public long J;
    public long K;
    public long L;
    public long M;
    public long N;
    public long O;
    public long P;
    public long Q;
    public long R;
    public long S;
    public long T;
    public long U;


    /**
     * Both arguments are cast to O0_2, so any other ColumnInfo subclass throws ClassCastException
     * before a slot is written. Each slot of dest then takes the value from other, and other is
     * left unchanged: other.e 7 over dest.e 3 leaves dest.e 7. A new field needs its own line
     * here, or copy skips it.
     */
    @Override
    public final void copy(ColumnInfo other, ColumnInfo dest) {
        final O0_2 src = (O0_2) other;
        final O0_2 dst = (O0_2) dest;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.l = src.l;
        dst.m = src.m;
        dst.n = src.n;
        dst.o = src.o;
        dst.p = src.p;
        dst.q = src.q;
        dst.r = src.r;
        dst.s = src.s;
        dst.t = src.t;
        dst.u = src.u;
        dst.v = src.v;
        dst.w = src.w;
        dst.x = src.x;
        dst.y = src.y;
        dst.z = src.z;
        dst.A = src.A;
        dst.B = src.B;
        dst.C = src.C;
        dst.D = src.D;
        dst.E = src.E;
        dst.F = src.F;
        dst.G = src.G;
        dst.H = src.H;
        dst.I = src.I;
        dst.J = src.J;
        dst.K = src.K;
        dst.L = src.L;
        dst.M = src.M;
        dst.N = src.N;
        dst.O = src.O;
        dst.P = src.P;
        dst.Q = src.Q;
        dst.R = src.R;
        dst.S = src.S;
        dst.T = src.T;
        dst.U = src.U;
    }



    public O0_2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
