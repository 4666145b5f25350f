/*
 * Touch listener that never consumes an event: returning false lets the touched view handle each
 * touch as usual.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.view.MotionEvent;
import android.view.View;

class FabuSpActivityClosure11 implements View.OnTouchListener {
	final Fabu_sp_Activity activity;
	
	FabuSpActivityClosure11(Fabu_sp_Activity activity){
		this.activity = activity;
	}
	
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
