/*
 * Serves two solid 40×40 PNGs from an HttpServer on a free loopback port. It opens the gallery on
 * their addresses plus one the server answers with 404. Picasso's loads finish by alternating real
 * sleeps with advances of Robolectric's main-looper clock. Each cell is then checked by its centre
 * pixel and by its background colour: the expected colour is the vibrant swatch computed as the
 * activity computes it, or transparent for the failed load. The server stops in finally, so a
 * failing assertion does not leave it running.
 */
package com.galvirex.imagegallery.library.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.graphics.Palette;
import android.widget.GridView;
import android.widget.ImageView;

import com.galvirex.imagegallery.R;
import com.galvirex.imagegallery.library.enums.PaletteColorType;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageGalleryActivityTest {

    @Test
    public void showsHandedImagesInTheirVibrantColoursAndKeepsThePlaceholderWhereOneFails() throws Exception {
        Bitmap red = solid(0xFFD02020);
        Bitmap blue = solid(0xFF2040D0);
        Map<String, byte[]> served = new HashMap<String, byte[]>();
        served.put("/red.png", png(red));
        served.put("/blue.png", png(blue));
        // Port 0 lets the system choose a free port, which is read back below; backlog 0 asks for
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A length of -1 sends the 404 with no body; a positive length sends a body of exactly
            // that many bytes.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGalleryActivity.class)
                    .putStringArrayListExtra("images", new ArrayList<String>(
                            Arrays.asList(base + "/red.png", base + "/blue.png", base + "/missing.png")))
                    .putExtra("palette_color_type", PaletteColorType.VIBRANT);
            GridView gallery = (GridView) Robolectric.buildActivity(ImageGalleryActivity.class, intent)
                    .setup().get().findViewById(R.id.gallery);
            // Picasso hands results on with delays that run on Robolectric's clock.
            for (int i = 0; i < 20; i++) {
                // The sleep gives Picasso's worker threads real time to fetch and decode, and
                // idleFor runs what they queued; 20 rounds allow about 2 s of real time and 6 s of
                // looper time.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }

            // The expected colour comes from the same Palette call rather than a fixed number.
            assertShows(gallery, 0, red, Palette.from(red).generate().getVibrantSwatch().getRgb());
            assertShows(gallery, 1, blue, Palette.from(blue).generate().getVibrantSwatch().getRgb());
            Bitmap placeholder = BitmapFactory.decodeResource(gallery.getResources(), R.drawable.placeholder);
            // The 404 cell keeps the placeholder and the transparent background that getView set.
            assertShows(gallery, 2, placeholder, Color.TRANSPARENT);
        } finally {
            server.stop(0);
        }
    }

    private static void assertShows(GridView gallery, int position, Bitmap image, int background) {
        // The child index matches the adapter position only while the grid shows its first item
        // first, as it does here.
        ImageView cell = (ImageView) gallery.getChildAt(position);
        Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        // A solid source has its colour at pixel (0,0), so the centre of the shown bitmap must
        // match it.
        assertEquals(image.getPixel(0, 0), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The cast holds because getView always calls setBackgroundColor, which leaves a
        // ColorDrawable.
        assertEquals(background, ((ColorDrawable) cell.getBackground()).getColor());
    }

    private static Bitmap solid(int colour) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixels keep the exact colour; the quality 100 is ignored
        // for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
