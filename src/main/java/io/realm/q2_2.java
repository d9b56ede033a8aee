/*
 * Column info with 51 long slots: the uppercase letters A to Z, then a0, b0 and c0, then the
 * lowercase letters e to z. copy carries every one of them from one instance to another, and no
 * slot is left out.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class q2_2 extends ColumnInfo {
    /**
     * Declaration order differs from the order in which copy writes the slots; only the names
     * matter, so a slot added here must also get its own assignment in copy.
     */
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

    public q2_2(int capacity, boolean mutable) {
        super(capacity, mutable);
    }

    @Override // io.realm.internal.ColumnInfo
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both arguments must be q2_2, or the casts fail before any slot is copied.
        q2_2 srcCast = (q2_2) src;
        q2_2 dstCast = (q2_2) dst;
        // Lowercase slots e to z are copied first, then A to Z, then a0 to c0; the order has no
        // effect because each assignment is independent.
        dstCast.e = srcCast.e;
        dstCast.f = srcCast.f;
        dstCast.g = srcCast.g;
        dstCast.h = srcCast.h;
        dstCast.i = srcCast.i;
        dstCast.j = srcCast.j;
        dstCast.k = srcCast.k;
        dstCast.l = srcCast.l;
        dstCast.m = srcCast.m;
        dstCast.n = srcCast.n;
        dstCast.o = srcCast.o;
        dstCast.p = srcCast.p;
        dstCast.q = srcCast.q;
        dstCast.r = srcCast.r;
        dstCast.s = srcCast.s;
        dstCast.t = srcCast.t;
        dstCast.u = srcCast.u;
        dstCast.v = srcCast.v;
        dstCast.w = srcCast.w;
        dstCast.x = srcCast.x;
        dstCast.y = srcCast.y;
        dstCast.z = srcCast.z;
        dstCast.A = srcCast.A;
        dstCast.B = srcCast.B;
        dstCast.C = srcCast.C;
        dstCast.D = srcCast.D;
        dstCast.E = srcCast.E;
        dstCast.F = srcCast.F;
        dstCast.G = srcCast.G;
        dstCast.H = srcCast.H;
        dstCast.I = srcCast.I;
        dstCast.J = srcCast.J;
        dstCast.K = srcCast.K;
        dstCast.L = srcCast.L;
        dstCast.M = srcCast.M;
        dstCast.N = srcCast.N;
        dstCast.O = srcCast.O;
        dstCast.P = srcCast.P;
        dstCast.Q = srcCast.Q;
        dstCast.R = srcCast.R;
        dstCast.S = srcCast.S;
        dstCast.T = srcCast.T;
        dstCast.U = srcCast.U;
        dstCast.V = srcCast.V;
        dstCast.W = srcCast.W;
        dstCast.X = srcCast.X;
        dstCast.Y = srcCast.Y;
        dstCast.Z = srcCast.Z;
        // The three two-character slots come last, which completes all 51 fields.
        dstCast.a0 = srcCast.a0;
        dstCast.b0 = srcCast.b0;
        dstCast.c0 = srcCast.c0;
    }
}
