/*
 * Thirty-two constants with one-letter names, stored by name, so renaming one breaks values
 * already stored.
 */
package common.domain.record.type.category;

/** The category of a link or tag, stored by name. */
public enum Category {
    c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H
}
