/*
 * Draws 27 index labels stacked in equal bands and maps the vertical position of a touch to a
 * band. onDraw paints the band at selectIndex in red bold and the rest in dark gray. onTouchEvent
 * updates selectIndex, redraws and calls the listener, which may be null.
 */
package com.elbevo.cn.cyp.fragment.person.mycarsr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条: A–Z and "#" from top to bottom. Touching or sliding over a letter reports it to the
 * listener once per letter; lifting the finger reports onTouchAssortUP.
 */
public class AssortView extends View {

    public interface OnTouchAssortListener {
        void onTouchAssortListener(String s);

        void onTouchAssortUP();
    }

    /**
     * This order drives both drawing and hit-testing: band i shows assort[i].
     */
    private String[] assort = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private Paint paint = new Paint();
    // 当前选中的字母,-1为无
    private int selectIndex = -1;
    private OnTouchAssortListener onTouch;

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchAssortListener(OnTouchAssortListener onTouch) {
        this.onTouch = onTouch;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540-pixel view gives 20-pixel bands, a text size of 14 and a
        // baseline for band i at 20*i+16.
        int interval = height / assort.length;
        paint.setAntiAlias(true);
        paint.setTextSize(interval * 0.7f);
        for (int i = 0, length = assort.length; i < length; i++) {
            paint.setColor(i == selectIndex ? Color.RED : Color.DKGRAY);
            paint.setFakeBoldText(i == selectIndex);
            float xPos = width / 2 - paint.measureText(assort[i]) / 2;
            float yPos = interval * i + interval * 0.8f;
            canvas.drawText(assort[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Proportional position: y 110 in a 540-pixel view gives 110/540*27 = 5.5, truncated to 5,
        // which is "F"; a y above or below the view falls outside 0..26 and is ignored.
        int index = (int) (event.getY() / getHeight() * assort.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Staying on the same band reports nothing, so sliding within one letter calls the
                // listener once.
                if (index >= 0 && index < assort.length && selectIndex != index) {
                    selectIndex = index;
                    invalidate();
                    if (onTouch != null) {
                        onTouch.onTouchAssortListener(assort[selectIndex]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset to -1 so that the next touch reports even the letter the finger left on.
                selectIndex = -1;
                invalidate();
                if (onTouch != null) {
                    onTouch.onTouchAssortUP();
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }
}
