/*
 * Drives the category tab, brand and third-level goods lists, search and the filter dialog under
 * Robolectric, finding views mostly by the text they show. text searches visible views
 * depth-first, and cell, waitShows and rows build on it. Lists load after server replies, so most
 * flows wait for the "No more" footer before reading rows. Started screens are taken with next,
 * and web links are checked through the intent that webUrl reads.
 */
package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.cart.ConfirmDialogFragment;
import com.mitano.shiboat.ui.category.BrandGoodsActivity;
import com.mitano.shiboat.ui.category.ThirdCategoryGoodsActivity;
import com.mitano.shiboat.ui.search.FilterSearchResultActivity;
import com.mitano.shiboat.ui.search.FilterSearchResultFragment;
import com.mitano.shiboat.ui.search.SearchActivity;
import com.mitano.shiboat.ui.search.SearchResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category tab, a category's and a brand's goods, search and its filter.
 * A tall screen keeps every row of the short lists on screen.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class CategorySearchJobsTest extends AppTest {

    /** The visible view under root showing exactly this text. */
    private static TextView text(View root, String text) {
        // An invisible view hides its whole subtree, so the search stops there. The text is
        // compared exactly against getText().toString().
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Children are searched in order, depth-first; the first match wins, and null means no
        // visible view shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView text(Activity activity, String text) {
        // Searches the activity's whole window, starting from its decor view.
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The texts the list's rows show, in order. */
    private static List<String> rows(Activity activity) {
        return texts(activity.findViewById(R.id.recyclerView));
    }

    private static void waitShows(Activity activity, String text) {
        // Lists fill after server replies, so callers wait here until a text is visible before
        // reading or clicking it.
        waitFor(() -> text(activity, text) != null);
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText(text);
    }

    /** Opens the search screen from the home screen's toolbar button. */
    private static SearchActivity openSearch() {
        MainActivity main = main(0);
        click(main.findViewById(R.id.button_search));
        return next(main, SearchActivity.class);
    }

    private static SearchResultActivity search(String keyword) {
        SearchActivity search = openSearch();
        type(search, keyword);
        click(search.findViewById(R.id.button_search));
        SearchResultActivity result = next(search, SearchResultActivity.class);
        // Done when the results list has rows or the no-result view is shown; settle then lets
        // posted work finish.
        waitFor(() -> ((RecyclerView) result.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0
                || result.findViewById(R.id.no_result_view).isShown());
        settle();
        return result;
    }

    /** Category tab → a third-level cell. */
    private static ThirdCategoryGoodsActivity openCategory(String first, String third) {
        MainActivity main = main(1);
        // "奶粉" shows once the first level and its first cells have loaded. Clicking another
        // first-level entry then needs its own wait for the third-level text.
        waitShows(main, "奶粉");
        click(text(main, first));
        waitShows(main, third);
        click(cell(main, third));
        ThirdCategoryGoodsActivity goods = next(main, ThirdCategoryGoodsActivity.class);
        // The "No more" footer row marks the goods list as loaded to its end.
        waitShows(goods, "No more");
        return goods;
    }

    /** A button inside the list row that shows the text (the rows take taps on their click_view). */
    private static View cell(Activity activity, String text) {
        // Goes two parents up from the label to its row, then down to the row's click_view. This
        // depends on the label sitting exactly two levels below the row.
        return ((View) text(activity, text).getParent().getParent()).findViewById(R.id.click_view);
    }

    private static int indexOf(List<String> rows, String part) {
        for (int i = 0; i < rows.size(); i++) {
            // Substring match, first hit; -1 when no row contains the part, which tests assert for
            // excluded goods. Comparing two results checks order, e.g. 花王 before 雪花秀.
            if (rows.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    private static String snackbar(Activity activity) {
        // Looks up the design library's snackbar text id; null when no snackbar is shown.
        View bar = activity.findViewById(android.support.design.R.id.snackbar_text);
        return bar == null ? null : ((TextView) bar).getText().toString();
    }

    private static View dialogView(Activity activity, Class<?> fragment, int id) {
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(fragment.getSimpleName());
        assertTrue("no " + fragment.getSimpleName(), dialog != null);
        // A dialog fragment's views sit in the dialog's own window, so the lookup goes through
        // that window's decor view rather than the activity's.
        return dialog.getDialog().getWindow().getDecorView().findViewById(id);
    }

    /** The address of the web page the activity opened last. */
    private static String webUrl(Activity activity) {
        // getNextStartedActivity consumes the recorded intent, so each call checks the next one.
        // Callers compare only the end of the url extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /** The category tab lists the first level, the first one's banner, titles and cells; a tap shows another. */
    @Test
    public void browseCategories() {
        MainActivity main = main(1);
        waitShows(main, "奶粉");
        // The right-hand list holds the first category's titles and cells together.
        List<String> shown = texts(main.findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("奶粉", "一段奶粉", "二段奶粉", "纸尿裤", "拉拉裤")));
        assertTrue(text(main, "母婴") != null && text(main, "食品保健") != null);

        click(text(main, "美妆"));
        waitShows(main, "口红");
        shown = texts(main.findViewById(R.id.recyclerView));
        // The exact order for 美妆: each title is followed by its cells.
        assertEquals(Arrays.asList("护肤", "面膜", "面霜", "彩妆", "口红"), shown);

        // the banner row opens the category's page
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Child 0 of the grid is the banner row. Its image opens a WebActivity whose url ends with
        // cat_id=2.
        click(grid.getChildAt(0).findViewById(R.id.imageView));
        assertTrue(webUrl(main).endsWith("/wap/list.html?cat_id=2"));
    }

    /** A third-level cell lists its goods; sort by price both ways, list view, floating cart. */
    @Test
    public void categoryGoods() {
        ThirdCategoryGoodsActivity goods = openCategory("美妆", "面膜");
        assertEquals("面膜", ((TextView) goods.findViewById(R.id.title)).getText().toString());
        List<String> rows = rows(goods);
        assertTrue(rows.toString(), rows.contains("花王 蒸汽眼罩面膜 12片") && rows.contains("雪花秀 玉容撕拉面膜 120ml"));
        assertEquals("No more", rows.get(rows.size() - 1));

        // The first tap sorts by price with 花王 ahead, and the second reverses that. After each
        // tap, waiting for "No more" lets the reload finish.
        click(goods.findViewById(R.id.button_order_price));
        waitShows(goods, "No more");
        assertTrue(indexOf(rows(goods), "花王") < indexOf(rows(goods), "雪花秀"));
        click(goods.findViewById(R.id.button_order_price));
        waitShows(goods, "No more");
        assertTrue(indexOf(rows(goods), "花王") > indexOf(rows(goods), "雪花秀"));

        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // In the grid a row is at most half the list's width, with +1 allowing for rounding; after
        // switching views it is wider than half.
        assertTrue(list.getChildAt(0).getWidth() < list.getWidth() / 2 + 1);
        click(goods.findViewById(R.id.button_change_view));
        assertTrue(list.getChildAt(0).getWidth() > list.getWidth() / 2);

        click(goods.findViewById(R.id.button_add_cart));
        // The floating cart opens MainActivity with page 2.
        assertEquals(2, next(goods, MainActivity.class).getIntent().getIntExtra("page", -1));
    }

    /** The brand toggle lists brands; a brand shows its header and goods, searches within itself, goes to the categories. */
    @Test
    public void brandGoods() {
        MainActivity main = main(1);
        waitShows(main, "奶粉");
        click(main.findViewById(R.id.button_get_brand));
        waitShows(main, "明治");
        assertTrue(text(main, "花王") != null && text(main, "雪花秀") != null && text(main, "惠氏") != null);
        click(cell(main, "明治"));
        BrandGoodsActivity brand = next(main, BrandGoodsActivity.class);
        waitShows(brand, "No more");
        String screen = screen(brand);
        // The brand header shows its count of goods on sale, its description and its country.
        assertTrue(screen, screen.contains("在售商品4个") && screen.contains("日本百年食品品牌。") && screen.contains("日本"));
        List<String> rows = rows(brand);
        assertTrue(rows.toString(), rows.contains("明治 饼干礼盒") && rows.contains("明治 婴儿配方奶粉一段 800g"));
        assertEquals(-1, indexOf(rows, "惠氏"));

        // The default order puts 饼干礼盒 after the second-stage milk, and the price sort reverses
        // them.
        assertTrue(indexOf(rows, "饼干礼盒") > indexOf(rows, "奶粉二段"));
        click(brand.findViewById(R.id.button_order_price));
        waitShows(brand, "No more");
        assertTrue(indexOf(rows(brand), "饼干礼盒") < indexOf(rows(brand), "奶粉二段"));

        click(brand.findViewById(R.id.button_spread));
        // Spreading the header brings the shrink button into view.
        assertTrue(brand.findViewById(R.id.button_shrink_up).isShown());

        // Searching from the brand's box stays within the brand: both milks, and no 惠氏.
        type(brand, "奶粉");
        click(brand.findViewById(R.id.button_go_search));
        SearchResultActivity result = next(brand, SearchResultActivity.class);
        waitShows(result, "No more");
        rows = rows(result);
        assertTrue(rows.toString(), rows.contains("明治 婴儿配方奶粉一段 800g") && rows.contains("明治 婴儿配方奶粉二段 800g"));
        assertEquals(-1, indexOf(rows, "惠氏"));

        // The category button is pressed on the brand screen and opens MainActivity with page 1.
        click(brand.findViewById(R.id.button_go_category));
        assertEquals(1, next(brand, MainActivity.class).getIntent().getIntExtra("page", -1));
    }

    /** Hot words, the signed-in user's history (picked, then cleared), results; guests see no history. */
    @Test
    public void searchGoods() {
        SearchActivity search = openSearch();
        waitShows(search, "今日特卖");
        settle();
        // As a guest there is no "Clear history" entry, and the hot word 今日特卖 opens a web page
        // instead of a search.
        assertNull(text(search, "Clear history"));
        click(text(search, "今日特卖"));
        assertTrue(webUrl(search).endsWith("/wap/activity-index.html"));

        int userId = signIn();
        search = openSearch();
        waitShows(search, "面膜");
        assertTrue(text(search, "Clear history") != null);
        click(text(search, "面膜"));
        SearchResultActivity result = next(search, SearchResultActivity.class);
        waitShows(result, "No more");
        assertTrue(rows(result).contains("雪花秀 玉容撕拉面膜 120ml"));
        assertEquals(-1, indexOf(rows(result), "奶粉"));

        search = openSearch();
        View history = search.findViewById(R.id.recyclerView);
        waitFor(() -> texts(history).contains("面膜"));
        // The history row is the label's parent; tapping it searches for that word again.
        click(((View) text(history, "面膜").getParent()));
        assertEquals("面膜", next(search, SearchResultActivity.class).getKeyword());
        click(text(search, "Clear history"));
        click(dialogView(search, ConfirmDialogFragment.class, R.id.button_confirm));
        waitFor(() -> !texts(history).contains("面膜"));
        // Clearing is confirmed in a dialog, then checked on the server, whose history list must
        // be empty.
        assertTrue(call("user.recentHotSearch.get", "user_id", "" + userId, "platform", "app").contains("\"historySearchWords\":[]"));
    }

    /** An empty query is refused with a tip on the search screen, in the results' box and in a brand's box. */
    @Test
    public void emptySearchRefused() {
        // The tip is read from resources, so the checks compare against whatever the app shows.
        String tip = RuntimeEnvironment.getApplication().getString(R.string.tip_empty_edit_text);
        SearchActivity search = openSearch();
        click(search.findViewById(R.id.button_search));
        assertEquals(tip, snackbar(search));
        assertNull(shadowOf(search).getNextStartedActivity());

        SearchResultActivity result = search("面膜");
        // Clearing the results box and searching is refused; the earlier keyword and rows stay.
        type(result, "");
        click(result.findViewById(R.id.button_search));
        assertEquals(tip, snackbar(result));
        assertEquals("面膜", result.getKeyword());
        assertTrue(rows(result).contains("雪花秀 玉容撕拉面膜 120ml"));

        // A brand screen started directly for brand 4, with its search box still empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandGoodsActivity.class).putExtra("brand", 4);
        BrandGoodsActivity brand = start(BrandGoodsActivity.class, intent);
        click(brand.findViewById(R.id.button_go_search));
        assertEquals(tip, snackbar(brand));
        assertNull(shadowOf(brand).getNextStartedActivity());
    }

    /** Paging: a short second page ends the list, so does the server's end marker after a full page; no match shows the no-result view. */
    @Test
    public void resultsPageToTheEnd() {
        SearchResultActivity all = search("店");
        waitShows(all, "No more");
        // The adapter count includes the "No more" footer, hence −1: twelve goods match "店".
        assertEquals(12, ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1);

        SearchResultActivity ten = search("花");
        waitShows(ten, "No more");
        List<String> rows = rows(ten);
        assertEquals(-1, indexOf(rows, "惠氏"));
        // Ten goods match "花", with 惠氏 absent.
        assertEquals(10, ((RecyclerView) ten.findViewById(R.id.recyclerView)).getAdapter().getItemCount() - 1);

        SearchResultActivity none = search("不存在的东西");
        assertTrue(none.findViewById(R.id.no_result_view).isShown());
        assertFalse(none.findViewById(R.id.recyclerView).isShown());
    }

    /** The filter offers the first page's brands, categories and countries; the choice narrows the next list. */
    @Test
    public void filterNarrowsTheNextList() {
        SearchResultActivity result = search("店");
        click(result.findViewById(R.id.button_filter));
        View brands = dialogView(result, FilterSearchResultFragment.class, R.id.recyclerView);
        // The filter's list starts on the brands from the first page. The country and category
        // buttons refill that same list, and the brand button brings the brands back.
        assertEquals(Arrays.asList("花王", "雪花秀", "惠氏", "明治"), texts(brands));
        click(dialogView(result, FilterSearchResultFragment.class, R.id.button_country));
        assertEquals(Arrays.asList("日本", "韩国", "美国"), texts(brands));
        click(dialogView(result, FilterSearchResultFragment.class, R.id.button_category));
        assertTrue(texts(brands).contains("口红"));
        click(dialogView(result, FilterSearchResultFragment.class, R.id.button_brand));
        // Choosing 花王 and submitting opens FilterSearchResultActivity with only its goods.
        click(text(brands, "花王"));
        click(dialogView(result, FilterSearchResultFragment.class, R.id.button_submit));
        FilterSearchResultActivity filtered = next(result, FilterSearchResultActivity.class);
        waitShows(filtered, "No more");
        List<String> rows = rows(filtered);
        assertTrue(rows.toString(), rows.contains("花王 妙而舒纸尿裤") && rows.contains("花王 拉拉裤 L码 44片") && rows.contains("花王 蒸汽眼罩面膜 12片"));
        assertEquals(-1, indexOf(rows, "明治"));

        ThirdCategoryGoodsActivity goods = openCategory("美妆", "面膜");
        click(goods.findViewById(R.id.button_filter));
        // Inside a third-level category the filter hides its category button. Picking 雪花秀 reloads
        // this same screen rather than opening another.
        assertFalse(dialogView(goods, FilterSearchResultFragment.class, R.id.button_category).isShown());
        View list = dialogView(goods, FilterSearchResultFragment.class, R.id.recyclerView);
        click(text(list, "雪花秀"));
        click(dialogView(goods, FilterSearchResultFragment.class, R.id.button_submit));
        waitFor(() -> indexOf(rows(goods), "花王") < 0 && rows(goods).contains("雪花秀 玉容撕拉面膜 120ml"));
    }
}
