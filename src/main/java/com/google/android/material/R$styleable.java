/*
 * Supplies fixed data for reading styled attributes on Android: int constants that serve as
 * positions counted from zero, and int arrays of attribute resource IDs that are filled once in
 * the static block. In the usual styleable pattern an array is passed whole to a style-reading
 * call such as Context.obtainStyledAttributes, and a position constant then picks one value out of
 * the returned TypedArray by its place in that array. A position has meaning only against the
 * array whose layout it matches. Inserting, removing or reordering an ID in an array therefore
 * moves every later entry and changes what each larger position selects. The class has no methods
 * and keeps no state beyond these static fields.
 */
package com.google.android.material;

/**
 * Declared final and holding only static members, so no instance is needed. With no constructor
 * written, Java still supplies a public no-argument one, and the object it makes carries no data.
 */
public final class R$styleable {
   /**
    * Each int field here is a constant variable with a literal value, so Java copies the number
    * into every class that reads it at compile time. Editing a value here takes effect elsewhere
    * only once those classes are recompiled, and reading one of these fields never runs the static
    * block below. A, at 4, selects the fifth entry of whatever array it is used with.
    */
   public static final int A = 4;
   /**
    * A0 through W0 equal A6 through W6 value for value, from 15 up to 37, yet they stay separate
    * constants. Equal values are interchangeable only when both are used against the same array,
    * since a position's meaning comes from the array it indexes.
    */
   public static final int A0 = 15;
   public static final int A2 = 7;
   public static final int A5 = 6;
   public static final int A6 = 15;
   public static final int A7 = 1;
   public static final int B = 5;
   public static final int B0 = 16;
   public static final int B2 = 8;
   public static final int B3 = 0;
   public static final int B5 = 7;
   public static final int B6 = 16;
   public static final int B7 = 2;
   public static final int C = 6;
   public static final int C0 = 17;
   public static final int C2 = 9;
   public static final int C3 = 1;
   public static final int C5 = 8;
   public static final int C6 = 17;
   public static final int D = 7;
   public static final int D0 = 18;
   public static final int D2 = 10;
   public static final int D3 = 2;
   /**
    * Many fields, such as B3, D4, G3 and G4, hold 0 and so select the first entry. Against a
    * single-entry array such as b or j0, 0 is the only position that stays in bounds.
    */
   public static final int D4 = 0;
   public static final int D5 = 9;
   public static final int D6 = 18;
   public static final int E = 8;
   public static final int E0 = 19;
   public static final int E2 = 11;
   public static final int E5 = 10;
   public static final int E6 = 19;
   public static final int F = 9;
   public static final int F0 = 20;
   public static final int F2 = 12;
   public static final int F5 = 11;
   public static final int F6 = 20;
   public static final int G = 10;
   public static final int G0 = 21;
   public static final int G2 = 13;
   public static final int G3 = 0;
   public static final int G4 = 0;
   public static final int G5 = 12;
   public static final int G6 = 21;
   public static final int H = 11;
   public static final int H0 = 22;
   public static final int H1 = 0;
   public static final int H2 = 14;
   public static final int H3 = 1;
   public static final int H4 = 1;
   public static final int H5 = 13;
   public static final int H6 = 22;
   public static final int I0 = 23;
   public static final int I1 = 1;
   public static final int I2 = 15;
   public static final int I3 = 2;
   public static final int I4 = 2;
   public static final int I5 = 14;
   public static final int I6 = 23;
   public static final int J0 = 24;
   public static final int J2 = 16;
   public static final int J3 = 3;
   public static final int J4 = 3;
   public static final int J5 = 15;
   public static final int J6 = 24;
   public static final int K0 = 25;
   /**
    * J2 is 16 and K2 is 19, so neither neighbour holds 17 or 18. Positions cannot be worked out by
    * adding one to the value of the name before them.
    */
   public static final int K2 = 19;
   public static final int K3 = 4;
   public static final int K4 = 4;
   public static final int K5 = 16;
   public static final int K6 = 25;
   public static final int L = 0;
   public static final int L0 = 26;
   public static final int L1 = 0;
   public static final int L2 = 20;
   public static final int L4 = 5;
   public static final int L5 = 17;
   public static final int L6 = 26;
   public static final int M = 1;
   public static final int M0 = 27;
   public static final int M4 = 6;
   public static final int M5 = 18;
   public static final int M6 = 27;
   public static final int N0 = 28;
   public static final int N1 = 0;
   public static final int N2 = 0;
   public static final int N4 = 7;
   public static final int N5 = 19;
   public static final int N6 = 28;
   public static final int O = 0;
   public static final int O0 = 29;
   public static final int O1 = 1;
   public static final int O2 = 1;
   public static final int O4 = 8;
   public static final int O5 = 20;
   public static final int O6 = 29;
   public static final int P = 1;
   public static final int P0 = 30;
   public static final int P2 = 2;
   public static final int P4 = 9;
   public static final int P5 = 21;
   public static final int P6 = 30;
   public static final int Q = 2;
   public static final int Q0 = 31;
   public static final int Q5 = 22;
   public static final int Q6 = 31;
   public static final int R = 3;
   public static final int R0 = 32;
   public static final int R2 = 1;
   public static final int R4 = 0;
   public static final int R5 = 23;
   public static final int R6 = 32;
   public static final int S = 4;
   public static final int S0 = 33;
   public static final int S1 = 0;
   public static final int S2 = 2;
   public static final int S4 = 1;
   public static final int S5 = 24;
   public static final int S6 = 33;
   public static final int T = 5;
   public static final int T0 = 34;
   public static final int T1 = 1;
   public static final int T2 = 3;
   public static final int T4 = 2;
   public static final int T5 = 25;
   public static final int T6 = 34;
   public static final int U = 6;
   public static final int U0 = 35;
   public static final int U1 = 2;
   public static final int U2 = 4;
   public static final int U4 = 3;
   public static final int U6 = 35;
   public static final int V = 7;
   public static final int V0 = 36;
   /**
    * U2 is 4 and V2 is 6, a step of two between neighbouring names; the value 5 is held by y2, not
    * by either neighbour.
    */
   public static final int V2 = 6;
   public static final int V3 = 0;
   public static final int V4 = 4;
   public static final int V5 = 0;
   public static final int V6 = 36;
   public static final int W = 8;
   public static final int W0 = 37;
   public static final int W2 = 7;
   public static final int W3 = 1;
   public static final int W4 = 5;
   public static final int W5 = 1;
   public static final int W6 = 37;
   public static final int X = 9;
   /**
    * W0 is 37 and X0 is 39, skipping 38 between neighbours. X6, by contrast, holds 38, and this is
    * where the A0 and A6 series stop matching: Y0 is 40 against Y6 at 39, and Z0 is 41 against Z6
    * at 40.
    */
   public static final int X0 = 39;
   public static final int X2 = 8;
   public static final int X3 = 2;
   public static final int X4 = 6;
   public static final int X5 = 2;
   public static final int X6 = 38;
   public static final int Y = 10;
   public static final int Y0 = 40;
   public static final int Y2 = 9;
   public static final int Y3 = 3;
   /**
    * X4 is 6 and Y4 is 9, skipping 7 and 8, which i4 and j4 hold. The values follow their own
    * numbering, not the order of the names.
    */
   public static final int Y4 = 9;
   public static final int Y5 = 3;
   public static final int Y6 = 39;
   public static final int Z = 11;
   public static final int Z0 = 41;
   public static final int Z3 = 4;
   public static final int Z4 = 10;
   public static final int Z5 = 4;
   public static final int Z6 = 40;
   public static final int a0 = 12;
   public static final int a3 = 0;
   public static final int a6 = 5;
   /**
    * a7 is 41, one above Z6 at 40. From here each following name through p7 rises by one, up to
    * 56.
    */
   public static final int a7 = 41;
   public static final int b0 = 13;
   public static final int b1 = 0;
   public static final int b3 = 1;
   public static final int b4 = 0;
   public static final int b6 = 6;
   public static final int b7 = 42;
   public static final int c0 = 14;
   public static final int c1 = 1;
   public static final int c3 = 2;
   public static final int c4 = 1;
   public static final int c6 = 7;
   public static final int c7 = 43;
   public static final int d0 = 15;
   public static final int d1 = 2;
   public static final int d3 = 3;
   public static final int d4 = 2;
   public static final int d5 = 0;
   public static final int d6 = 8;
   public static final int d7 = 44;
   public static final int e0 = 16;
   public static final int e1 = 3;
   public static final int e3 = 4;
   public static final int e4 = 3;
   public static final int e5 = 1;
   public static final int e6 = 9;
   public static final int e7 = 45;
   public static final int f0 = 17;
   public static final int f1 = 4;
   public static final int f3 = 5;
   public static final int f4 = 4;
   public static final int f5 = 2;
   public static final int f6 = 10;
   public static final int f7 = 46;
   public static final int g0 = 18;
   public static final int g1 = 5;
   public static final int g3 = 6;
   public static final int g4 = 5;
   public static final int g5 = 3;
   /**
    * f6 is 10, g6 is 12 and h6 is 14, so the values 11 and 13 are held by none of these three
    * neighbours.
    */
   public static final int g6 = 12;
   public static final int g7 = 47;
   public static final int h0 = 19;
   public static final int h1 = 6;
   public static final int h3 = 7;
   public static final int h4 = 6;
   public static final int h5 = 4;
   public static final int h6 = 14;
   public static final int h7 = 48;
   public static final int i0 = 20;
   public static final int i3 = 8;
   public static final int i4 = 7;
   public static final int i5 = 5;
   public static final int i7 = 49;
   public static final int j3 = 9;
   public static final int j4 = 8;
   public static final int j5 = 6;
   public static final int j6 = 0;
   public static final int j7 = 50;
   public static final int k1 = 0;
   public static final int k4 = 9;
   public static final int k5 = 7;
   public static final int k7 = 51;
   public static final int l1 = 1;
   public static final int l4 = 10;
   public static final int l6 = 0;
   public static final int l7 = 52;
   public static final int m0 = 0;
   public static final int m3 = 0;
   public static final int m4 = 11;
   public static final int m6 = 1;
   public static final int m7 = 53;
   public static final int n = 0;
   public static final int n0 = 1;
   public static final int n1 = 0;
   public static final int n3 = 1;
   public static final int n4 = 12;
   public static final int n6 = 2;
   public static final int n7 = 54;
   public static final int o = 1;
   /**
    * n0 is 1 and o0 is 3, so n0 + 1 is not o0, and the value 2 is not taken by either of them.
    */
   public static final int o0 = 3;
   public static final int o1 = 1;
   public static final int o2 = 0;
   public static final int o3 = 2;
   public static final int o4 = 13;
   public static final int o6 = 3;
   public static final int o7 = 55;
   public static final int p = 2;
   public static final int p0 = 4;
   public static final int p1 = 2;
   public static final int p2 = 1;
   public static final int p6 = 4;
   public static final int p7 = 56;
   public static final int q0 = 5;
   public static final int q2 = 2;
   public static final int q6 = 5;
   /**
    * p7 is 56 and q7 is 59, a gap of three. From q7 on, each name is one above the last, up to x7
    * at 66.
    */
   public static final int q7 = 59;
   public static final int r0 = 6;
   public static final int r2 = 3;
   public static final int r3 = 0;
   public static final int r6 = 6;
   public static final int r7 = 60;
   public static final int s0 = 7;
   public static final int s1 = 0;
   public static final int s3 = 1;
   public static final int s6 = 7;
   public static final int s7 = 61;
   public static final int t0 = 8;
   public static final int t1 = 1;
   public static final int t2 = 0;
   public static final int t6 = 8;
   public static final int t7 = 62;
   public static final int u0 = 9;
   public static final int u2 = 1;
   public static final int u3 = 0;
   public static final int u5 = 0;
   public static final int u6 = 9;
   public static final int u7 = 63;
   public static final int v0 = 10;
   public static final int v2 = 2;
   public static final int v3 = 1;
   public static final int v5 = 1;
   public static final int v6 = 10;
   public static final int v7 = 64;
   public static final int w = 0;
   public static final int w0 = 11;
   public static final int w2 = 3;
   public static final int w5 = 2;
   public static final int w6 = 11;
   public static final int w7 = 65;
   public static final int x = 1;
   public static final int x0 = 12;
   public static final int x2 = 4;
   public static final int x3 = 0;
   public static final int x4 = 0;
   public static final int x5 = 3;
   public static final int x6 = 12;
   /**
    * At 66, x7 is the largest value declared here. Any array it is used against needs at least 67
    * entries: k6 has exactly 67, so 66 is its last position, while u, w1 and x1 are longer and
    * most other arrays are far shorter.
    */
   public static final int x7 = 66;
   public static final int y = 2;
   public static final int y0 = 13;
   public static final int y2 = 5;
   public static final int y3 = 1;
   public static final int y5 = 4;
   public static final int y6 = 13;
   public static final int z = 3;
   public static final int z0 = 14;
   public static final int z2 = 6;
   public static final int z3 = 2;
   public static final int z5 = 5;
   public static final int z6 = 14;
   /**
    * z7 holds 0 although its name sorts after x7 at 66, so a name's alphabetical place says
    * nothing about its value.
    */
   public static final int z7 = 0;
   /**
    * The arrays are blank final fields, each assigned exactly once in the static block, and Java
    * rejects the class if any of those assignments is dropped. final fixes only the reference. The
    * elements stay writable, and a write to one is seen by every reader of that same array.
    */
   public static final int[] a;
   public static final int[] b;
   public static final int[] c;
   public static final int[] d;
   public static final int[] e;
   public static final int[] f;
   public static final int[] g;
   public static final int[] h;
   public static final int[] i;
   public static final int[] j;
   public static final int[] k;
   public static final int[] l;
   public static final int[] m;
   public static final int[] q;
   public static final int[] r;
   public static final int[] s;
   public static final int[] t;
   public static final int[] u;
   public static final int[] v;
   public static final int[] I;
   public static final int[] J;
   public static final int[] K;
   public static final int[] N;
   public static final int[] j0;
   public static final int[] k0;
   public static final int[] l0;
   public static final int[] a1;
   public static final int[] i1;
   public static final int[] j1;
   public static final int[] m1;
   public static final int[] q1;
   public static final int[] r1;
   public static final int[] u1;
   public static final int[] v1;
   public static final int[] w1;
   public static final int[] x1;
   public static final int[] y1;
   public static final int[] z1;
   public static final int[] A1;
   public static final int[] B1;
   public static final int[] C1;
   public static final int[] D1;
   public static final int[] E1;
   public static final int[] F1;
   public static final int[] G1;
   public static final int[] J1;
   public static final int[] K1;
   public static final int[] M1;
   public static final int[] P1;
   public static final int[] Q1;
   public static final int[] R1;
   public static final int[] V1;
   public static final int[] W1;
   public static final int[] X1;
   public static final int[] Y1;
   public static final int[] Z1;
   public static final int[] a2;
   public static final int[] b2;
   public static final int[] c2;
   public static final int[] d2;
   public static final int[] e2;
   public static final int[] f2;
   public static final int[] g2;
   public static final int[] h2;
   public static final int[] i2;
   public static final int[] j2;
   public static final int[] k2;
   public static final int[] l2;
   public static final int[] m2;
   public static final int[] n2;
   public static final int[] s2;
   public static final int[] M2;
   public static final int[] Q2;
   public static final int[] Z2;
   public static final int[] k3;
   public static final int[] l3;
   public static final int[] p3;
   public static final int[] q3;
   public static final int[] t3;
   public static final int[] w3;
   public static final int[] A3;
   public static final int[] E3;
   public static final int[] F3;
   public static final int[] L3;
   public static final int[] M3;
   public static final int[] N3;
   public static final int[] O3;
   public static final int[] P3;
   public static final int[] Q3;
   public static final int[] R3;
   public static final int[] S3;
   public static final int[] T3;
   public static final int[] U3;
   public static final int[] a4;
   public static final int[] p4;
   public static final int[] q4;
   public static final int[] r4;
   public static final int[] s4;
   public static final int[] t4;
   public static final int[] u4;
   public static final int[] v4;
   public static final int[] w4;
   public static final int[] y4;
   public static final int[] z4;
   public static final int[] A4;
   public static final int[] B4;
   public static final int[] C4;
   public static final int[] E4;
   public static final int[] F4;
   public static final int[] Q4;
   public static final int[] a5;
   public static final int[] b5;
   public static final int[] c5;
   public static final int[] l5;
   public static final int[] m5;
   public static final int[] n5;
   public static final int[] o5;
   public static final int[] p5;
   public static final int[] q5;
   public static final int[] r5;
   public static final int[] s5;
   public static final int[] t5;
   public static final int[] U5;
   public static final int[] i6;
   public static final int[] k6;
   public static final int[] y7;
   public static final int[] C7;
   public static final int[] D7;
   public static final int[] E7;
   public static final int[] F7;
   public static final int[] G7;
   public static final int[] H7;
   public static final int[] I7;
   public static final int[] J7;
   public static final int[] K7;

