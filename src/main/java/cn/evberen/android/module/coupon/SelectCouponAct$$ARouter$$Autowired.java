/*
 * Fills SelectCouponAct's routed fields from its launch Intent when ARouter.inject is called on
 * it. Each field's current value is the default for a missing extra. Absent keys therefore leave
 * Java's defaults in place: 0 for the ints, 0.0 for money and false for the booleans.
 */
package cn.evberen.android.module.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCouponAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCouponAct substitute = (SelectCouponAct)target;
    substitute.showType = substitute.getIntent().getIntExtra("showType", substitute.showType);
    substitute.gcId = substitute.getIntent().getIntExtra("gcId", substitute.gcId);
    substitute.money = substitute.getIntent().getDoubleExtra("money", substitute.money);
    substitute.ifManSong = substitute.getIntent().getBooleanExtra("ifManSong", substitute.ifManSong);
    substitute.ifPackageMall = substitute.getIntent().getBooleanExtra("ifPackageMall", substitute.ifPackageMall);
    substitute.selectedPosition = substitute.getIntent().getIntExtra("selectedPosition", substitute.selectedPosition);
  }
}
