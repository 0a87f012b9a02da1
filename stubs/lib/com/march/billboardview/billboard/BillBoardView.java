/*
 * Stand-in for the outside carousel library (not served by any registry): a small working
 * carousel. It shows one item at a time, loads its image through the BillLoadImg it was given,
 * pages on by itself until stopPlay, marks the current item in a row of index dots and reports
 * taps with positions counted from 1.
 */
package com.march.billboardview.billboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BillBoardView<T extends BillBoardInterface> extends FrameLayout {
    private static final int PLAY_INTERVAL = 3000;

    public interface BillLoadImg {
        void loadImg(Context context, String title, String url, ImageView imageView);
    }

    private final ImageView imageView;
    private final LinearLayout guide;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> datas = new ArrayList<>();
    private BillLoadImg billLoadImg;
    private OnBoardClickListener clickListener;
    private OnBoardLongClickListener longClickListener;
    private int normalRes, selectedRes;
    private int duration;
    private Interpolator interpolator;
    private int current;
    private boolean playing;

    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % datas.size());
            handler.postDelayed(this, PLAY_INTERVAL);
        }
    };

    public BillBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        guide = new LinearLayout(context);
        addView(guide, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && !datas.isEmpty()) {
                    clickListener.clickBillBoard(current + 1, datas.get(current));
                }
            }
        });
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null && !datas.isEmpty()) {
                    longClickListener.longClickBillBoard(current + 1, datas.get(current));
                }
                return true;
            }
        });
    }

    public void setBillLoadImg(BillLoadImg billLoadImg) {
        this.billLoadImg = billLoadImg;
    }

    public BillBoardView<T> setGuideIndexRes(int normalRes, int selectedRes) {
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
        return this;
    }

    /** Each page fades in over duration milliseconds. */
    public BillBoardView<T> setAnimation(int duration, Interpolator interpolator) {
        this.duration = duration;
        this.interpolator = interpolator;
        return this;
    }

    public BillBoardView<T> click(OnBoardClickListener listener) {
        clickListener = listener;
        return this;
    }

    public BillBoardView<T> longClick(OnBoardLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    public BillBoardView<T> setDatas(List<T> list) {
        datas.clear();
        datas.addAll(list);
        return this;
    }

    /** Shows the first item and starts paging. */
    public void show() {
        guide.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            guide.addView(new ImageView(getContext()));
        }
        stopPlay();
        if (!datas.isEmpty()) {
            showPage(0);
            playing = true;
            handler.postDelayed(play, PLAY_INTERVAL);
        }
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(play);
    }

    public void swapDatas(List<T> list) {
        setDatas(list).show();
    }

    private void showPage(int index) {
        current = index;
        T item = datas.get(index);
        if (billLoadImg != null) {
            billLoadImg.loadImg(getContext(), item.getTitle(), item.getUrl(), imageView);
        }
        for (int i = 0; i < guide.getChildCount(); i++) {
            ((ImageView) guide.getChildAt(i)).setImageResource(i == index ? selectedRes : normalRes);
        }
        if (duration > 0) {
            imageView.setAlpha(0f);
            imageView.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator);
        }
    }

    // Paging pauses while the view is off the window (a list header scrolled away, a closed screen).
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            handler.removeCallbacks(play);
            handler.postDelayed(play, PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(play);
        super.onDetachedFromWindow();
    }
}
