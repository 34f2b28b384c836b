/*
 * Lays out tag chips inside a RelativeLayout as rows that wrap to a new line when the next chip
 * would not fit the recorded view width. Tags are collected in a list, and drawTags rebuilds every
 * child view from that list. drawTags does nothing until the first global layout pass has set
 * mInitialized, and that pass performs the first draw. onSizeChanged stores the width that the
 * wrap check compares against. Clicking a chip's text reports the tag and its list index to the
 * select listener.
 */
package com.mitano.shiboat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.view.Tag;
import com.mitano.shiboat.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TagView extends RelativeLayout {

	private static final int HEIGHT_WC = LayoutParams.WRAP_CONTENT;

	private LayoutInflater mInflater;
	private Display mDisplay;
	private ViewTreeObserver mViewTreeObserber;

	private int mWidth;
	private int mHeight;

	/**
	 * Set by the first global layout callback, so tags added before layout are drawn on that first
	 * pass.
	 */
	private boolean mInitialized;
	private List<Tag> mTags;
	private OnTagSelectListener mSelectListener;
	private OnTagDeleteListener mDeleteListener;

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs, 0);
	}

	public TagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context, attrs, defStyle);
	}

	private void initialize(Context context, AttributeSet attrs, int defStyle) {
		mInitialized = false;
		mTags = new ArrayList<Tag>();

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mDisplay = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		mViewTreeObserber = getViewTreeObserver();
		mViewTreeObserber.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				// The flag limits this listener to a single draw, even though it stays registered
				// for every later layout pass.
				if (!mInitialized) {
					mInitialized = true;
					drawTags();
				}
			}
		});
	}

	/**
	 * Only appends to the list; call drawTags afterwards to show the new tag once layout has
	 * happened.
	 */
	public void add(Tag tag) {
		mTags.add(tag);
	}

	public void drawTags() {

		if (!mInitialized) {
			return;
		}

		removeAllViews();
		float totalWidth = 0;
		// Child ids start at 1 and rise by one per tag, so containerId - 1 is always the previous
		// chip's id for RIGHT_OF.
		int containerId = 1;
		// id of the first tag in the current row
		int topMargin = 1;
		int index = 0;

		for (final Tag tag : mTags) {

			final int position = index;
			View tagLay = mInflater.inflate(R.layout.view_tag, null);
			tagLay.setId(containerId);
			TextView tagView = (TextView) tagLay.findViewById(R.id.tag_txt);
			tagView.setText(tag.getHot().getSearch_keywords());

			final int padding = CommonUtils.dp2px(5);

			tagView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (mSelectListener != null) {
						mSelectListener.onTagSelected(tag, position);
					}
				}
			});

			// The chip width is estimated as the text width plus the TextView's left and right
			// padding, so 80px of text with 10px on each side gives 100.
			float tagWidth = tagView.getPaint().measureText(
					tag.getHot().getSearch_keywords())
					+ tagView.getPaddingLeft() + tagView.getPaddingRight();
			Log.e("Tagview", "tagWidth =" + tagWidth);
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			layoutParams.setMargins(0, 0, 0, 0);
			int margin = CommonUtils.dp2px(10);
			// The first chip is pinned to the parent's top, and the running width restarts at the
			// container's horizontal padding.
			if (containerId == 1){
				layoutParams.addRule(ALIGN_PARENT_TOP);
				layoutParams.topMargin = CommonUtils.dp2px(10);
				totalWidth = getPaddingLeft() + getPaddingRight();
			} else if (mWidth <= totalWidth + tagWidth + margin) {
				layoutParams.addRule(BELOW, topMargin);
				layoutParams.topMargin = CommonUtils.dp2px(10);
				totalWidth = getPaddingLeft() + getPaddingRight();
				topMargin = containerId;
			} else {
				// The chip stays on the current row: it is aligned with the row's first chip and
				// placed right of the previous one.
				layoutParams.addRule(ALIGN_TOP, topMargin);
				layoutParams.addRule(RIGHT_OF, containerId - 1);
				if (containerId > 1) {
					layoutParams.leftMargin = CommonUtils.dp2px(10);
					totalWidth += layoutParams.leftMargin;
				}
			}
			totalWidth += tagWidth;
			addView(tagLay, layoutParams);
			index++;
			containerId++;
		}
	}

	public List<Tag> getTags() {
		return mTags;
	}

	public int height() {
		return mHeight;
	}

	/**
	 * mWidth stays 0 until the first size change, and the wrap check relies on it.
	 */
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		mWidth = w;
		mHeight = h;
	}

	/**
	 * Later tags shift down one index, and the redraw gives their click callbacks the new
	 * positions.
	 */
	public void remove(int i) {
		mTags.remove(i);
		drawTags();
	}

	public void removeAll() {
		mTags.clear();
		drawTags();
	}

	public void setOnTagDeleteListener(OnTagDeleteListener onTagDeleteListener) {
		mDeleteListener = onTagDeleteListener;
	}

	public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
		mSelectListener = onTagSelectListener;
	}

	public int width() {
		return mWidth;
	}

	public interface OnTagDeleteListener {

		void onTagDeleted(Tag tag, int position);
	}

	public interface OnTagSelectListener {

		void onTagSelected(Tag tag, int position);
	}
}
