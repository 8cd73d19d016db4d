// Stand-in for the photo picker library's preview screen (not served by any registry): shows one
// photo at a time (a tap moves to the next), can delete the shown one, and returns the remaining
// list under PhotoPicker.KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PreviewActivity extends Activity {
    private ArrayList<String> photos;
    private int current;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = new ArrayList<>(getIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
        current = getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0);

        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
            finish();
        });
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setVisibility(getIntent().getBooleanExtra(PhotoPreview.EXTRA_SHOW_DELETE, true) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (!photos.isEmpty()) photos.remove(current);
            show(current);
        });
        image = new ImageView(this);
        // A tap steps to the next photo and wraps to the first after the last, in place of the
        // library's swipeable pager.
        image.setOnClickListener(v -> show(current + 1));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(delete);
        root.addView(image);
        setContentView(root);
        show(current);
    }

    private void show(int position) {
        current = photos.isEmpty() ? 0 : position % photos.size();
        // The file is decoded at full size with BitmapFactory rather than through the library's
        // image loading.
        image.setImageBitmap(photos.isEmpty() ? null : BitmapFactory.decodeFile(photos.get(current)));
    }
}