   static {
      // The static block runs once, when the class is first initialised, for example on the first
      // read of an array field. It builds each array from literals only, so the order of these
      // statements has no effect on any array's contents. Within each array the IDs appear in
      // ascending numeric order. All are positive ints, so signed comparison gives that same
      // order. a holds 29 IDs at positions 0 to 28.
      a = new int[]{2130968687, 2130968694, 2130968695, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968960, 2130968981, 2130968982, 2130969013, 2130969122, 2130969129, 2130969135, 2130969136, 2130969140, 2130969159, 2130969180, 2130969303, 2130969448, 2130969505, 2130969514, 2130969515, 2130969630, 2130969634, 2130969761, 2130969774};
      // b has one entry, so only position 0 is in range. The same ID also opens B1, i2 and q4,
      // each at position 0.
      b = new int[]{16842931};
      c = new int[]{16843071};
      // d is empty, so no position at all is in range. Indexing it directly, even with a constant
      // holding 0, throws ArrayIndexOutOfBoundsException.
      d = new int[0];
      // e begins with the same two IDs as a, so positions 0 and 1 pick equal IDs in both. From
      // position 2 they differ: 2130968853 here against 2130968695 in a.
      e = new int[]{2130968687, 2130968694, 2130968853, 2130969122, 2130969634, 2130969774};
      f = new int[]{2130969037, 2130969165};
      g = new int[]{16842994, 2130968770, 2130968771, 2130969292, 2130969293, 2130969443, 2130969577, 2130969581};
      // h and n5 hold the same six IDs in the same order, but each new int[] expression makes its
      // own array. So h == n5 is false, and writing into one leaves the other unchanged.
      h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      i = new int[]{16842960, 16843161};
      // The ID 16843161 is at position 0 here, at position 1 in i, and is the only entry of o5.
      j = new int[]{16843161, 16843849, 16843850, 16843851};
      k = new int[]{16842964, 16843919, 16844096, 2130969013, 2130969038, 2130969282, 2130969283, 2130969620};
      l = new int[]{2130969614, 2130969615, 2130969617, 2130969618};
      m = new int[]{2130969278, 2130969279, 2130969280};
      q = new int[]{16843033, 2130969604, 2130969759, 2130969760};
      r = new int[]{16843074, 2130969755, 2130969756, 2130969757};
      s = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      t = new int[]{16842804, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968994, 2130968995, 2130968996, 2130968997, 2130968999, 2130969000, 2130969001, 2130969002, 2130969017, 2130969069, 2130969100, 2130969109, 2130969206, 2130969285, 2130969676, 2130969731};
      // u opens with two IDs from the lower range, 16842839 and 16842926, and all of its larger
      // IDs follow them, as ascending order requires.
      u = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968660, 2130968661, 2130968662, 2130968663, 2130968680, 2130968745, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968773, 2130968774, 2130968800, 2130968810, 2130968866, 2130968867, 2130968868, 2130968870, 2130968871, 2130968872, 2130968873, 2130968890, 2130968892, 2130968903, 2130968931, 2130968978, 2130968979, 2130968980, 2130968984, 2130968989, 2130969006, 2130969007, 2130969010, 2130969011, 2130969012, 2130969135, 2130969153, 2130969288, 2130969289, 2130969290, 2130969291, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969476, 2130969477, 2130969478, 2130969504, 2130969506, 2130969522, 2130969524, 2130969525, 2130969526, 2130969554, 2130969557, 2130969558, 2130969559, 2130969591, 2130969592, 2130969641, 2130969699, 2130969701, 2130969702, 2130969703, 2130969705, 2130969706, 2130969707, 2130969708, 2130969719, 2130969720, 2130969776, 2130969777, 2130969779, 2130969780, 2130969813, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836};
      v = new int[]{2130968688, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130969137, 2130969138, 2130969369, 2130969456, 2130969811, 2130969812};
      I = new int[]{16843065, 2130969127, 2130969160, 2130969387, 2130969570, 2130969572, 2130969788, 2130969791, 2130969793};
      // 2130969013 is at position 1 here and in F1, at position 12 in a and at position 0 in E1.
      // The same ID is reached by a different position in each array.
      J = new int[]{2130968696, 2130969013, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969130, 2130969447, 2130969469, 2130969471, 2130969472};
      K = new int[]{16843072, 2130969174};
      N = new int[]{16843039, 16843040, 16843840, 2130968696, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130969115, 2130969326, 2130969327, 2130969328, 2130969469, 2130969471, 2130969472, 2130969475, 2130969564, 2130969567};
      // j0 holds a single ID, so 0 is its only valid position.
      j0 = new int[]{2130968664};
      k0 = new int[]{16843071, 16843072, 2130968777, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783, 2130968922, 2130968923, 2130968925, 2130968926, 2130968928};
      l0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968803, 2130968804, 2130968808, 2130968809, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968826, 2130968827, 2130968828, 2130968830, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969027, 2130969128, 2130969141, 2130969145, 2130969541, 2130969564, 2130969567, 2130969574, 2130969721, 2130969736};
      a1 = new int[]{2130968802, 2130968822, 2130968823, 2130968824, 2130969561, 2130969582, 2130969583};
      i1 = new int[]{2130969161, 2130969163, 2130969164};
      j1 = new int[]{2130968842, 2130968845};
      m1 = new int[]{2130968843, 2130969357, 2130969562};
      q1 = new int[]{2130968857, 2130968858, 2130968859, 2130968929, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969054, 2130969111, 2130969372, 2130969549, 2130969551, 2130969621, 2130969761, 2130969763, 2130969764, 2130969771, 2130969775};
      r1 = new int[]{2130969216, 2130969217};
      u1 = new int[]{16843173, 16843551, 16844359, 2130968665, 2130969202};
      v1 = new int[]{16843015, 2130968768, 2130968775, 2130968776};
      // w1 and z1 agree on their first 13 IDs, positions 0 to 12. z1 then inserts 16843189 and
      // 16843190, so 16843551 sits at position 13 in w1 but at 15 in z1. A position past 12 taken
      // from one array is wrong for the other.
      w1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968669, 2130968670, 2130968727, 2130968728, 2130968729, 2130968796, 2130968911, 2130968912, 2130968993, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969118, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969276, 2130969281, 2130969437, 2130969438, 2130969484, 2130969491, 2130969497, 2130969516, 2130969517, 2130969518, 2130969796, 2130969798, 2130969800, 2130969818};
      // x1 shares long runs of IDs with w1 and z1 but interleaves others, starting with 16842965
      // at position 1 where both of them hold 16842960. Positions from 1 on therefore do not line
      // up with either.
      x1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968727, 2130968728, 2130968729, 2130968796, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968908, 2130968911, 2130968912, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969118, 2130969210, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969276, 2130969277, 2130969281};
      y1 = new int[]{2130968914, 2130969496};
      z1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968669, 2130968670, 2130968727, 2130968728, 2130968729, 2130968796, 2130968907, 2130968911, 2130968912, 2130968976, 2130968993, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969118, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969276, 2130969281, 2130969437, 2130969438, 2130969484, 2130969491, 2130969497, 2130969518, 2130969798, 2130969800};
      A1 = new int[]{2130969201, 2130969619};
      B1 = new int[]{16842931, 2130969213, 2130969214, 2130969215, 2130969264, 2130969274, 2130969275};
      C1 = new int[]{2130968678, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968961, 2130968962, 2130968963, 2130969384};
      D1 = new int[]{2130968676, 2130968677, 2130968726, 2130968865, 2130968998, 2130969114, 2130969590, 2130969743};
      E1 = new int[]{2130969013};
      F1 = new int[]{2130968856, 2130969013, 2130969048, 2130969128, 2130969574, 2130969578};
      G1 = new int[]{2130968730, 2130968731};
      J1 = new int[]{16842766, 2130968696, 2130968697, 2130968744, 2130969013, 2130969027, 2130969060, 2130969061, 2130969128, 2130969139, 2130969371, 2130969512, 2130969541, 2130969564, 2130969567, 2130969574, 2130969808};
      K1 = new int[]{2130968730};
      M1 = new int[]{2130969191, 2130969286};
      P1 = new int[]{2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107};
      Q1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969099, 2130969108, 2130969109, 2130969110, 2130969805};
      R1 = new int[]{16843017, 16843264, 2130969112};
      // V1 and W1 both open with 16842755. 16842961 is at position 2 in V1 but at position 1 in
      // W1, because W1 lacks 16842960.
      V1 = new int[]{16842755, 16842960, 16842961};
      W1 = new int[]{16842755, 16842961};
      // X1 holds twelve IDs, all from the lower range, with none above 16844051.
      X1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      Y1 = new int[]{16843173, 16844052};
      Z1 = new int[]{2130968667, 2130968741, 2130968762, 2130968930, 2130968951, 2130969154, 2130969155, 2130969156, 2130969157, 2130969466, 2130969543, 2130969544, 2130969546, 2130969820};
      a2 = new int[]{2130969326, 2130969327, 2130969328, 2130969469, 2130969471, 2130969472, 2130969475};
      b2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968953, 2130969113, 2130969437, 2130969439, 2130969796, 2130969798, 2130969800};
      // c2 and e2 both have 21 entries and match through position 15. At position 16, c2 holds
      // 2130969822 while e2 holds 2130969821, and e2 reaches 2130969822 only at position 17.
      c2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968953, 2130969113, 2130969437, 2130969439, 2130969798, 2130969800, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826};
      d2 = new int[]{2130968953, 2130968993, 2130969113, 2130969199, 2130969439, 2130969484, 2130969486, 2130969487, 2130969488, 2130969489, 2130969584, 2130969798};
      e2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968953, 2130969113, 2130969437, 2130969439, 2130969798, 2130969800, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825};
      f2 = new int[]{2130969113, 2130969439, 2130969440, 2130969441, 2130969458, 2130969460, 2130969461, 2130969802, 2130969803, 2130969804, 2130969815, 2130969816, 2130969817};
      g2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968727, 2130968728, 2130968729, 2130968796, 2130968911, 2130968912, 2130969118, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969276, 2130969281, 2130969370, 2130969374, 2130969386, 2130969390};
      h2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968982, 2130968987, 2130969381, 2130969573};
      i2 = new int[]{16842931, 16842996, 16842997, 16843137};
      j2 = new int[]{2130969158, 2130969162};
      k2 = new int[]{16843436, 16843437};
      l2 = new int[]{2130968689, 2130968690, 2130968691, 2130968692};
      m2 = new int[]{2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334};
      n2 = new int[]{16843296, 16843916, 2130969579, 2130969580};
      s2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968696, 2130968697, 2130968939, 2130969013, 2130969140, 2130969142, 2130969143, 2130969144, 2130969146, 2130969147, 2130969541, 2130969564, 2130969567, 2130969622, 2130969623};
      M2 = new int[]{2130968801, 2130969561, 2130969583};
      Q2 = new int[]{16843277, 2130968966, 2130968967, 2130968968, 2130968969, 2130969453, 2130969523, 2130969841, 2130969842, 2130969843};
      Z2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969172, 2130969184, 2130969185, 2130969192, 2130969193, 2130969197};
      k3 = new int[]{16843237, 2130968780, 2130968803, 2130968805, 2130968806, 2130968807, 2130968808, 2130969541, 2130969564, 2130969567, 2130969616, 2130969622, 2130969623};
      l3 = new int[]{2130968775, 2130968795, 2130969809};
      p3 = new int[]{2130968983, 2130968985, 2130968986, 2130968988, 2130969207};
      q3 = new int[]{2130968775, 2130969809};
      t3 = new int[]{2130969564, 2130969567};
      // w3 and A3 differ only in their first ID, so positions 1 and 2 select the same IDs in both.
      w3 = new int[]{16843958, 16844159, 2130969285};
      A3 = new int[]{16842804, 16844159, 2130969285};
      E3 = new int[]{2130968844, 2130969200};
      F3 = new int[]{2130969304, 2130969306, 2130969447, 2130969631, 2130969762};
      L3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      M3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968666, 2130968915, 2130969146, 2130969147, 2130969457, 2130969571, 2130969782};
      N3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969511, 2130969624};
      O3 = new int[]{2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396};
      P3 = new int[]{2130968669, 2130968670, 2130968993, 2130969436, 2130969438, 2130969484, 2130969516, 2130969517, 2130969518, 2130969798};
      Q3 = new int[]{2130969459, 2130969462};
      R3 = new int[]{2130968673, 2130968952, 2130969210, 2130969397, 2130969437, 2130969575};
      S3 = new int[]{2130968970, 2130969211};
      T3 = new int[]{2130969673, 2130969674, 2130969675};
      U3 = new int[]{16843093, 16843097, 16843173, 2130969325, 2130969564};
      a4 = new int[]{2130968696, 2130969013, 2130969170, 2130969171, 2130969176, 2130969177, 2130969181, 2130969182, 2130969183, 2130969195, 2130969196, 2130969197, 2130969205, 2130969382};
      p4 = new int[]{2130969121, 2130969179, 2130969383, 2130969469, 2130969475};
      q4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968747, 2130968985, 2130968986, 2130969004, 2130969013, 2130969121, 2130969171, 2130969173, 2130969175, 2130969176, 2130969177, 2130969178, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969194, 2130969197, 2130969198, 2130969382, 2130969564, 2130969567, 2130969625, 2130969626, 2130969627, 2130969628, 2130969783};
      r4 = new int[]{2130968841, 2130969671};
      s4 = new int[]{2130968679, 2130968990, 2130968991, 2130968992, 2130969284, 2130969366, 2130969373, 2130969442, 2130969451, 2130969464, 2130969542, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969784, 2130969785, 2130969786};
      t4 = new int[]{16843126, 16843465, 2130969465};
      // u4 holds one ID, as do w4, B4, C4, o5, p5, r5, i6 and J7 below. For each of them only
      // position 0 is valid.
      u4 = new int[]{2130969613};
      v4 = new int[]{16842972, 16843551, 2130969252, 2130969437, 2130969818};
      w4 = new int[]{2130969357};
      y4 = new int[]{2130969388, 2130969810};
      z4 = new int[]{2130969468, 2130969474};
      A4 = new int[]{16842948, 16842987, 16842993, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969212, 2130969540, 2130969589, 2130969605};
      B4 = new int[]{2130969166};
      C4 = new int[]{2130968737};
      E4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968846, 2130968906, 2130968972, 2130969116, 2130969148, 2130969209, 2130969519, 2130969520, 2130969552, 2130969553, 2130969629, 2130969638, 2130969819};
      F4 = new int[]{2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944};
      Q4 = new int[]{2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130969564, 2130969567, 2130969622, 2130969623};
      a5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969119, 2130969120, 2130969203, 2130969204, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969752, 2130969753, 2130969754, 2130969758, 2130969788, 2130969789, 2130969790, 2130969792};
      b5 = new int[]{2130969586, 2130969587, 2130969588};
      c5 = new int[]{16843039, 2130968613, 2130968671, 2130968693, 2130968696, 2130968697, 2130969013, 2130969367};
      l5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969505};
      m5 = new int[]{16842960, 2130968913};
      // n5 has the same contents as h but is a distinct array object.
      n5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      o5 = new int[]{16843161};
      p5 = new int[]{2130968973};
      q5 = new int[]{16843044, 16843045, 16843074, 2130969576, 2130969598, 2130969639, 2130969640, 2130969642, 2130969749, 2130969750, 2130969751, 2130969787, 2130969794, 2130969795};
      r5 = new int[]{2130969809};
      s5 = new int[]{16842754, 16842994, 16843087};
      // t5 holds 26 IDs that mostly step by one, but 2130969665 and 2130969667 are absent. Up to
      // position 21 each ID equals 2130969643 plus its position; position 22 holds 2130969666, one
      // more than that rule gives.
      t5 = new int[]{2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969666, 2130969668, 2130969669, 2130969670};
      U5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969100, 2130969109, 2130969676, 2130969731};
      i6 = new int[]{2130969726};
      // k6 holds exactly 67 IDs, positions 0 to 66, the same top position as x7's value.
      k6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969039, 2130969123, 2130969124, 2130969125, 2130969126, 2130969131, 2130969132, 2130969133, 2130969134, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969493, 2130969494, 2130969495, 2130969508, 2130969509, 2130969510, 2130969564, 2130969567, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969635, 2130969636, 2130969637};
      y7 = new int[]{16842804, 2130969025, 2130969026};
      // C7 contains the same run, 2130968916 to 2130968921, as a, but at positions 5 to 10 rather
      // than 3 to 8.
      C7 = new int[]{16842927, 16843072, 2130968769, 2130968854, 2130968855, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130969303, 2130969305, 2130969368, 2130969382, 2130969445, 2130969446, 2130969505, 2130969630, 2130969632, 2130969633, 2130969761, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969772, 2130969773};
      D7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968696};
      E7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969796};
      F7 = new int[]{16842960, 2130968686, 2130968909, 2130968910, 2130969008, 2130969211, 2130969434, 2130969484, 2130969606, 2130969797, 2130969799};
      G7 = new int[]{2130968913, 2130969535, 2130969536, 2130969537, 2130969538};
      H7 = new int[]{16842752, 16842970, 2130969470, 2130969473, 2130969741};
      I7 = new int[]{16842964, 2130968696, 2130968697};
      // J7 holds only 16842948, at position 0. The same ID is at position 0 in w1, x1, g2 and A4
      // but at position 1 in h2.
      J7 = new int[]{16842948};
      // 16842960 opens K7, i, m5 and F7 at position 0, but sits at position 1 in V1, w1 and z1.
      K7 = new int[]{16842960, 16842994, 16842995};
   }
}
