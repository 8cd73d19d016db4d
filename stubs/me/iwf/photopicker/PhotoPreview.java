// Stand-in for the photo picker library's preview (not served by any registry): only what this
// app calls, written from its callers.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {
    public static final int REQUEST_CODE = 666;
    static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";
    static final String EXTRA_SHOW_DELETE = "SHOW_DELETE";

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;
        private boolean showDeleteButton = true;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public PhotoPreviewBuilder setShowDeleteButton(boolean showDeleteButton) {
            this.showDeleteButton = showDeleteButton;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, PreviewActivity.class)
                    .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos)
                    .putExtra(EXTRA_CURRENT_ITEM, currentItem)
                    .putExtra(EXTRA_SHOW_DELETE, showDeleteButton), REQUEST_CODE);
        }
    }
}
