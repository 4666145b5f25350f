/*
 * Binds the video preview screen's views to fields on its activity and sends clicks on the play
 * layout to the activity's onClick. unbind undoes every assignment. The constructor needs the
 * inflated layout, since each lookup throws when a required id is missing or has the wrong type.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class VideoPrevireActivity_ViewBinding<T extends VideoPrevireActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the play layout.
   */
  private View rlPlayView;

  @UiThread
  public VideoPrevireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.ibPlay = Utils.findRequiredViewAsType(source, R.id.ib_play, "field 'ibPlay'", ImageView.class);
    View view;
    // The play layout is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.rl_play, "field 'ivPlay'", RelativeLayout.class);
    rlPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tu = Utils.findRequiredViewAsType(source, R.id.tu, "field 'tu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.ibPlay = null;
    target.ivPlay = null;
    target.tu = null;

    rlPlayView.setOnClickListener(null);
    rlPlayView = null;

    this.target = null;
  }
}
