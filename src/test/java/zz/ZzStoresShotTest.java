package zz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.store.StoreCase;
import com.elbevo.cn.cyp.fragment.store.StoreDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzStoresShotTest extends StoreCase {
    static void shot(View v, String f) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        RecyclerView list = openStoreTab();
        idle(1500); frame();
        shot(main.getWindow().getDecorView(), "/tmp/stores-list.png");
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> current() instanceof StoreDetailFragment);
        idle(1500); frame();
        shot(main.getWindow().getDecorView(), "/tmp/stores-detail.png");
        current().getView().findViewById(R.id.ll_service_store_detail).performClick();
        idle(1500); frame();
        shot(main.getWindow().getDecorView(), "/tmp/stores-services.png");
    }
}
