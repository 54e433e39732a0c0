/*
 * Fills BaseServiceManager's three router service fields by asking ARouter for an implementation
 * of each interface type; it also fetches a SerializationService into its own field. It writes
 * package-private fields of BaseServiceManager, so it must stay in that class's package.
 */
package com.elnovio.baselib.arouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseServiceManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseServiceManager substitute = (BaseServiceManager)target;
    substitute.groupRouterService = ARouter.getInstance().navigation(IGroupRouterService.class);
    substitute.circleRouterService = ARouter.getInstance().navigation(ICircleRouterService.class);
    substitute.imRouterService = ARouter.getInstance().navigation(IImRouterService.class);
  }
}
