/*
 * Puts a RecyclerView with a vertical LinearLayoutManager in as the whole content. No adapter is
 * set here, so a subclass supplies one through the protected field.
 */
package com.valnetra.sports.common.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A dialog holding a vertical list. */
public class RecyclerViewDialog extends Dialog {

    protected final RecyclerView recyclerView;

    public RecyclerViewDialog(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setContentView(recyclerView);
    }
}
