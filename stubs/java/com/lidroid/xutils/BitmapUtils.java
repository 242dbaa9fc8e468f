// Stand-in for xUtils 2 (com.lidroid.xutils) BitmapUtils: display(view, url) fetches the picture on a worker
// thread, decodes it with BitmapFactory and shows it in the view on the main thread. No cache.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "xutils-bitmap");
        t.setDaemon(true);
        return t;
    });

    public BitmapUtils(Context context) {
    }

    public void display(final ImageView container, final String uri) {
        if (uri == null || uri.isEmpty()) return;
        final Handler main = new Handler(Looper.getMainLooper());
        container.setTag(0x7f7f0001, uri);
        POOL.execute(() -> {
            final Bitmap bitmap;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(HttpUtils.encodeUrl(uri)).openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                if (c.getResponseCode() != 200) return;
                try (InputStream in = c.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                return;
            }
            if (bitmap == null) return;
            main.post(() -> {
                if (uri.equals(container.getTag(0x7f7f0001))) container.setImageBitmap(bitmap);
            });
        });
    }
}
