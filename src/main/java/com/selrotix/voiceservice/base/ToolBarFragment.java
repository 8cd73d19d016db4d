package com.selrotix.voiceservice.base;

import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.BaseFragment;
import com.selrotix.voiceservice.R;

/**
 * Fragment counterpart of ToolBarActivity, with the same required ids and the same show-on-call
 * behaviour.
 */
public abstract class ToolBarFragment extends BaseFragment {
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.sub_title)
    TextView sub_title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.subimg)
    ImageView subimg;
    @BindView(R.id.subimg_two)
    ImageView subimg_two;
    @BindView(R.id.no_net_layout)
    LinearLayout noNetLayout;

    /**
     * Calling this getter also makes the back button visible.
     */
    public ImageView getToolbarBack() {
        back.setVisibility(View.VISIBLE);
        return back;
    }

    public void setTitle(String title) {
        this.main_title.setText(title);
    }

    public void setSubTitle(String sub) {
        // This skips silently if the fragment's views are not bound yet.
        if (sub_title != null) {
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(sub);
        }
    }
    /**
     * setNoNet hides the no-network layout, and getNoNet shows it.
     */
    public void setNoNet() {
        noNetLayout.setVisibility(View.GONE);
    }
    public LinearLayout getNoNet() {
        noNetLayout.setVisibility(View.VISIBLE);
        return noNetLayout;
    }
    public void setSubTitle(String sub, @ColorRes int color) {
        if (sub_title != null) {
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText(sub);
            sub_title.setTextColor(getResources().getColor(color));
        }
    }

    public TextView getToolbarTitle() {
        return main_title;
    }

    public TextView getSubTitle() {
        return sub_title;
    }

    public void setSubImg(int res) {
        subimg.setVisibility(View.VISIBLE);
        subimg.setImageResource(res);
    }

    public ImageView getSubImg() {
        return subimg;
    }

    public void setSubImgTwo(int res) {
        subimg_two.setVisibility(View.VISIBLE);
        subimg_two.setImageResource(res);
    }

    public ImageView getSubImgTwo() {
        return subimg_two;
    }
}
