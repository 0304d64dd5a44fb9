/*
 * Shows a scrolling list of 100 text rows, labelled "0" to "99", using a small RecyclerView
 * adapter of its own. The page number is read from the "ARG_PAGE" argument when the fragment is
 * created. Each row is Android's simple_list_item_1 layout, whose root TextView is bound directly
 * to the item's string.
 */
package com.valnetra.sports.user.ui.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class PageFragment extends Fragment {
    private int page;

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment needs arguments. getInt returns 0 when "ARG_PAGE" is absent.
        page = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so it is not attached to the container here.
        View view = inflater.inflate(LayoutRes.g8j, null);
        recyclerView = view.findViewById(IdRes.qbk);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        List<String> items = new ArrayList<>();
        // The rows are built on each call to onCreateView, so a recreated view starts again from
        // "0" to "99".
        for (int i = 0; i < 100; i++) {
            items.add("" + i);
        }

        recyclerView.setAdapter(new MyAdapter(items));

        return view;
    }

    /**
     * Binds a fixed list of strings, one per row, with no click handling.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<String> items;

        public MyAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(),
                    android.R.layout.simple_list_item_1, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                // The root of simple_list_item_1 is a TextView, so the item view itself serves as
                // the row's text view.
                textView = (TextView) itemView;
            }
        }
    }

}
