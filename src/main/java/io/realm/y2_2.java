/*
 * Holds fifty-five long column keys in public fields (e through z, A through Z, then a0 through
 * g0), and copy overwrites every key of a target instance with the source's value, so both then
 * point at the same columns.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of Timelog's table, one per column, in the order DefaultRealmModuleMediator's
 * createColumnInfo registers them (e user_id, f clock_in, g clock_out, ...).
 * X..g0 after W: Timelog's own fields that the mediator's column list lacks;
 * o, C, D, K, L, M, N, O, P, Q, R, S, T, U, V: columns of the mediator's list that the model lacks.
 */
public final class y2_2 extends ColumnInfo {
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
    public long V;
    public long W;
    /**
     * The keys from here to g0 keep their declaration order in copy too; a key added as a field
     * but not as a copy line would keep its old value in the target after a copy.
     */
    public long X;
    public long Y;
    public long Z;
    public long a0;
    public long b0;
    public long c0;
    public long d0;
    public long e0;
    public long f0;
    public long g0;

    /**
     * columnCount and mutable go straight to ColumnInfo; every key field starts at zero until the
     * owner assigns it.
     */
    public y2_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        // Both casts throw ClassCastException when either argument is not a y2_2, so copy cannot
        // move keys between different tables' layouts.
        final y2_2 source = (y2_2) src;
        final y2_2 target = (y2_2) dst;
        // These are plain assignments with no checks: a key that is zero in the source becomes
        // zero in the target, and the fields the class comment lists as absent from one side are
        // copied like the rest.
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
        target.h = source.h;
        target.i = source.i;
        target.j = source.j;
        target.k = source.k;
        target.l = source.l;
        target.m = source.m;
        target.n = source.n;
        target.o = source.o;
        target.p = source.p;
        target.q = source.q;
        target.r = source.r;
        target.s = source.s;
        target.t = source.t;
        target.u = source.u;
        target.v = source.v;
        target.w = source.w;
        target.x = source.x;
        target.y = source.y;
        target.z = source.z;
        target.A = source.A;
        target.B = source.B;
        target.C = source.C;
        target.D = source.D;
        target.E = source.E;
        target.F = source.F;
        target.G = source.G;
        target.H = source.H;
        target.I = source.I;
        target.J = source.J;
        target.K = source.K;
        target.L = source.L;
        target.M = source.M;
        target.N = source.N;
        target.O = source.O;
        target.P = source.P;
        target.Q = source.Q;
        target.R = source.R;
        target.S = source.S;
        target.T = source.T;
        target.U = source.U;
        target.V = source.V;
        target.W = source.W;
        target.X = source.X;
        target.Y = source.Y;
        target.Z = source.Z;
        target.a0 = source.a0;
        target.b0 = source.b0;
        target.c0 = source.c0;
        target.d0 = source.d0;
        target.e0 = source.e0;
        target.f0 = source.f0;
        target.g0 = source.g0;
    }
}
