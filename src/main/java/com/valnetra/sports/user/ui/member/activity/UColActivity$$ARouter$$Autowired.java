/*
 * Copies the boolean intent extra "ischangeDailyTask" into UColActivity.changeDailyTask, passing
 * the field's current value as the default so the field stays unchanged when the extra is absent.
 */
package com.valnetra.sports.user.ui.member.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.ARouterHelper;

public class UColActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    UColActivity substitute = (UColActivity)target;
    substitute.changeDailyTask = substitute.getIntent().getBooleanExtra("ischangeDailyTask", substitute.changeDailyTask);
  }
}
