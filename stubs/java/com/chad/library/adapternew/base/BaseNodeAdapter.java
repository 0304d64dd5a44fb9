// Stand-in for BaseRecyclerViewAdapterHelper v3 under the package name the code uses (com.chad.library.adapternew.base); the served 3.0.14 is only usable relocated.
package com.chad.library.adapternew.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a tree of {@link BaseNode}s shown as a flat list: each node is followed by its
 * children (for a {@link BaseExpandNode}, only while expanded). Rows are bound by the
 * {@link BaseNodeProvider} registered for the type {@link #getItemType} gives.
 */
public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {

    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();

    public BaseNodeAdapter() {
        this(null);
    }

    public BaseNodeAdapter(List<BaseNode> nodeList) {
        super(0, null);
        if (nodeList != null && !nodeList.isEmpty()) {
            getData().addAll(flatData(nodeList, null));
        }
    }

    /** View type of the row at position in the flat list. */
    protected abstract int getItemType(List<? extends BaseNode> data, int position);

    public void addNodeProvider(BaseNodeProvider provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    protected BaseNodeProvider getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        for (int i = 0; i < providers.size(); i++) {
            providers.valueAt(i).setContext(recyclerView.getContext());
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseNodeProvider provider = getItemProvider(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType + " no such provider found，please use addNodeProvider() first!");
        }
        provider.setContext(parent.getContext());
        return createBaseViewHolder(parent, provider.getLayoutId());
    }

    @Override
    protected void bindViewClickListener(final BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        final BaseNodeProvider provider = getItemProvider(viewType);
        if (provider == null) {
            return;
        }
        if (getOnItemClickListener() == null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (position >= 0) {
                    provider.onClick(holder, v, getData().get(position), position);
                }
            });
        }
        if (getOnItemChildClickListener() == null) {
            // Unlike the library, whose node providers keep their own child-click ids, this stub
            // takes the ids from the adapter's addChildClickViewIds and leaves a non-clickable
            // child as it is instead of making it clickable.
            for (int id : getChildClickViewIds()) {
                android.view.View child = holder.itemView.findViewById(id);
                if (child == null) {
                    continue;
                }
                child.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                    if (position >= 0) {
                        provider.onChildClick(holder, v, getData().get(position), position);
                    }
                });
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseNode item) {
        BaseNodeProvider provider = getItemProvider(holder.getItemViewType());
        if (provider != null) {
            provider.convert(holder, item);
        }
    }

    @Override
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(flatData(list == null ? new ArrayList<BaseNode>() : list, null));
    }

    @Override
    public void setNewInstance(List<BaseNode> list) {
        super.setNewInstance(flatData(list == null ? new ArrayList<BaseNode>() : list, null));
    }

    @Override
    public void addData(BaseNode item) {
        addData(java.util.Collections.singletonList(item));
    }

    @Override
    public void addData(Collection<? extends BaseNode> newData) {
        super.addData(flatData(newData, null));
    }

    /** Expands a collapsed node at position (listing its children) or collapses an expanded one. */
    public int expandOrCollapse(int position) {
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode)) {
            return 0;
        }
        BaseExpandNode expandNode = (BaseExpandNode) node;
        List<BaseNode> children = node.getChildNode();
        if (expandNode.isExpanded()) {
            expandNode.setExpanded(false);
            if (children == null || children.isEmpty()) {
                notifyItemChanged(position + getHeaderLayoutCount());
                return 0;
            }
            int count = flatData(children, null).size();
            for (int i = 0; i < count; i++) {
                getData().remove(position + 1);
            }
            notifyItemChanged(position + getHeaderLayoutCount());
            notifyItemRangeRemoved(position + 1 + getHeaderLayoutCount(), count);
            return count;
        }
        expandNode.setExpanded(true);
        if (children == null || children.isEmpty()) {
            notifyItemChanged(position + getHeaderLayoutCount());
            return 0;
        }
        List<BaseNode> flat = flatData(children, null);
        getData().addAll(position + 1, flat);
        notifyItemChanged(position + getHeaderLayoutCount());
        notifyItemRangeInserted(position + 1 + getHeaderLayoutCount(), flat.size());
        return flat.size();
    }

    private List<BaseNode> flatData(Collection<? extends BaseNode> list, Boolean isExpanded) {
        List<BaseNode> out = new ArrayList<>();
        for (BaseNode node : list) {
            out.add(node);
            List<BaseNode> children = node.getChildNode();
            if (node instanceof BaseExpandNode) {
                boolean expanded = isExpanded != null ? isExpanded : ((BaseExpandNode) node).isExpanded();
                if (expanded && children != null && !children.isEmpty()) {
                    out.addAll(flatData(children, isExpanded));
                }
                if (isExpanded != null) {
                    ((BaseExpandNode) node).setExpanded(isExpanded);
                }
            } else if (children != null && !children.isEmpty()) {
                out.addAll(flatData(children, isExpanded));
            }
        }
        return out;
    }
}
