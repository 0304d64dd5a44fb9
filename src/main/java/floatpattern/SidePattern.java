package floatpattern;

/**
 * Where a dragged floating window settles: where it was dropped, or at the nearer left/right edge.
 */
public enum SidePattern {
    DEFAULT,
    RESULT_HORIZONTAL
}
