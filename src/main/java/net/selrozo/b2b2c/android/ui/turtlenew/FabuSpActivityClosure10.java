/*
 * Does the blocking HTTP post on its own thread, since Android does not allow network calls on the
 * main thread, and lets the handler's what = 4 branch show success or the server's error.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.os.Message;

import java.util.HashMap;

import net.selrozo.b2b2c.android.utils.HttpXmlClient;

/**
 * Posts the prepared parameters, then sends what = 4 with the answer to the handler.
 */
class FabuSpActivityClosure10 implements Runnable {
	final Fabu_sp_Activity activity;
	final HashMap params;
	
	FabuSpActivityClosure10(Fabu_sp_Activity activity, HashMap params){
		this.activity = activity;
		this.params = params;
	}
	
	public void run() {
		String result = HttpXmlClient.post(
				"http://wx.shop.example/mobile/index.php?act=seller_goods&op=goods_show",
				params);
		final Message message = new Message();
		message.what = 4;
		message.obj = result;
		activity.myHandler.sendMessage(message);
	}
}
