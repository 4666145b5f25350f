// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir:loadsir), not served by any registry.
package com.kingja.loadsir.callback;

/**
 * The content state: the target's own view, shown by {@code LoadService.showSuccess()}.
 */
public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
