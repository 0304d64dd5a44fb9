/*
 * Fills InGalActivity's ruleList from the Serializable "list_data" extra of the Intent that
 * started it. The cast to ArrayList is unchecked: a missing extra leaves the field null, and any
 * other type throws ClassCastException.
 */
package com.valnetra.sports.user.ui.member.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

public class InGalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InGalActivity substitute = (InGalActivity)target;
    substitute.ruleList = (ArrayList)substitute.getIntent().getSerializableExtra("list_data");
  }
}
