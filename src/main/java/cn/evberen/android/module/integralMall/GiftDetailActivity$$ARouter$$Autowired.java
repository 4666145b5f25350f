/*
 * Copies the "point", "goodsName", "id" and "viewPoint" extras from a GiftDetailActivity's launch
 * intent into its fields. The activity uses them for its title, its page address and the extras it
 * forwards to the address screen.
 */
package cn.evberen.android.module.integralMall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GiftDetailActivity substitute = (GiftDetailActivity)target;
    // Missing numbers keep their current values, while missing strings become null.
    substitute.point = substitute.getIntent().getFloatExtra("point", substitute.point);
    substitute.goodsName = substitute.getIntent().getStringExtra("goodsName");
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    substitute.viewPoint = substitute.getIntent().getStringExtra("viewPoint");
  }
}
