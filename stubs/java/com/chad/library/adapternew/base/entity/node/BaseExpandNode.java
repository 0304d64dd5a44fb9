// Stand-in for BaseRecyclerViewAdapterHelper v3 under the package name the code uses (com.chad.library.adapternew.base); the served 3.0.14 is only usable relocated.
package com.chad.library.adapternew.base.entity.node;

/** A node whose children are listed only while it is expanded. */
public abstract class BaseExpandNode extends BaseNode {
    private boolean isExpanded = true;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
