package u9;

/**
 * Tap on one picture of a picture grid, by its position. Callers name the hook onFaceClick or
 * onItemClick; onFaceClick hands the tap to onItemClick, so overriding either works.
 */
public interface FaceClickListener {

    default void onFaceClick(int position) {
        onItemClick(position);
    }

    default void onItemClick(int position) {
    }
}
