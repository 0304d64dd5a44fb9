package background;

/**
 * Background step object of the start-up filler code: each step is a leaf and does no work.
 */
public class RouteResolver {

    public void cacheResults() {
    }

    public void clearRoutes() {
    }

    public void commit() {
    }

    public void finish() {
    }

    public void loadRoutes() {
    }

    public void logMisses() {
    }

    public void matchPaths() {
    }

    public void prepare() {
    }

    public void rebuildTable() {
    }

    public void resolveTargets() {
    }

    public void trimCache() {
    }

    public void validateTargets() {
    }
}
