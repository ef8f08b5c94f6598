/*
 * Turns touches on the player view into player actions. onTouch feeds every event to a
 * GestureDetector whose listener handles double taps and flings. Double taps on the left or right
 * half are counted and show a "- time" or "+ time" label. Each counted tap pushes back a
 * SeekResetRunnable posted on the main looper. After two seconds without a tap, that runnable
 * seeks by the net count times ten seconds and clears the labels, the counts and the lock. Flings
 * map to onSwipe codes on the player activity.
 */
package app.extras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;


import quarelia.gvision.lite.v3.App;
import quarelia.gvision.lite.v3.PlayerActivity;

import app.ui.databinding.PlayerInfoBinding;
import app.ui.listeners.PlayerViewTouchListener;

public class PlayerTouchListener implements View.OnTouchListener {

    public final View view;
    public final GestureDetector gestureDetector;

    public PlayerTouchListener(View view) {
        this.view = view;
        // Creează detectorul de gesturi
        App app = App.instance;
        Context context = App.Companion.getContext();
        this.gestureDetector = new GestureDetector(context, new PlayerGestureListener());
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Trimitem evenimentele de touch către GestureDetector
        gestureDetector.onTouchEvent(motionEvent);
        // Returns false so the view's own touch handling still runs after the detector has seen
        // the event.
        return false;
    }
    public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Set by the first double tap and cleared only by SeekResetRunnable. While it is set,
         * further taps are counted.
         */
        public boolean doubleTapLocked = false;
        public boolean lastSeekLeft = false;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable resetRunnable = new SeekResetRunnable(this);
        public final long resetDelayMillis = 2000L;

        public static final int DEFAULT_STATE = 0;

        // Contoare pentru fiecare direcție
        public int leftTapCount;
        public int rightTapCount;

        /* Aici interceptăm dublu tap-ul */
        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            if (!doubleTapLocked) {
                doubleTapLocked = true;
                // Removing before posting keeps at most one reset pending, so the timer restarts
                // instead of stacking.
                handler.removeCallbacks(resetRunnable);
                handler.postDelayed(resetRunnable, resetDelayMillis);
            }

