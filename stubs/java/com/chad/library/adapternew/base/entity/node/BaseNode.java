// Stand-in for BaseRecyclerViewAdapterHelper v3 under the package name the code uses (com.chad.library.adapternew.base); the served 3.0.14 is only usable relocated.
package com.chad.library.adapternew.base.entity.node;

import java.util.List;

/** A tree node shown by BaseNodeAdapter; its children follow it in the list. */
public abstract class BaseNode {
    public abstract List<BaseNode> getChildNode();
}
