// Stand-in for ARouter's runtime (com.alibaba.android.arouter, arouter-api): the service that turns
// object extras into JSON and back. The generated $$ARouter$$Autowired classes only ask for it; the
// app provides no implementation, so ARouter.navigation(SerializationService.class) gives null.
package com.alibaba.android.arouter.facade.service;

public interface SerializationService {
}
