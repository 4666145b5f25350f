// Stand-in for ARouter's runtime (com.alibaba.android.arouter, arouter-api): the interface of the
// generated <Class>$$ARouter$$Autowired classes, which copy a screen's extras into its fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {

    void inject(Object target);
}
