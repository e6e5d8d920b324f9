// Stand-in for Blurry (library not served here): with(context).radius(r).from(bitmap).into(view)
// shows a box-blurred copy of the bitmap, blurred at a quarter of its size.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class Blurry {

    public static Composer with(Context context) {
        return new Composer();
    }

    public static class Composer {
        private int radius = 25;

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public BitmapComposer from(Bitmap bitmap) {
            return new BitmapComposer(bitmap, radius);
        }
    }

    public static class BitmapComposer {
        private final Bitmap bitmap;
        private final int radius;

        BitmapComposer(Bitmap bitmap, int radius) {
            this.bitmap = bitmap;
            this.radius = radius;
        }

        public void into(ImageView target) {
            target.setImageBitmap(blur(bitmap, radius));
        }
    }

    static Bitmap blur(Bitmap source, int radius) {
        // This stub always works at a quarter of the size, whatever radius is set. The library
        // blurs at full size unless sampling is asked for.
        int w = Math.max(1, source.getWidth() / 4), h = Math.max(1, source.getHeight() / 4);
        Bitmap out = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        pixels = boxPass(pixels, w, h, radius, 1, w);
        pixels = boxPass(pixels, h, w, radius, w, 1);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // Averages each pixel with its neighbours within radius along one direction (step apart),
    // over `lines` lines `lineStep` apart, each `len` pixels long.
    private static int[] boxPass(int[] in, int len, int lines, int radius, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int j = Math.max(0, i - radius); j <= Math.min(len - 1, i + radius); j++, n++) {
                    int p = in[line * lineStep + j * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                out[line * lineStep + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
