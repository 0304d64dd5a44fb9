package t8;

/**
 * Display style of a score-list row (per-adapter holder; the adapter keeps one for its rows).
 */
public class ItemStyle {
}
