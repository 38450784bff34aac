/*
 * Lays out nine dots on a square 3x3 grid, numbered 1 to 9 row by row from the top left. It
 * records, in touch order, each dot the finger comes close to. The pattern is drawn as lines
 * between the chosen dots plus one line to the finger. On lift it becomes a digit string handed to
 * the listener.
 */
package com.ixvilix.meu.module_matching.view.draw_password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：手指依次连过的点（1..9）组成密码，抬起时交给 OnCompleteListener
 */
public class DrawPasswordView extends View {

    /**
     * Patterns with fewer dots are discarded silently on lift.
     */
    private static final int MIN_POINTS = 4;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private float touchX;
    private float touchY;
    private OnCompleteListener onCompleteListener;

    public DrawPasswordView(Context context) {
        this(context, null);
    }

    public DrawPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
        linePaint.setColor(Color.parseColor("#5cd6d7"));
        linePaint.setStrokeWidth(8f);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    public void clear() {
        selected.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // square: as high as it is wide
        setMeasuredDimension(width, width);
    }

    /**
     * Side of one cell; using the smaller side keeps all three rows and columns inside the view.
     */
    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int point) {
        // Dot centres sit mid-cell, so with 100 px cells point 6 is column 2, row 1, at (250,
        // 150).
        return ((point - 1) % 3 + 0.5f) * cellSize();
    }

    private float centerY(int point) {
        return ((point - 1) / 3 + 0.5f) * cellSize();
    }

    /**
     * 触点落在某个点的半径内时为该点（1..9），否则为 0
     */
    private int pointAt(float x, float y) {
        float cell = cellSize();
        // Zero before layout, when every touch must miss.
        if (cell <= 0) {
            return 0;
        }
        int col = (int) (x / cell);
        int row = (int) (y / cell);
        if (col < 0 || col > 2 || row < 0 || row > 2) {
            return 0;
        }
        int point = row * 3 + col + 1;
        float dx = x - centerX(point);
        float dy = y - centerY(point);
        // A hit needs the touch within a third of a cell of the centre. At cell 100, (160, 40)
        // maps to point 2, centred at (150, 50) and 14 px away, so it counts.
        return Math.sqrt(dx * dx + dy * dy) <= cell / 3f ? point : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press starts a fresh pattern and is then tested like a move.
                selected.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                int point = pointAt(touchX, touchY);
                // Only dots under the finger are added, each once; a dot the line crosses without
                // being touched is skipped.
                if (point != 0 && !selected.contains(point)) {
                    selected.add(point);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Joins the digits in order, so 1, 2, 3, 6 gives "1236". The pattern is cleared
                // whether or not it is long enough.
                StringBuilder code = new StringBuilder();
                for (int p : selected) {
                    code.append(p);
                }
                selected.clear();
                invalidate();
                if (code.length() >= MIN_POINTS && onCompleteListener != null) {
                    onCompleteListener.onComplete(code.toString());
                }
                return true;
            default:
                // Cancel, a second pointer or any other action drops the pattern without
                // reporting.
                selected.clear();
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() / 8f;
        for (int point = 1; point <= 9; point++) {
            canvas.drawCircle(centerX(point), centerY(point), radius, dotPaint);
        }
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), linePaint);
        }
        if (!selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            // Rubber-band line from the last dot to the finger; after lift the list is empty, so
            // the line disappears.
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }

    public interface OnCompleteListener {
        void onComplete(String code);
    }

    /**
     * 显示缘分密码的校验结果
     */
    public interface OnDrawPasswordListener {
        void showFateResult(String errMsg);
    }
}
