/*
 * Looks up the serialization service through ARouterHelper, casts the target to
 * ScanQrCodeResultActivity, and copies the launching intent's "sport_type" string extra into its
 * sportType field.
 */
package com.valnetra.sports.dsty.ui.z.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.ARouterHelper;

public class ScanQrCodeResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().navigation(SerializationService.class);
    ScanQrCodeResultActivity substitute = (ScanQrCodeResultActivity)target;
    substitute.sportType = substitute.getIntent().getStringExtra("sport_type");
  }
}
