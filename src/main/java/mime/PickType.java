package mime;

/**
 * What the media picker is asked for.
 */
public enum PickType {
    Image,
    Video
}
