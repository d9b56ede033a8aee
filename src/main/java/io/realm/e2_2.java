/*
 * Stores sixty-two long column keys, named A–Z, a0–n0 and e–z, and copies all of them in place
 * from one instance to another. Declaration order and copy order differ. Each assignment reads
 * only from the source, so the order of assignments does not change the result.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * Column keys for a model with sixty columns.
 */
public final class e2_2 extends ColumnInfo
{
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
    public long V;
    public long W;
    public long X;
    public long Y;
    public long Z;
    public long a0;
    public long b0;
    public long c0;
    public long d0;
    public long e;
    public long e0;
    public long f;
    public long f0;
    public long g;
    public long g0;
    public long h;
    public long h0;
    public long i;
    public long i0;
    public long j;
    public long j0;
    public long k;
    public long k0;
    public long l;
    public long l0;
    public long m;
    public long m0;
    public long n;
    public long n0;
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
    
    /**
     * Casts source and target to e2_2, so any other ColumnInfo subclass throws ClassCastException,
     * and a null argument fails at the first field read. Only the fields declared in this class
     * are written.
     */
    @Override
    public final void copy(final ColumnInfo source, final ColumnInfo target) {
        final e2_2 from = (e2_2)source;
        final e2_2 to = (e2_2)target;
        // Copies the lower-case keys first, then upper-case A–Z, then the a0–n0 series. Each of
        // the sixty-two declared fields appears exactly once. A new field needs its own line here,
        // or the copy will leave the target's old value in place.
        to.e = from.e;
        to.f = from.f;
        to.g = from.g;
        to.h = from.h;
        to.i = from.i;
        to.j = from.j;
        to.k = from.k;
        to.l = from.l;
        to.m = from.m;
        to.n = from.n;
        to.o = from.o;
        to.p = from.p;
        to.q = from.q;
        to.r = from.r;
        to.s = from.s;
        to.t = from.t;
        to.u = from.u;
        to.v = from.v;
        to.w = from.w;
        to.x = from.x;
        to.y = from.y;
        to.z = from.z;
        to.A = from.A;
        to.B = from.B;
        to.C = from.C;
        to.D = from.D;
        to.E = from.E;
        to.F = from.F;
        to.G = from.G;
        to.H = from.H;
        to.I = from.I;
        to.J = from.J;
        to.K = from.K;
        to.L = from.L;
        to.M = from.M;
        to.N = from.N;
        to.O = from.O;
        to.P = from.P;
        to.Q = from.Q;
        to.R = from.R;
        to.S = from.S;
        to.T = from.T;
        to.U = from.U;
        to.V = from.V;
        to.W = from.W;
        to.X = from.X;
        to.Y = from.Y;
        to.Z = from.Z;
        to.a0 = from.a0;
        to.b0 = from.b0;
        to.c0 = from.c0;
        to.d0 = from.d0;
        to.e0 = from.e0;
        to.f0 = from.f0;
        to.g0 = from.g0;
        to.h0 = from.h0;
        to.i0 = from.i0;
        to.j0 = from.j0;
        to.k0 = from.k0;
        to.l0 = from.l0;
        to.m0 = from.m0;
        to.n0 = from.n0;
    }
    
    /**
     * Forwards both arguments unchanged to the ColumnInfo constructor. Every key field starts at
     * zero until it is assigned.
     */
    public e2_2(final int n, final boolean b) {
        super(n, b);
    }
}
