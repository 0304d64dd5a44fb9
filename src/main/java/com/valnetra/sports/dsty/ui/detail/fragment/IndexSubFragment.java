package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.valnetra.sports.dsty.data.IndexParams;
import com.valnetra.sports.dsty.data.MatchIndex;
import java.util.List;

/**
 * IndexSubFragment: fragment.
 */
public class IndexSubFragment extends Fragment {
    public void setIndexData(List<MatchIndex> arg0, boolean arg1) {
    }

    public static IndexSubFragment newInstance(IndexParams value) {
        IndexSubFragment fragment = new IndexSubFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }
}
