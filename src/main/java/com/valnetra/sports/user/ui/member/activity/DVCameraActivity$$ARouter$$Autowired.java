/*
 * Fills DVCameraActivity's qiupiaoCount field from the "qiupiao_count" string extra of the Intent
 * that started it when inject runs. The target must be a DVCameraActivity, or the cast throws. A
 * missing extra leaves the field null.
 */
package com.valnetra.sports.user.ui.member.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DVCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DVCameraActivity substitute = (DVCameraActivity)target;
    substitute.qiupiaoCount = substitute.getIntent().getStringExtra("qiupiao_count");
  }
}
