/*
 * Full-screen image gallery. onCreate reads the URL list "imglistjson" and the start index
 * "imgIndex" (default 0) from the Intent. It then attaches ShowImageVpAdapter to the
 * HackyViewPager and builds one zoomable PhotoView per URL, loaded by Glide. The adapter serves
 * these prebuilt views by position instead of creating pages on demand.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ShowImageActivity extends DefaultActivity {
    private static final String TAG = "ShowImageActivity";

    private HackyViewPager viewPager;
    /**
     * Holds one PhotoView per URL at the same index as imglistjson. The views are created once and
     * re-added whenever their page comes back.
     */
    private List<PhotoView> imgs = new ArrayList<>();

    private ArrayList<String> imglistjson;
    private int imgIndex;


    private void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // For example, three URLs give three PhotoViews at indices 0 to 2, each showing the
        // progress placeholder until Glide loads its image.
        for (int i = 0; i < imglistjson.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this)
                    .load(imglistjson.get(i))
                    .placeholder(android.R.drawable.progress_horizontal)
                    .into(photoView);

            imgs.add(photoView);
        }

    }

    private void initView() {
        ShowImageVpAdapter adapter = new ShowImageVpAdapter();
        viewPager = (HackyViewPager) findViewById(R.id.vp);
        viewPager.setAdapter(adapter);
        // Opens on the page the caller asked for, or the first page when no index was passed.
        viewPager.setCurrentItem(imgIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imglistjson = getIntent().getStringArrayListExtra("imglistjson");
        imgIndex = getIntent().getIntExtra("imgIndex", 0);
        setContentView(R.layout.activity_showimage);
        // initView runs before initData. The adapter's instantiateItem reads imgs, which initData
        // fills before onCreate returns and before the pager's first layout pass.
        initView();
        initData();
    }


    /**
     * ViewPager适配器
     */

    public class ShowImageVpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count comes from the URL list, which matches the size of imgs once initData has
            // run.
            return imglistjson.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is the view itself, the same object instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The view is detached but kept in imgs, so swiping back re-adds the same instance
            // with its image already loaded.
            viewPager.removeView(imgs.get(position));
        }


        @Override
        public PhotoView instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt view for this position rather than creating a new one.
            PhotoView imgView = imgs.get(position);
            viewPager.addView(imgView);
            return imgView;
        }
    }


    @Override
    public void onPause() {


        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
