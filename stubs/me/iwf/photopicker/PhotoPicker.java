// Stand-in for the photo picker library (not served by any registry): only what this app calls,
// written from its callers. The picker lists the device's image files; it has no camera.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        // This stand-in has no camera entry.
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        // This stand-in has no preview inside the picker.
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, PickerActivity.class)
                    .putExtra(EXTRA_MAX_COUNT, photoCount)
                    .putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected), REQUEST_CODE);
        }
    }
}
