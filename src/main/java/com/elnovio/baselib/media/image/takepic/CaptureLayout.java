/*
 * Builds its four round buttons in code and shows them in two states: capture and back, or, after
 * startTypeBtnAnimator, cancel and confirm until resetCaptureLayout. The capture button reports to
 * the CaptureListener through three handlers. A tap takes a picture. A long press starts
 * recording, and lifting the finger during that recording ends it. The recording flag links the
 * long-press handler to the touch handler. Cancel returns to the capture state before it notifies
 * the TypeListener, while confirm only notifies it.
 */
package com.elnovio.baselib.media.image.takepic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The buttons under the camera picture: the round capture button (a tap takes a picture, a hold
 * records until let go) with a back button beside it, and after a capture the cancel and confirm
 * buttons in their place.
 */
public class CaptureLayout extends FrameLayout {

    /**
     * Receives the capture button's actions; recordEnd follows only a recordStart from the same
     * press.
     */
    public interface CaptureListener {
        void takePictures();

        void recordStart();

        void recordEnd();
    }

    /**
     * Receives the choice made after a capture.
     */
    public interface TypeListener {
        void cancel();

        void confirm();
    }

    public interface ReturnListener {
        void onReturn();
    }

    private final TextView captureButton;
    private final TextView returnButton;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private CaptureListener captureListener;
    private TypeListener typeListener;
    private ReturnListener returnListener;
    /**
     * Set by the long press and cleared on finger up, so recordEnd fires once per recording and
     * never after a plain tap.
     */
    private boolean recording;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Diameter of the capture, cancel and confirm buttons, 72 dp converted to pixels.
        int size = dp(72);
        captureButton = button("", Color.WHITE, size);
        captureButton.setOnClickListener(v -> {
            if (captureListener != null) {
                captureListener.takePictures();
            }
        });
        // Returning true consumes the long press, so lifting the finger does not also fire the tap
        // and take a picture.
        captureButton.setOnLongClickListener(v -> {
            recording = true;
            if (captureListener != null) {
                captureListener.recordStart();
            }
            return true;
        });
        // Runs before the button's own touch handling and returns false, so clicks and long
        // presses still reach the button's listeners.
        captureButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && recording) {
                recording = false;
                if (captureListener != null) {
                    captureListener.recordEnd();
                }
            }
            return false;
        });
        addView(captureButton, new LayoutParams(size, size, Gravity.CENTER));

        // Left of the capture button, with a transparent background so only its label shows.
        returnButton = button("返回", Color.TRANSPARENT, dp(56));
        returnButton.setOnClickListener(v -> {
            if (returnListener != null) {
                returnListener.onReturn();
            }
        });
        LayoutParams returnParams = new LayoutParams(dp(56), dp(56), Gravity.CENTER_VERTICAL | Gravity.START);
        returnParams.leftMargin = dp(40);
        addView(returnButton, returnParams);

        cancelButton = button("重拍", Color.parseColor("#CCFFFFFF"), size);
        cancelButton.setOnClickListener(v -> {
            // The layout returns to capture and back before the listener hears of the cancel.
            resetCaptureLayout();
            if (typeListener != null) {
                typeListener.cancel();
            }
        });
        LayoutParams cancelParams = new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START);
        cancelParams.leftMargin = dp(40);
        addView(cancelButton, cancelParams);

        // Confirm leaves the buttons as they are; the listener decides what follows.
        confirmButton = button("确定", Color.parseColor("#66CC88"), size);
        confirmButton.setOnClickListener(v -> {
            if (typeListener != null) {
                typeListener.confirm();
            }
        });
        LayoutParams confirmParams = new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.END);
        confirmParams.rightMargin = dp(40);
        addView(confirmButton, confirmParams);

        // Starts in the capture state with cancel and confirm hidden.
        resetCaptureLayout();
    }

    private TextView button(String text, int color, int size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // White text on the blank capture button and on the transparent back button; the black
        // text on cancel and confirm sits on their light fills.
        view.setTextColor(text.isEmpty() || color == Color.TRANSPARENT ? Color.WHITE : Color.BLACK);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        // Gives the oval an intrinsic size; the layout params still set the button's actual size.
        background.setSize(size, size);
        view.setBackground(background);
        return view;
    }

    private int dp(int dp) {
        // Truncates to whole pixels, like Utils.dp2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * After a capture: cancel and confirm instead of capture and back.
     */
    public void startTypeBtnAnimator() {
        // GONE rather than INVISIBLE, so the hidden capture button cannot receive taps.
        captureButton.setVisibility(GONE);
        returnButton.setVisibility(GONE);
        cancelButton.setVisibility(VISIBLE);
        confirmButton.setVisibility(VISIBLE);
    }

    public void resetCaptureLayout() {
        captureButton.setVisibility(VISIBLE);
        returnButton.setVisibility(VISIBLE);
        cancelButton.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public void setTypeListener(TypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public void setReturnListener(ReturnListener returnListener) {
        this.returnListener = returnListener;
    }
}
