/*
 * Builds a 4x4 colour matrix for one clip at a given playback time, used as a ColorMatrixSource.
 * Brightness starts at 1 and is multiplied down by the clip's fade-in and fade-out, by keyframe
 * opacity and by fadeblack transitions. Fadewhite transitions instead set a white amount. The
 * diagonal gets brightness times (1 - white), and the last row carries the white offset. The first
 * call also logs the actual time against the planned start once.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

public final class FadeColorMatrix implements ColorMatrixSource {
	public final TimelinePlan keyframes;
	public final TimelineItem clip;
	public boolean loggedFirstFrame;

	public FadeColorMatrix(TimelinePlan keyframes, TimelineItem clip) {
		this.keyframes = keyframes;
		this.clip = clip;
	}

	@Override
	public final float[] colorMatrixAt(long timeUs) {
		TimelineItem clip = this.clip;
		long plannedUs = clip.startUs;
		if(!this.loggedFirstFrame) {
			this.loggedFirstFrame = true;
			StringBuilder message = new StringBuilder("clip ");
			message.append(clip.id);
			message.append(" first frame at ");
			message.append(timeUs);
			message.append("us, planned ");
			message.append(plannedUs);
			message.append("us");
			Log.d("AcmeClipRenderer", message.toString());
		}

		// Clip-relative time; fade-in and keyframes are measured from the clip's planned start,
		// fade-out from its end.
		long localUs = timeUs - plannedUs;
		ClipSpec settings = clip.animation;
		long fadeInUs = DurationUtil.toMicros(settings.fadeIn);
		long fadeOutUs = DurationUtil.toMicros(settings.fadeOut);
		float brightness = 1.0F;
		// A zero or negative fade duration disables that fade, so fraction is never asked to
		// divide by it.
		if(fadeInUs > 0L && localUs < fadeInUs) {
			brightness = ProgressMath.fraction(localUs, fadeInUs);
		}

		if(fadeOutUs > 0L && clip.endUs() - timeUs < fadeOutUs) {
			brightness *= ProgressMath.fraction(clip.endUs() - timeUs, fadeOutUs);
		}

		Map clipKeyframes = this.keyframes.getFrameMap(clip);
		Map activeKeyframes = clipKeyframes;
		// An empty keyframe map is treated like having none, so opacity is skipped.
		if(clipKeyframes.isEmpty()) {
			activeKeyframes = null;
		}

		if(activeKeyframes != null) {
			// Keyframes are sampled in seconds, so microseconds are divided by one million.
			brightness *= Checks.atLeast((float) AnimationUtils.toTransform(activeKeyframes, (double) localUs / 1000000.0D).opacity, 0.0F);
		}

		// Amount of white mixed in by "fadewhite" transitions.
		float whiteMix = 0.0F;
		Transition transitionIn = clip.transitionIn;
		float inRemaining;
		if(transitionIn != null) {
			String inType = transitionIn.type;
			if(inType.equals("fadeblack") || inType.equals("fadewhite")) {
				// The incoming transition acts only from its pivot onward. Fadeblack scales
				// brightness and leaves white at 0, while fadewhite sets white from the remaining
				// fraction.
				if(timeUs >= transitionIn.pivotUs()) {
					inRemaining = 1.0F - ProgressMath.fraction(timeUs - transitionIn.pivotUs(), transitionIn.startUs + transitionIn.durationUs - transitionIn.pivotUs());
					if(!inType.equals("fadeblack")) {
						whiteMix = Math.max(0.0F, inRemaining);
					} else {
						brightness *= 1.0F - inRemaining;
						inRemaining = 0.0F;
						whiteMix = inRemaining;
					}
				} else {
					inRemaining = 0.0F;
					whiteMix = inRemaining;
				}
			} else {
				inRemaining = 0.0F;
				whiteMix = inRemaining;
			}
		}

		Transition transitionOut = clip.transitionOut;
		float scale;
		if(transitionOut != null) {
			long outStartUs = transitionOut.startUs;
			String outType = transitionOut.type;
			if(outType.equals("fadeblack") || outType.equals("fadewhite")) {
				// The outgoing transition acts only before its pivot. Fadewhite keeps the larger
				// of the incoming white and its own progress, so overlapping transitions do not
				// add up.
				if(timeUs < transitionOut.pivotUs()) {
					float outProgress = ProgressMath.fraction(timeUs - outStartUs, transitionOut.pivotUs() - outStartUs);
					if(outType.equals("fadeblack")) {
						brightness *= 1.0F - outProgress;
						scale = whiteMix;
					} else {
						scale = Math.max(whiteMix, outProgress);
					}
				} else {
					scale = whiteMix;
				}

				whiteMix = scale;
			}
		}

		float clampedBrightness = Checks.atLeast(brightness, 0.0F);
		float clampedWhite = Checks.atLeast(whiteMix, 0.0F);
		// Example: white 0.25 and brightness 0.8 give scale 0.75 * 0.8 = 0.6.
		scale = (1.0F - clampedWhite) * clampedBrightness;
		return new float[]{
		scale, 0.0F, 0.0F, 0.0F,
		0.0F, scale, 0.0F, 0.0F,
		0.0F, 0.0F, scale, 0.0F,
		clampedWhite, clampedWhite, clampedWhite, 1.0F
		};
	}
}
