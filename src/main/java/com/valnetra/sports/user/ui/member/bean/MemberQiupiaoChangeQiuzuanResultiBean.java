package com.valnetra.sports.user.ui.member.bean;

/**
 * MemberQiupiaoChangeQiuzuanResultiBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberQiupiaoChangeQiuzuanResultiBean {
}
