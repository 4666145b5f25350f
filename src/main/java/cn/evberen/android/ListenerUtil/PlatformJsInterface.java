/*
 * Bridges two JavaScript calls from a WebView page to a JoinInClick callback: joinIn reaches join,
 * and notJoinIn reaches unJoin. With a null callback both calls do nothing, and the stored context
 * is never read here.
 */
package cn.evberen.android.ListenerUtil;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class PlatformJsInterface {

	private Context mContext;
	private JoinInClick joinInClick;
    /**
     * Instantiate the interface and set the context
     */
    public PlatformJsInterface(Context c,JoinInClick joinInClick) {
        mContext = c;
		this.joinInClick = joinInClick;
    }

    @JavascriptInterface
	public void joinIn(){
		if(joinInClick != null)
			joinInClick.join();
	}

	@JavascriptInterface
	public void notJoinIn() {
		if(joinInClick != null)
			joinInClick.unJoin();
	}
	public interface JoinInClick{
		void  join();
		void  unJoin();
	}
}
