/*
 * Lets the user pick photos into a three-column grid, preview them and remove them. photoList is
 * the one list behind the grid adapter, the picker's preselection and the preview, so each change
 * to it is followed by a notify on the adapter. The select button opens the picker with the
 * current list. The picker's result, or the preview's, replaces photoList in onActivityResult.
 * Tapping a cell opens the preview at that position, and a cell's delete icon removes that photo.
 */
package com.selrotix.voiceservice.home.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrotix.core.utils.ImageLoader;
import com.selrotix.voiceservice.R;
import com.selrotix.voiceservice.base.HttpToolBarActivity;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class PhotoPickerActivity extends HttpToolBarActivity {
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.select)
    TextView select;
    private BaseQuickAdapter<String,BaseViewHolder> adapter;
    /**
     * Created in initview before the adapter. It is cleared and refilled, never reassigned,
     * because the adapter was built over this list.
     */
    private ArrayList<String> photoList; 
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_picker;
    }

    @Override
    protected void initView() {
        setTitle("万能适配器");
        getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initview();
    }

    private void initview() {
        photoList = new ArrayList<>();
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_picker,photoList) {
            @Override
            protected void convert(BaseViewHolder holder, String path, int position) {
                ImageLoader.getInstance().initGlide(PhotoPickerActivity.this).loadImage(path, holder.getView(R.id.img));
                // Registering the delete icon routes its taps to the child click listener below.
                holder.addOnClickListener(R.id.detele);
            }
        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()){
                    case R.id.detele:
                        // The position indexes photoList directly because the adapter has no header
                        // view. A full notify redraws the grid, since every later position shifts
                        // down by one.
                        photoList.remove(position);
                        baseQuickAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The preview opens at the tapped index within the full list, with its own delete
                // button hidden, so removal stays with the grid's delete icon.
                PhotoPreview.builder()
                        .setPhotos(photoList)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(PhotoPickerActivity.this);
            }
        });
        // With three columns, position 4 sits in the second row, second column.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        mainRecycler.setLayoutManager(manager);
        mainRecycler.setAdapter(adapter);
    }

    @OnClick(R.id.select)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select:
                photoBuilder(photoList);
                break;
        }
    }

    private void photoBuilder(ArrayList<String> list){
        // Allows up to 100 photos with a camera tile and preview. setSelected passes the current
        // paths as the preselected set.
        PhotoPicker.builder()
                .setPhotoCount(100)
                .setShowCamera(true)
                .setPreviewEnabled(true)
                .setSelected(list)
                .start(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the picker and from the preview are handled alike, reading the paths stored
        // under KEY_SELECTED_PHOTOS.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PhotoPicker.REQUEST_CODE:
                case PhotoPreview.REQUEST_CODE:
                    ArrayList<String> photos = null;
                    if (data != null) {
                        photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    }
                    // The returned paths replace the list rather than being appended. With three
                    // photos shown and two returned, the grid ends with those two.
                    photoList.clear();
                    if(photos!=null){
                        photoList.addAll(photos);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
