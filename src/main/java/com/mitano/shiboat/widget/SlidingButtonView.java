package com.mitano.shiboat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.mitano.shiboat.R;

/**
 * List row that slides left to show the delete button (the tv_delete view laid out after the
 * full-width content). On release it settles open when dragged past half the button's width,
 * otherwise closed. The listener hears every touch-down or drag and every opening, so the
 * adapter can keep at most one row open.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private View deleteButton;

    /**
     * 0 until the first layout, or when there is no tv_delete. 0 keeps the row closed and never
     * reports it open.
     */
    private int scrollWidth;

    private IonSlidingButtonListener slidingButtonListener;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No edge glow and no scrollbar while sliding.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (deleteButton == null) {
            // Looked up here rather than in the constructor, because children from XML are added
            // after it runs.
            deleteButton = findViewById(R.id.tv_delete);
        }
        if (changed) {
            // Any layout change closes the row and measures the button again.
            scrollTo(0, 0);
            scrollWidth = deleteButton != null ? deleteButton.getWidth() : 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (slidingButtonListener != null) {
                    slidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Consumed without calling super, so there is no fling and the row comes to rest
                // only at 0 or scrollWidth.
                changeScrollX();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void changeScrollX() {
        // Example: with a 160px button, release at 80px or more opens and 79px closes.
        if (getScrollX() >= scrollWidth / 2 && scrollWidth > 0) {
            smoothScrollTo(scrollWidth, 0);
            if (slidingButtonListener != null) {
                slidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.slidingButtonListener = listener;
    }
}
