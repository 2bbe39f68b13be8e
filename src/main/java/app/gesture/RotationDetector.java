/*
 * Tracks a two-finger rotation. Down events record which pointer indices are active, and each move
 * with both indices valid measures how far the line between the two fingers turned since the
 * previous move. That delta, in degrees between -180 and 180, is stored in angle, and the listener
 * is called after each qualifying move to read getAngle. The first move after either finger lands
 * only records positions and reports 0.
 */
package app.gesture;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * 旋转手势识别类
 */
public class RotationDetector {
    public interface OnRotationListener {
        boolean onRotation(RotationDetector rotationDetector);
    }

    /**
     * A no-op listener. Its return value does not matter, because onTouchEvent never reads the
     * listener's result.
     */
    public static class RotationListenerAdapter implements OnRotationListener {
        @Override
        public boolean onRotation(RotationDetector rotationDetector) {
            return false;
        }
    }

    public OnRotationListener listener;
    /**
     * Rotation since the previous move, not a running total.
     */
    public float angle;
    public float prevX1;
    public float prevY1;
    public float prevX2;
    public float prevY2;
    public int pointerIndex1;
    public int pointerIndex2;

    // 是否忽略接下来的ACTION_MOVE
    public boolean ignoreNextMove;

    public RotationDetector(OnRotationListener listener) {
        this.listener = listener;
        pointerIndex1 = MotionEvent.INVALID_POINTER_ID;
        pointerIndex2 = MotionEvent.INVALID_POINTER_ID;
    }

    // 计算夹角
    public final float calcRotationDelta(float x0, float y0, float x1, float y1, float px0, float py0, float px1, float py1) {
        // Each atan2 gives the direction between the two points; the first uses the earlier
        // positions and the second the current ones.
        float prev = (float) Math.toDegrees((float) Math.atan2(y0 - y1, x0 - x1));
        float angle = (float) Math.toDegrees((float) Math.atan2(py0 - py1, px0 - px1));
        return normalizeAngleDelta(prev, angle); //计算旋转角度
    }

    // 标准化角度差
    public final float normalizeAngleDelta(float x, float y) {
        // Both directions lie in (-180, 180], so the difference lies within (-360, 360) and one
        // 360 correction is enough. Example: previous 10, current 350 gives 340, which is above
        // 180, so the result is -20. This also overwrites the angle field.
        angle = (y % 360) - (x % 360);
        if (angle < -180.0f) {
            angle += 360.0f;
        } else if (angle > 180.0f) {
            angle -= 360.0f;
        }
        return angle;
    }

    // 获得旋转角度
    public float getAngle() {
        return angle;
    }

    // 事件处理
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prevX2 = event.getX();
                prevY2 = event.getY();
                // findPointerIndex(getPointerId(i)) returns i, so these fields hold indices, not
                // ids.
                pointerIndex1 = event.findPointerIndex(event.getPointerId(0));
                angle = 0.0f;
                // The positions stored above are never used in a delta: the next move is skipped
                // and overwrites them first.
                ignoreNextMove = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 第二只触摸屏幕的手指
                prevX1 = event.getX();
                prevY1 = event.getY();
                pointerIndex2 = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
                angle = 0.0f;

                // 接下来的move事件不处理
                ignoreNextMove = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // 旋转角度需要下列条件：两只手指都在屏幕上才行
                if (pointerIndex1 == MotionEvent.INVALID_POINTER_ID || pointerIndex2 == MotionEvent.INVALID_POINTER_ID || event.getPointerCount() <= pointerIndex2) {
                    break;
                }

                float x = event.getX(pointerIndex1);
                float y = event.getY(pointerIndex1);
                float px = event.getX(pointerIndex2);
                float py = event.getY(pointerIndex2);

                if (ignoreNextMove) {
                    angle = 0.0f;
                    ignoreNextMove = false;
                } else {
                    // Earlier points go first and current points second; prevX1/prevY1 follow the
                    // pointer at pointerIndex2.
                    angle = calcRotationDelta(prevX1, prevY1, prevX2, prevY2, px, py, x, y);
                }

                if (listener != null) {
                    // Also called on the skipped first move, with angle 0.
                    listener.onRotation(this);
                }
                // 保留这次操作的点
                prevX1 = px;
                prevY1 = py;
                prevX2 = x;
                prevY2 = y;

                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP clears the first slot and ACTION_POINTER_UP the second; while either
                // slot is invalid, moves are ignored.
                pointerIndex1 = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex2 = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        // Always consumes the event.
        return true;
    }
}
