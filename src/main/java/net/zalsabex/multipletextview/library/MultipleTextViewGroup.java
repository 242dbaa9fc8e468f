package net.zalsabex.multipletextview.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签组：把一组文字排成自动换行的多个TextView，点击时回调其位置。
 * overspread为true时每行剩余的宽度平均分给该行的标签；columnNum大于0时每行固定columnNum个等宽标签。
 */
public class MultipleTextViewGroup extends ViewGroup {

    private int textColor;
    private float textSize;
    private int textWordMargin;
    private int textLineMargin;
    private Drawable textBackground;
    private int textPaddingLeft;
    private int textPaddingRight;
    private int textPaddingTop;
    private int textPaddingBottom;
    private boolean overspread;
    private int columnNum;

    private OnMultipleTVItemClickListener listener;

    public interface OnMultipleTVItemClickListener {
        void onMultipleTVItemClick(View view, int position);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleTextViewGroup);
        textColor = a.getColor(R.styleable.MultipleTextViewGroup_textColor, Color.DKGRAY);
        textSize = a.getDimension(R.styleable.MultipleTextViewGroup_textSize, 14 * context.getResources().getDisplayMetrics().scaledDensity);
        textWordMargin = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textWordMargin, (int) (8 * density));
        textLineMargin = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textLineMargin, (int) (8 * density));
        textBackground = a.getDrawable(R.styleable.MultipleTextViewGroup_textBackground);
        textPaddingLeft = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingLeft, (int) (10 * density));
        textPaddingRight = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingRight, (int) (10 * density));
        textPaddingTop = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingTop, (int) (5 * density));
        textPaddingBottom = a.getDimensionPixelSize(R.styleable.MultipleTextViewGroup_textPaddingBottom, (int) (5 * density));
        overspread = a.getBoolean(R.styleable.MultipleTextViewGroup_overspread, false);
        columnNum = a.getInt(R.styleable.MultipleTextViewGroup_columnNum, 0);
        a.recycle();
    }

    public void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 把每个文字加为一个标签，接在已有标签之后
     */
    public void setTextViews(List<String> texts) {
        if (texts == null) return;
        for (String text : texts) {
            final TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextColor(textColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setSingleLine(true);
            tv.setGravity(android.view.Gravity.CENTER);
            if (textBackground != null) {
                Drawable.ConstantState state = textBackground.getConstantState();
                tv.setBackgroundDrawable(state != null ? state.newDrawable() : textBackground);
            }
            tv.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMultipleTVItemClick(v, indexOfChild(v));
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int cellWidth = columnNum > 0 ? (inner - textWordMargin * (columnNum - 1)) / columnNum : 0;
        int x = 0, lineHeight = 0, height = 0, lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (columnNum > 0) {
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(inner, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int w = child.getMeasuredWidth();
            boolean newLine = columnNum > 0 ? lineCount == columnNum : (lineCount > 0 && x + w > inner);
            if (newLine) {
                height += lineHeight + textLineMargin;
                x = 0;
                lineHeight = 0;
                lineCount = 0;
            }
            x += w + textWordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            lineCount++;
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        int count = getChildCount();
        while (start < count) {
            // 找出这一行放得下的标签
            int end = start, used = 0, lineHeight = 0;
            while (end < count) {
                int w = getChildAt(end).getMeasuredWidth();
                int need = (end == start ? 0 : used + textWordMargin) + w;
                if (end > start && (columnNum > 0 ? end - start == columnNum : need > inner)) break;
                used = need;
                lineHeight = Math.max(lineHeight, getChildAt(end).getMeasuredHeight());
                end++;
            }
            int extra = overspread && columnNum <= 0 ? (inner - used) / (end - start) : 0;
            int left = getPaddingLeft();
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth() + extra;
                if (extra > 0) {
                    child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                }
                child.layout(left, top, left + w, top + child.getMeasuredHeight());
                left += w + textWordMargin;
            }
            top += lineHeight + textLineMargin;
            start = end;
        }
    }
}
