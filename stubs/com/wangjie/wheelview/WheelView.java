// Stand-in for the WheelView widget library: a plain replacement that lets the app run; it is not
// the real library. A vertical scrolling list showing offset blank rows above and below the item in
// the middle; scrolling an item to the middle, or tapping it, selects it and reports its index in the
// list as given. After a drag the list settles with the selected item in the middle.
package com.wangjie.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private final LinearLayout rows;
    private final int rowHeight;
    private List<String> items = new ArrayList<String>();
    private int offset = 1;
    private int selected;
    private OnWheelViewListener listener;

    private final Runnable settle = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            if (getScrollY() != lastY) {
                lastY = getScrollY();
                postDelayed(this, 50);
            } else {
                lastY = -1;
                smoothScrollTo(0, selected * rowHeight);
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        rowHeight = (int) (40 * getResources().getDisplayMetrics().density);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<String>(list);
        rows.removeAllViews();
        for (int i = 0; i < offset; i++) {
            addRow("", -1);
        }
        for (int i = 0; i < items.size(); i++) {
            addRow(items.get(i), i);
        }
        for (int i = 0; i < offset; i++) {
            addRow("", -1);
        }
        select(0, false);
    }

    private void addRow(String text, final int index) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        if (index >= 0) {
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index, true);
                    scrollTo(0, index * rowHeight);
                }
            });
        }
        rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
    }

    public void setSeletion(final int position) {
        select(position, false);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * rowHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    private void select(int index, boolean report) {
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            ((TextView) rows.getChildAt(offset + i)).setTextColor(i == index ? 0xFF0288CE : 0xFFBBBBBB);
        }
        if (report && listener != null) {
            listener.onSelected(index, items.get(index));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.max(0, Math.min(items.size() - 1, Math.round(t / (float) rowHeight)));
        if (!items.isEmpty() && index != selected) {
            select(index, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            removeCallbacks(settle);
            post(settle);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((offset * 2 + 1) * rowHeight, MeasureSpec.EXACTLY));
    }
}
