/*
 * Takes a list of image addresses and a palette colour type from the launching intent and shows
 * the images through an ArrayAdapter whose cells are square ImageViews that this activity builds
 * itself. getView resets a cell's background before handing it to loadImage, and Picasso fills the
 * cell asynchronously. The success callback reads the loaded bitmap, builds a Palette and paints
 * the padded frame. mPaletteColorType is set before the adapter is attached, so every callback
 * reads it already set.
 */
package com.galvirex.imagegallery.library.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.galvirex.imagegallery.R;
import com.galvirex.imagegallery.library.enums.PaletteColorType;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the images handed over in the intent in a grid, in their order. Each cell shows a
 * placeholder until its image has loaded, then takes the colour of the image's palette swatch
 * that the palette colour type names.
 */
public class ImageGalleryActivity extends AppCompatActivity {

    // region Member Variables
    private PaletteColorType mPaletteColorType;
    // endregion

    // region Lifecycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        // The keys match the ones MainActivity writes.
        List<String> images = getIntent().getStringArrayListExtra("images");
        // A missing extra gives null here; then no swatch is picked and every cell stays
        // transparent.
        mPaletteColorType = (PaletteColorType) getIntent().getSerializableExtra("palette_color_type");

        GridView gallery = (GridView) findViewById(R.id.gallery);
        // Resource id 0 is never inflated, because getView is overridden and builds cells itself.
        gallery.setAdapter(new ArrayAdapter<String>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every view this adapter makes comes from newCell, so a recycled view can be cast
                // straight to ImageView.
                ImageView cell = convertView != null ? (ImageView) convertView : newCell();
                // A recycled cell drops the colour of the image it showed before.
                cell.setBackgroundColor(Color.TRANSPARENT);
                // Picasso drops any pending load for a reused cell, so an old image does not land
                // in it.
                loadImage(getItem(position), cell);
                return cell;
            }
        });
    }
    // endregion

    // region Helper Methods
    private ImageView newCell() {
        ImageView cell = new ImageView(this);
        // For example, a 1080-pixel-wide screen gives 360-pixel cells and 22-pixel padding (360 /
        // 16, rounded down).
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        cell.setLayoutParams(new GridView.LayoutParams(size, size));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The padding leaves a frame where the swatch colour shows.
        int padding = size / 16;
        cell.setPadding(padding, padding, padding, padding);
        return cell;
    }

    private void loadImage(String url, final ImageView cell) {
        // Picasso keeps the placeholder in the cell where the address can't be loaded.
        Picasso.with(this).load(url).placeholder(R.drawable.placeholder).into(cell, new Callback() {
            @Override
            public void onSuccess() {
                // On success Picasso's drawable is a BitmapDrawable, so the loaded bitmap is read
                // straight from the cell.
                Bitmap bitmap = ((BitmapDrawable) cell.getDrawable()).getBitmap();
                // generate() runs synchronously on the thread of the callback.
                Palette palette = Palette.from(bitmap).generate();
                Palette.Swatch swatch = null;
                // Any other type, or null, leaves swatch null.
                if (mPaletteColorType == PaletteColorType.VIBRANT) {
                    swatch = palette.getVibrantSwatch();
                }
                // An image with no vibrant swatch keeps the transparent background that getView
                // set.
                if (swatch != null) {
                    cell.setBackgroundColor(swatch.getRgb());
                }
            }

            // The transparent background from getView stays as well.
            @Override
            public void onError() {
            }
        });
    }
    // endregion
}
