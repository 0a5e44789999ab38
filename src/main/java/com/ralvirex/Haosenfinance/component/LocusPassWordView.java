/*
 * Draws a 3×3 grid of gesture points and records the order in which touches pass over them as a
 * string of digits 0–8. Every touch event hit-tests all nine points and appends each newly touched
 * one once. When the finger lifts, the whole route goes to the listener. The route then stays
 * until clearPassword is called.
 */
package com.ralvirex.Haosenfinance.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LocusPassWordView extends View {
    public interface PasswordListener {
        void onPasswordComplete(String password);
    }

    private final Paint paint = new Paint();
    private final StringBuilder route = new StringBuilder();
    private PasswordListener listener;

    public LocusPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setOnCompleteListener(PasswordListener listener) {
        this.listener = listener;
    }

    public void clearPassword() {
        route.setLength(0);
        invalidate();
    }

    /**
     * Column centre: at a width of 300, point 5 gives (2 + 0.5) × 100 = 250.
     */
    private float x(int point) {
        return (point % 3 + 0.5f) * getWidth() / 3;
    }

    /**
     * Rows are also spaced by the width, so the grid is square and sized from width alone; at
     * width 300, point 5 gives y = 150.
     */
    private float y(int point) {
        return (point / 3 + 0.5f) * getWidth() / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            // Points already in the route are drawn blue, the rest gray.
            paint.setColor(route.indexOf("" + i) < 0 ? Color.GRAY : Color.BLUE);
            canvas.drawCircle(x(i), y(i), getWidth() / 18, paint);
        }
        paint.setColor(Color.BLUE);
        for (int i = 1; i < route.length(); i++) {
            int from = route.charAt(i - 1) - '0';
            int to = route.charAt(i) - '0';
            canvas.drawLine(x(from), y(from), x(to), y(to), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (int i = 0; i < 9; i++) {
            // The hit radius is a ninth of the width (33 px at 300), twice the radius of the drawn
            // circle.
            if (Math.hypot(event.getX() - x(i), event.getY() - y(i)) < getWidth() / 9 && route.indexOf("" + i) < 0) {
                route.append(i);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onPasswordComplete(route.toString());
        }
        invalidate();
        return true;
    }
}
