package com.valnetra.sports.baselib.base.recycler.decorate;

/** Grid gaps given as column count, column space, row space and top space (px). */
public class GridItemSpaceDecoration extends GridItemCustomDecoration {

    public GridItemSpaceDecoration(int spanCount, int columnSpace, int rowSpace, int topSpace) {
        super(spanCount);
        setColumnSpace(columnSpace);
        setRowSpace(rowSpace);
        setTopSpace(topSpace);
    }
}
