package com.valnetra.sports.dsty1.ui.home.bean.hot;

/**
 * BulletBlocks: data bean (Gson) with the fields its callers read and write.
 */
public class BulletBlocks {
}
