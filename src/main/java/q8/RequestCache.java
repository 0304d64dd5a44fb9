package q8;

/**
 * Per-screen holder for cached request state of a score list; it holds nothing yet.
 */
public class RequestCache {
}
