/*
 * Shows the home screen inside a toolbar fragment as a menu of tappable text entries, each of
 * which opens a separate activity. The base class inflates the layout named by getLayoutId and
 * then calls initView, which sets the toolbar title. The companion binding class fills the eight
 * annotated fields from that layout and routes every tap on the fourteen listed ids into
 * onViewClicked. onViewClicked chooses the activity to start by the id of the tapped view, so a
 * new entry needs an id in the layout, in the OnClick list and in the switch.
 */
package com.selrotix.voiceservice.home.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarFragment;
import com.selrotix.voiceservice.home.view.activity.BaseDragSwipeRecycleActivity;
import com.selrotix.voiceservice.home.view.activity.BaseMultipleRecycleActivity;
import com.selrotix.voiceservice.home.view.activity.BaseRecycleActivity;
import com.selrotix.voiceservice.home.view.activity.BaseRecycleHFActivity;
import com.selrotix.voiceservice.home.view.activity.BaseRefreshRecycleActivity;
import com.selrotix.voiceservice.home.view.activity.BaseSectionRecycleActivity;
import com.selrotix.voiceservice.home.view.activity.DialogShowActivity;
import com.selrotix.voiceservice.home.view.activity.ImmersionActivity;
import com.selrotix.voiceservice.home.view.activity.NoNetActivity;
import com.selrotix.voiceservice.home.view.activity.PhotoPickerActivity;
import com.selrotix.voiceservice.home.view.activity.RoundedImageActivity;
import com.selrotix.voiceservice.home.view.activity.VideoBaseAdapterActivity;
import com.selrotix.voiceservice.home.view.activity.VideoPlayerListActivity;

public class HomeFragment extends HttpToolBarFragment {

    /**
     * Filled by the binding class when the view is created and set back to null on unbind, so
     * these fields are only usable between the two.
     */
    @BindView(R.id.videoPlayer)
    TextView videoPlayer;
    @BindView(R.id.zbVideo)
    TextView zbVideo;
    @BindView(R.id.basea_dapter)
    TextView baseaDapter;
    @BindView(R.id.basea_hfdapter)
    TextView baseaHfdapter;
    @BindView(R.id.videoplayer_baseadapter)
    TextView videoplayerBaseadapter;
    @BindView(R.id.rounded)
    TextView rounded;
    @BindView(R.id.PhotoPicker)
    TextView PhotoPicker;
    @BindView(R.id.dialogShow)
    TextView dialogShow;

    @Override
    protected int getLayoutId() {
        // The base fragment inflates this layout; every id bound below must exist in it, or
        // binding fails at startup.
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Runs after the layout is inflated, so the toolbar set up by the base class is already
        // there to take the title.
        setTitle("首页");
    }

    /**
     * Fourteen ids share one handler; the last six have no field because they only need a click
     * and are never read or changed in code.
     */
    @OnClick({R.id.videoPlayer, R.id.zbVideo, R.id.basea_dapter, R.id.basea_hfdapter, R.id.videoplayer_baseadapter
            , R.id.rounded,
            R.id.PhotoPicker, R.id.dialogShow,R.id.section_dapter,R.id.multiple_dapter,R.id.refresh_dapter,
            R.id.drag_swipe_dapter,R.id.nonet,R.id.immersionBar})
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view; an id in the OnClick list without a matching
        // case here would be ignored silently, because there is no default branch.
        switch (view.getId()) {
            case R.id.videoPlayer:
                // Each case builds an explicit Intent with the hosting activity as context and the
                // target class, so no intent filter is involved in resolving it.
                startActivity(new Intent(getActivity(), VideoPlayerListActivity.class));
                break;
            case R.id.zbVideo:
                break;
            case R.id.basea_dapter:
                startActivity(new Intent(getActivity(),BaseRecycleActivity.class));
                break;
            case R.id.basea_hfdapter:
                startActivity(new Intent(getActivity(),BaseRecycleHFActivity.class));
                break;
            case R.id.videoplayer_baseadapter:
                startActivity(new Intent(getActivity(),VideoBaseAdapterActivity.class));
                break;
            case R.id.rounded:
                startActivity(new Intent(getActivity(), RoundedImageActivity.class));
                break;
            case R.id.PhotoPicker:
                startActivity(new Intent(getActivity(), PhotoPickerActivity.class));
                break;
            case R.id.dialogShow:
                startActivity(new Intent(getActivity(), DialogShowActivity.class));
                break;
            // These ids come from the second group in the OnClick list; they have cases here even
            // though they have no field in this class.
            case R.id.section_dapter:
                startActivity(new Intent(getActivity(), BaseSectionRecycleActivity.class));
                break;
            case R.id.multiple_dapter:
                startActivity(new Intent(getActivity(), BaseMultipleRecycleActivity.class));
                break;
            case R.id.refresh_dapter:
                startActivity(new Intent(getActivity(), BaseRefreshRecycleActivity.class));
                break;
            case R.id.drag_swipe_dapter:
                startActivity(new Intent(getActivity(), BaseDragSwipeRecycleActivity.class));
                break;
            case R.id.nonet:
                startActivity(new Intent(getActivity(), NoNetActivity.class));
                break;
            case R.id.immersionBar:
                startActivity(new Intent(getActivity(),ImmersionActivity.class));
                break;
        }
    }
}
