// Stand-in for Fresco's SimpleDraweeView: an ImageView that loads the picture of a URI (http:, https:, file:,
// res://package/<numeric id>) off the main thread and shows it; a res: animation is its Animatable.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * setController clears the image, then loads the picture. It decodes res: drawables at once, and
 * other URIs on a three-thread daemon pool. show applies a result only if its controller is still
 * the current one, so a late load for an older URI is dropped.
 */
public class SimpleDraweeView extends ImageView {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "drawee-loader");
        t.setDaemon(true);
        return t;
    });

    private Controller controller;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static DraweeController newController(Uri uri, boolean autoPlayAnimations) {
        return new Controller(uri, autoPlayAnimations);
    }

    @Override
    public void setImageURI(Uri uri) {
        setController(new Controller(uri, false));
    }

    public void setController(DraweeController draweeController) {
        controller = (Controller) draweeController;
        setImageDrawable(null);
        final Controller c = controller;
        final Uri uri = c.uri;
        if (uri == null) return;
        String scheme = uri.getScheme();
        if ("res".equals(scheme)) {
            try {
                int id = Integer.parseInt(uri.getLastPathSegment());
                show(c, getContext().getResources().getDrawable(id, getContext().getTheme()));
            } catch (RuntimeException ignored) {
                // no such resource: the view stays empty
            }
            return;
        }
        final Context context = getContext();
        final Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            final Bitmap bitmap = decode(uri);
            if (bitmap != null) {
                main.post(() -> show(c, new BitmapDrawable(context.getResources(), bitmap)));
            }
        });
    }

    public DraweeController getController() {
        return controller;
    }

    private void show(Controller c, Drawable drawable) {
        if (c != controller) return;
        c.drawable = drawable;
        setImageDrawable(drawable);
        if (c.autoPlayAnimations && drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    private static Bitmap decode(Uri uri) {
        String scheme = uri.getScheme();
        try {
            if ("file".equals(scheme) || scheme == null) {
                try (InputStream in = new FileInputStream(uri.getPath())) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (conn.getResponseCode() != 200) return null;
                try (InputStream in = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    static final class Controller implements DraweeController {
        final Uri uri;
        final boolean autoPlayAnimations;
        Drawable drawable;

        Controller(Uri uri, boolean autoPlayAnimations) {
            this.uri = uri;
            this.autoPlayAnimations = autoPlayAnimations;
        }

        @Override
        public Animatable getAnimatable() {
            return drawable instanceof Animatable ? (Animatable) drawable : null;
        }
    }
}
