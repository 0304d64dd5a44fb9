package shape;

import b7.ViewBackgroundBuilder;

/**
 * Builds a shape background (shape, fill colour, corner radii) and sets it on a view; the same
 * builder as {@link ViewBackgroundBuilder}.
 */
public class ShapeBuilder extends ViewBackgroundBuilder {
}
