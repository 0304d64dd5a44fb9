package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * A tag answer: the tags (IndexLableLetterBean) listed under each group, in answer order.
 */
public class OutSideLableGroupBean extends java.util.LinkedHashMap<String, java.util.List<IndexLableLetterBean>> {
}
