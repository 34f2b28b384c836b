package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.GetCouponCenterActivity;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.todaysell.*;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w400dp-h5000dp")
public class HomeDebugTest extends AppTest {
    static MainActivity home() {
        MainActivity main = start(MainActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 0));
        RecyclerView rv = main.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() > 5);
        settle();
        return main;
    }
    static View row(Activity a, int pos) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(pos).itemView;
    }
    static void dumpRows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            RecyclerView.ViewHolder h = rv.getChildViewHolder(c);
            System.out.println(h.getAdapterPosition() + " " + h.getClass().getSimpleName() + " " + c.getLeft() + "," + c.getTop() + " " + c.getWidth() + "x" + c.getHeight() + " " + texts(c));
        }
    }

    @Test
    public void today() {
        MainActivity main = home();
        dumpRows(main, R.id.recyclerView);
        click(row(main, 4).findViewById(R.id.button_more));
        TodaySellActivity t = next(main, TodaySellActivity.class);
        waitFor(() -> ((RecyclerView) t.findViewById(R.id.recyclerView_underway)).getChildCount() > 0);
        settle();
        System.out.println("TODAY " + screen(t));
        dumpRows(t, R.id.recyclerView_underway);
        View card = ((RecyclerView) t.findViewById(R.id.recyclerView_underway)).getChildAt(0);
        View img = card.findViewById(R.id.top_news_view_pager);
        System.out.println("pager children " + ((ViewGroup) img).getChildCount());
        click(((ViewGroup) img).getChildAt(0).findViewById(R.id.image_activity));
        TodaySellDetailActivity d = next(t, TodaySellDetailActivity.class);
        waitFor(() -> ((RecyclerView) d.findViewById(R.id.recyclerView)).getChildCount() > 0);
        settle();
        System.out.println("DETAIL " + screen(d));
        dumpRows(d, R.id.recyclerView);
    }

    @Test
    public void country() {
        MainActivity main = home();
        click(row(main, 7).findViewById(R.id.click_view));
        CountryActivity c = next(main, CountryActivity.class);
        waitFor(() -> ((RecyclerView) c.findViewById(R.id.recyclerView)).getChildCount() > 0);
        settle();
        System.out.println("COUNTRY " + screen(c));
        dumpRows(c, R.id.recyclerView);
    }

    @Test
    public void coupon() {
        MainActivity main = home();
        click(row(main, 1).findViewById(R.id.image_coupon));
        GetCouponCenterActivity c = next(main, GetCouponCenterActivity.class);
        waitFor(() -> ((RecyclerView) c.findViewById(R.id.center_rv)).getChildCount() > 0);
        settle();
        System.out.println("COUPON " + screen(c));
        dumpRows(c, R.id.center_rv);
    }

    @Test
    public void web() {
        MainActivity main = home();
        ViewGroup pager = row(main, 0).findViewById(R.id.top_news_view_pager);
        System.out.println("pager children " + pager.getChildCount());
        click(pager.getChildAt(0).findViewById(R.id.topImageButton));
        WebActivity w = next(main, WebActivity.class);
        System.out.println("WEB " + screen(w) + " " + w.isFinishing());
    }
}
