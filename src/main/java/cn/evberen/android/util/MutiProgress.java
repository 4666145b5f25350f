package cn.evberen.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The delivery reward's step progress of the old Mine page (main_mine_view's mMutiprogress); the
 * page only looks it up, nothing sets its steps.
 */
public class MutiProgress extends View {

    /**
     * Only the View constructors, so layouts can inflate it with or without a style; nothing else
     * is overridden.
     */
    public MutiProgress(Context context) {
        super(context);
    }

    public MutiProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MutiProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
