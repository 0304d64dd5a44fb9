package com.valnetra.sports.dsty1.ui.home.bean;

/**
 * A tag answer: the tags (IndexLableLetterBean) listed under each index letter, in answer order.
 */
public class OutSideIndexLableLetterBean extends java.util.LinkedHashMap<String, java.util.List<IndexLableLetterBean>> {
}