            return true; // Indicate that we will handle the event
        }


        @Override
        public final boolean onDoubleTapEvent(MotionEvent e) {

            // Only a finger lift counts, so each tap adds one even though DOWN and MOVE events
            // also arrive here. The first double tap's own lift counts too, so one double tap is
            // worth ten seconds.
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                if (doubleTapLocked) {

                    doubleTapLocked = true;
                    handler.removeCallbacks(resetRunnable);
                    handler.postDelayed(resetRunnable, resetDelayMillis);

                    // Jumătatea stângă: derulare înapoi
                    if (e.getX() < view.getWidth() / 2) {
                        // getWidth() / 2 is integer division, so on a 1081-pixel view the split is
                        // at 540 and x = 540 counts as the right half. Three left taps give
                        // leftTapCount 3 and the label "- " plus formatSeekTime(30).
                        leftTapCount++;
                        lastSeekLeft = true;

                        // The cast works only when this object is a PlayerViewTouchListener, which
                        // holds the activity; otherwise it throws ClassCastException.
                        PlayerActivity activity = ((PlayerViewTouchListener) PlayerTouchListener.this).activity;
                        // No label is shown when there is no player or when the current window is live,
                        // but the tap is still counted.
                        if (activity.mediaPlayer != null && !activity.mediaPlayer.isCurrentWindowLive()) {
                            PlayerInfoBinding bindingRoot = activity.bindingRoot;
                            String seekTime = "- " + activity.formatSeekTime(leftTapCount * 10);
                            bindingRoot.seekBackButton.setText(seekTime);
                            bindingRoot.seekBackButton.setAlpha(1.0f);
                            // A new fade-in runs on every tap. fillAfter keeps the label visible
                            // after the animation ends, until the reset clears it.
                            Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                            fadeInAnimation.setFillAfter(true);
                            bindingRoot.seekBackButton.startAnimation(fadeInAnimation);
                        }


                    } else { // Jumătatea dreaptă: derulare înainte
                        rightTapCount++;
                        lastSeekLeft = false;

                        PlayerActivity activity = ((PlayerViewTouchListener) PlayerTouchListener.this).activity;
                        if (activity.mediaPlayer != null && !activity.mediaPlayer.isCurrentWindowLive()) {
                            PlayerInfoBinding bindingRoot = activity.bindingRoot;
                            String seekTime = "+ " + activity.formatSeekTime(rightTapCount * 10);
                            bindingRoot.seekForwardButton.setText(seekTime);
                            bindingRoot.seekForwardButton.setAlpha(1.0f);
                            Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                            fadeInAnimation.setFillAfter(true);
                            bindingRoot.seekForwardButton.startAnimation(fadeInAnimation);
                        }
                        }

                    return true; // consumă
                }
            }

            return super.onDoubleTapEvent(e);
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Returnăm TRUE pentru a consuma evenimentele cât timp dublu tap-ul este activ.
            if (doubleTapLocked) {
                return true;
            }
            return super.onDown(e);
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Distances are end minus start, so a positive diffX means a rightward swipe and a
                // positive diffY a downward one.
                final float diffY = e2.getY() - e1.getY();
                final float diffX = e2.getX() - e1.getX();
                // The larger axis decides, and ties go to vertical. Each axis needs more than 100
                // pixels of travel and more than 100 pixels per second: dx 150, dy 40 and vx 300
                // give onSwipe(1).
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Swipe orizontal
                    if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                        if (diffX > 0) {
                            // Swipe la dreapta
                            ((PlayerViewTouchListener) PlayerTouchListener.this).activity.onSwipe(1);
                        } else {
                            // Swipe la stânga
                            ((PlayerViewTouchListener) PlayerTouchListener.this).activity.onSwipe(0);
                        }
                    }
                } else {
                    // Swipe vertical
                    if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                        if (diffY > 0) {
                            // Swipe în jos
                            ((PlayerViewTouchListener) PlayerTouchListener.this).activity.onSwipe(2);
                        } else {
                            // Swipe în sus
                            ((PlayerViewTouchListener) PlayerTouchListener.this).activity.onSwipe(3);
                        }
                    }
                }
            } catch (Exception exception) {
                // A null start event, which the platform signature allows, ends up here and is
                // only printed.
                exception.printStackTrace();
            }
            return false;
        }
    }

    /**
     * The reset posted after the last double tap: once the taps stop it seeks by ten seconds a tap
     * (back for left taps, forward for right taps), then clears the labels and the tap counts.
     */
    public final class SeekResetRunnable implements Runnable {
        public final PlayerGestureListener gestures;

        public SeekResetRunnable(PlayerGestureListener gestures) {
            this.gestures = gestures;
        }

        @Override
        public final void run() {
            PlayerActivity activity = ((PlayerViewTouchListener) PlayerTouchListener.this).activity;
            // The int difference is widened before scaling: 2 right taps and 3 left taps give (2 -
            // 3) * 10000 = -10000, a ten-second seek back.
            long offsetMs = (gestures.rightTapCount - gestures.leftTapCount) * 10000L;
            // No seek happens when the taps cancel out, when there is no player or when the window
            // is live. The labels and counts are still reset below.
            if (offsetMs != 0 && activity.mediaPlayer != null && !activity.mediaPlayer.isCurrentWindowLive()) {
                activity.seekBy(offsetMs);
            }
            PlayerInfoBinding bindingRoot = activity.bindingRoot;
            if (bindingRoot != null) {
                bindingRoot.seekBackButton.clearAnimation();
                bindingRoot.seekBackButton.setText("");
                bindingRoot.seekBackButton.setAlpha(0.0f);
                bindingRoot.seekForwardButton.clearAnimation();
                bindingRoot.seekForwardButton.setText("");
                bindingRoot.seekForwardButton.setAlpha(0.0f);
            }
            gestures.leftTapCount = 0;
            gestures.rightTapCount = 0;
            // Unlocking last lets the next double tap start a new round.
            gestures.doubleTapLocked = false;
        }
    }
}
