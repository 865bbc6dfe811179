/*
 * Turns touch drags into ruler readings or protractor angles, with kind choosing the mode. Kind 0
 * uses view-local x with the stored rulerWidthPx, kind 1 uses raw screen x with the ruler image's
 * current width, and any other kind drives a protractor. ACTION_DOWN records a start or pivot
 * point and returns true, so the view keeps receiving the gesture. ACTION_MOVE then updates the
 * activity from that point.
 */
package ui.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.example.framework.home.ProtractorActivity;
import com.example.framework.home.RulerActivity;
import com.example.framework.ui.BaseActivity;

public final class BaseTouchListener implements View.OnTouchListener {
	public final int kind;
	public final BaseActivity activity;

	public  BaseTouchListener(BaseActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}



	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		
		// Stays false for actions other than DOWN and MOVE, and for every event while the
		// protractor is locked.
		boolean handled = false;
		
		switch (this.kind) {
			case 1:
        final int action = event.getAction();
                final RulerActivity rulerActivity2 = (RulerActivity)this.activity;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_MOVE) {}
                    else {
                        final float rawX = event.getRawX();
                        final float deltaX = rawX - rulerActivity2.lastTouchX;
                        final int[] location = new int[2];
                        rulerActivity2.rulerImage.getLocationOnScreen(location);
                        final float rulerWidth = rulerActivity2.rulerImage.getWidth();
                        final float measuredCm = rulerActivity2.measuredCm;
                        final float rulerLengthCm = rulerActivity2.rulerLengthCm;
                        // The horizontal drag is converted to centimetres in proportion to the
                        // ruler width, then clamped to the range 0 to rulerLengthCm. For example,
                        // with width 500 px, length 15 cm, reading 3 cm and a 100 px drag:
                        // 100/500*15 = 3, giving 6.
                        rulerActivity2.setMeasuredValue(Math.max(0.0f, Math.min(rulerLengthCm, deltaX / rulerWidth * rulerLengthCm + measuredCm)));
                        // Moving the reference point means the next MOVE adds only its own
                        // increment, not the whole distance since DOWN.
                        rulerActivity2.lastTouchX = rawX;
                        handled = true;
                    }
                }
                else {
                    // DOWN only records the start point; the reading does not change until the
                    // finger moves.
                    rulerActivity2.lastTouchX = event.getRawX();
                    handled = true;
                }
                
                break;
				
			case 0:
                final int action3 = event.getAction();
                final RulerActivity rulerActivity = (RulerActivity)activity;
                if (action3 != MotionEvent.ACTION_DOWN) {
                    if (action3 != MotionEvent.ACTION_MOVE) {}
                    else {
                        // Same scaling as kind 1, but with x relative to the touched view and a
                        // stored width in pixels.
                        final float x = event.getX();
                        final float deltaX = x - rulerActivity.lastTouchX;
                        final float measuredCm2 = rulerActivity.measuredCm;
                        final float rulerWidthPx = rulerActivity.rulerWidthPx;
                        final float rulerLengthCm2 = rulerActivity.rulerLengthCm;
                        rulerActivity.setMeasuredValue(Math.max(0.0f, Math.min(rulerLengthCm2, deltaX / rulerWidthPx * rulerLengthCm2 + measuredCm2)));
                        rulerActivity.lastTouchX = x;
                        handled = true;
                    }
                }
                else {
                    rulerActivity.lastTouchX = event.getX();
					handled = true;
                }
                break;
		default:
        // A locked protractor ignores all touches, including DOWN, so the pivot is not refreshed
        // either.
        if (!((ProtractorActivity)this.activity).locked) {
                	final int action2 = event.getAction();

                	final ProtractorActivity protractorActivity = (ProtractorActivity)activity;
                
                	if (action2 != MotionEvent.ACTION_DOWN) {
                    	if (action2 != MotionEvent.ACTION_MOVE) {
                        
               	 		}
                		else {
						final float rawX2 = event.getRawX();
						final float rawY = event.getRawY();
						// The y term is pivotY minus rawY because screen y grows downward. This
						// makes 0 degrees point right and 90 degrees point straight up from the
						// pivot.
						final double degrees = Math.toDegrees(Math.atan2(protractorActivity.pivotY - rawY, rawX2 - protractorActivity.pivotX));
						double angle;
						// Angles are measured clockwise from straight up. Straight up gives 90 and
						// angle 0; right gives 0 and angle 90; straight down gives -90 and angle
						// 180. Points in the upper-left, above 90, clamp to 0, and points in the
						// lower-left clamp to 180.
						if (degrees >= -90.0 && degrees <= 90.0) {
							angle = 90.0 - degrees;
   						}
                  		else if (degrees > 0.0) {
						angle = 0.0;
                  	  		}
                  	  	else {
						angle = 180.0;
                  	  	}
						// The cast truncates, so 45.7 becomes 45, and the same whole number drives
						// both the rotation and the text.
						final int clampedAngle = (int)Math.max(0.0, Math.min(180.0, angle));
						protractorActivity.rotateProtractor(clampedAngle);
						protractorActivity.setAngleText(clampedAngle);
						handled = true;
					}
					
                	}
                else {
                    final int[] location = new int[2];
                    protractorActivity.pointerImage.getLocationOnScreen(location);
                    // The pivot is the bottom-centre of the pointer image in screen coordinates,
                    // which matches the raw coordinates used on MOVE. It is recomputed on each
                    // DOWN, so it follows the image if the image moves.
                    protractorActivity.pivotX = location[0] + protractorActivity.pointerImage.getWidth() / 2.0f;
                    protractorActivity.pivotY = (float)(location[1] + protractorActivity.pointerImage.getHeight());
				handled = true;
					
                }
            }
        }
        return handled;
    }
}
