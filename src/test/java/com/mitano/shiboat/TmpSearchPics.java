package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.search.SearchActivity;
import com.mitano.shiboat.ui.search.SearchResultActivity;
import com.mitano.shiboat.ui.category.ThirdCategoryGoodsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpSearchPics extends AppTest {
    static void pic(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream s = new FileOutputStream(new File("/tmp/search/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
    }

    @Test
    public void pics() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 1));
        settle();
        pic(main, "category");
        main.findViewById(R.id.button_search).performClick();
        SearchActivity s = next(main, SearchActivity.class);
        settle();
        pic(s, "search");
        ((EditText) s.findViewById(R.id.search_edit_text)).setText("面膜");
        s.findViewById(R.id.button_search).performClick();
        SearchResultActivity r = next(s, SearchResultActivity.class);
        settle(); settle();
        pic(r, "result");
        main.findViewById(R.id.button_get_brand).performClick();
        settle();
        pic(main, "brands");
        ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.brand_recycler_view)).getChildAt(3).findViewById(R.id.click_view).performClick();
        settle();
        com.mitano.shiboat.ui.category.BrandGoodsActivity b = next(main, com.mitano.shiboat.ui.category.BrandGoodsActivity.class);
        settle(); settle();
        pic(b, "brandgoods");
        s = start(SearchActivity.class);
        settle();
        pic(s, "search2");
    }
}
