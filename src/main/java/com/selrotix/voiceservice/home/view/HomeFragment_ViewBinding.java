/*
 * Connects HomeFragment to its inflated layout and later undoes that connection. The constructor
 * looks up fourteen ids in the source view, stores eight of them in the fragment's fields, and
 * installs a debouncing click listener on all fourteen that forwards to onViewClicked. Each
 * looked-up view is also kept in a field here so that unbind can remove its listener. The
 * constructor must run before any tap is handled, and unbind may run only once, after which the
 * fragment holds no view references.
 */
package com.selrotix.voiceservice.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.ToolBarFragment_ViewBinding;

public class HomeFragment_ViewBinding extends ToolBarFragment_ViewBinding {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind, and unbind refuses
   * to run when it is already null.
   */
  private HomeFragment target;

  /**
   * Kept only for unbind; these include the six views that have no field in the fragment, whose
   * listeners could otherwise not be reached again.
   */
  private View videoPlayerView;
  private View zbVideoView;
  private View baseaDapterView;
  private View baseaHfdapterView;
  private View videoplayerBaseadapterView;
  private View roundedView;
  private View PhotoPickerView;
  private View dialogShowView;
  private View multipleDapterView;
  private View sectionDapterView;
  private View refreshDapterView;
  private View dragSwipeDapterView;
  private View nonetView;
  private View immersionBarView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding is set up first so the toolbar parts used by the parent fragment are bound
    // before this class adds its own.
    super(target, source);

    this.target = target;

    // Reused for each lookup in turn; the per-id fields below keep the individual references.
    View view;
    // Throws at once if the id is not in the layout; the description names the field and method so
    // the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayer' and method 'onViewClicked'");
    // Fails if the view is not a TextView, so a type change in the layout surfaces here rather
    // than at a later use.
    target.videoPlayer = Utils.castView(view, R.id.videoPlayer, "field 'videoPlayer'", TextView.class);
    videoPlayerView = view;
    // Every listener forwards the clicked view itself, so onViewClicked can tell the entries apart
    // by id. The debouncing base drops a repeat click that arrives before it re-enables clicks,
    // which keeps a double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zbVideo, "field 'zbVideo' and method 'onViewClicked'");
    target.zbVideo = Utils.castView(view, R.id.zbVideo, "field 'zbVideo'", TextView.class);
    zbVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basea_dapter, "field 'baseaDapter' and method 'onViewClicked'");
    target.baseaDapter = Utils.castView(view, R.id.basea_dapter, "field 'baseaDapter'", TextView.class);
    baseaDapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basea_hfdapter, "field 'baseaHfdapter' and method 'onViewClicked'");
    target.baseaHfdapter = Utils.castView(view, R.id.basea_hfdapter, "field 'baseaHfdapter'", TextView.class);
    baseaHfdapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoplayer_baseadapter, "field 'videoplayerBaseadapter' and method 'onViewClicked'");
    target.videoplayerBaseadapter = Utils.castView(view, R.id.videoplayer_baseadapter, "field 'videoplayerBaseadapter'", TextView.class);
    videoplayerBaseadapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rounded, "field 'rounded' and method 'onViewClicked'");
    target.rounded = Utils.castView(view, R.id.rounded, "field 'rounded'", TextView.class);
    roundedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PhotoPicker, "field 'PhotoPicker' and method 'onViewClicked'");
    target.PhotoPicker = Utils.castView(view, R.id.PhotoPicker, "field 'PhotoPicker'", TextView.class);
    PhotoPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogShow, "field 'dialogShow' and method 'onViewClicked'");
    target.dialogShow = Utils.castView(view, R.id.dialogShow, "field 'dialogShow'", TextView.class);
    dialogShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id only has a click handler in the fragment, so there is no cast and no field to fill,
    // and the description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.multiple_dapter, "method 'onViewClicked'");
    multipleDapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_dapter, "method 'onViewClicked'");
    sectionDapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_dapter, "method 'onViewClicked'");
    refreshDapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drag_swipe_dapter, "method 'onViewClicked'");
    dragSwipeDapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nonet, "method 'onViewClicked'");
    nonetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immersionBar, "method 'onViewClicked'");
    immersionBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be reached
    // through it.
    HomeFragment target = this.target;
    // A second unbind ends here with an exception instead of failing later on the already-null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.videoPlayer = null;
    target.zbVideo = null;
    target.baseaDapter = null;
    target.baseaHfdapter = null;
    target.videoplayerBaseadapter = null;
    target.rounded = null;
    target.PhotoPicker = null;
    target.dialogShow = null;

    // Each anonymous listener holds the fragment, so removing it breaks the link from the view
    // back to the fragment before the reference here is dropped.
    videoPlayerView.setOnClickListener(null);
    videoPlayerView = null;
    zbVideoView.setOnClickListener(null);
    zbVideoView = null;
    baseaDapterView.setOnClickListener(null);
    baseaDapterView = null;
    baseaHfdapterView.setOnClickListener(null);
    baseaHfdapterView = null;
    videoplayerBaseadapterView.setOnClickListener(null);
    videoplayerBaseadapterView = null;
    roundedView.setOnClickListener(null);
    roundedView = null;
    PhotoPickerView.setOnClickListener(null);
    PhotoPickerView = null;
    dialogShowView.setOnClickListener(null);
    dialogShowView = null;
    multipleDapterView.setOnClickListener(null);
    multipleDapterView = null;
    sectionDapterView.setOnClickListener(null);
    sectionDapterView = null;
    refreshDapterView.setOnClickListener(null);
    refreshDapterView = null;
    dragSwipeDapterView.setOnClickListener(null);
    dragSwipeDapterView = null;
    nonetView.setOnClickListener(null);
    nonetView = null;
    immersionBarView.setOnClickListener(null);
    immersionBarView = null;

    // The base bindings are cleared last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
