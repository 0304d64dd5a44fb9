/*
 * Callbacks reporting a drag on a touched view: start, moves, index changes and end.
 */
package app.gesture;

import android.view.View;

public interface DragListener {

    void onDrag(float x, float y, View touchView);

    void onDragEnd(View touchView);

    void onDragStart(View touchView);

    void onIndexChanged(int index, View touchView);
}
