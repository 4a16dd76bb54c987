/*
 * Holds the output settings of a render plan with its lists of clips, rolls, audio lanes, texts
 * and warnings. Static helpers compute how a timeline item looks at a given time: rollProgress
 * feeds opacityAt, and transitionAt gives the TransitionTransform of an active transition.
 * getFrameMap builds an item's keyframes once and caches them by item id. equals and hashCode
 * cover every field except that cache, so two plans differing only in cached keyframes are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TimelinePlan {
   public final int width;
   public final int height;
   public final int fps;
   public final int bitrate;
   public final long durationUs;
   public final ArrayList clips;
   public final ArrayList rolls;
   public final ArrayList audioLanes;
   public final ArrayList texts;
   public final ArrayList warnings;
   public final HashMap cache;

   public TimelinePlan(int width, int height, int fps, int bitrate, long durationUs, ArrayList clips, ArrayList rolls, ArrayList audioLanes, ArrayList texts, ArrayList warnings) {
      this.width = width;
      this.height = height;
      this.fps = fps;
      this.bitrate = bitrate;
      this.durationUs = durationUs;
      this.clips = clips;
      this.rolls = rolls;
      this.audioLanes = audioLanes;
      this.texts = texts;
      this.warnings = warnings;
      this.cache = new HashMap<>();
   }

   public static float rollProgress(Transition transition, long timeUs) {
      float progress = ProgressMath.fraction(timeUs - transition.startUs, transition.durationUs);
      float result = 0F;
      String type = transition.type;
      // fade and pixelize return linear progress; any type other than these and zoomin gives 0
      // before endUs and 1 from it on.
      if (!type.equals("fade") && !type.equals("pixelize")) {
         if (type.equals("zoomin")) {
            // smoothstep easing that starts at 30% of the progress
            float eased = Math.min(1.0F, Checks.atLeast((progress - 0.3F) / 0.39999998F, 0.0F));
            result = 3.0F - 2.0F * eased;
            return result * (eased * eased);
         } else if (timeUs >= transition.endUs()) {
            result = 1.0F;
         }
      } else {
         result = progress;
      }

      return result;
   }

   public static TransitionTransform transitionAt(TimelineItem item, long timeUs) {
      Transition transition = item.transitionOut;
      TransitionTransform identity = TransitionTransform.IDENTITY;
      TransitionTransform result;
      // An out transition running at timeUs, over the half-open window from startUs to startUs
      // plus duration, wins over any in transition.
      if (transition != null && timeUs >= transition.startUs && timeUs < transition.startUs + transition.durationUs) {
         String outType = transition.type;
         float outProgress = ProgressMath.fraction(timeUs - transition.startUs, transition.durationUs);
         switch(outType) {
         // Out transitions move away from the identity: zoomin takes the first value from 1 to 2,
         // and slides move an offset from 0 toward 2 in magnitude.
         case "zoomin":
            result = new TransitionTransform(1.0F + outProgress, 0.0F, 0.0F);
            break;
         case "slideleft":
            result = new TransitionTransform(1.0F, -2.0F * outProgress, 0.0F);
            break;
         case "slideright":
            result = new TransitionTransform(1.0F, 2.0F * outProgress, 0.0F);
            break;
         case "slideup":
            result = new TransitionTransform(1.0F, 0.0F, 2.0F * outProgress);
            break;
         case "slidedown":
            result = new TransitionTransform(1.0F, 0.0F, -2.0F * outProgress);
            break;
         default:
            result = identity;
         }

         return result;
      } else {
         transition = item.transitionIn;
         if (transition != null && timeUs >= transition.startUs && timeUs < transition.startUs + transition.durationUs) {
            String inType = transition.type;
            float inProgress = ProgressMath.fraction(timeUs - transition.startUs, transition.durationUs);
            // In transitions settle toward the identity: zoomin goes from 1.5 to 1, and slideleft
            // at progress 0.25 gives an offset of (1 - 0.25) * 2 = 1.5.
            switch(inType) {
            case "zoomin":
               result = new TransitionTransform(1.5F - inProgress * 0.5F, 0.0F, 0.0F);
               break;
            case "slideleft":
               result = new TransitionTransform(1.0F, (1.0F - inProgress) * 2.0F, 0.0F);
               break;
            case "slideright":
               result = new TransitionTransform(1.0F, (1.0F - inProgress) * -2.0F, 0.0F);
               break;
            case "slideup":
               result = new TransitionTransform(1.0F, 0.0F, (1.0F - inProgress) * -2.0F);
               break;
            case "slidedown":
               result = new TransitionTransform(1.0F, 0.0F, (1.0F - inProgress) * 2.0F);
               break;
            default:
               result = identity;
            }

            return result;
         } else {
            return identity;
         }
      }
   }

   public static boolean overlaps(TimelineItem item, long fromUs, long toUs) {
      item.getClass();
      boolean overlapping;
      // Ranges are half-open, so an item ending at 1000 does not overlap a query starting at 1000.
      if (fromUs < item.endUs() && toUs > item.startUs) {
         overlapping = true;
      } else {
         overlapping = false;
      }

      return overlapping;
   }

   public static float opacityAt(TimelineItem item, long timeUs) {
      item.getClass();
      float opacity = 0.0F;
      // Outside the item's own start-to-end window the opacity is 0.
      if (timeUs >= item.startUs && timeUs < item.endUs()) {
         opacity = 1.0F;
         Transition transition = item.transitionIn;
         float afterIn = opacity;
         if (transition != null) {
            String inType = transition.type;
            float inOpacity = opacity;
            // Only transitions in neither MOTION nor SHAPE affect opacity; the in transition ramps
            // it up with rollProgress, capped at 1.
            if (!TransitionTypes.MOTION.contains(inType)) {
               inOpacity = opacity;
               if (!TransitionTypes.SHAPE.contains(inType)) {
                  inOpacity = Math.min(1.0F, rollProgress(transition, timeUs));
               }
            }

            afterIn = inOpacity;
         }

         transition = item.transitionOut;
         opacity = afterIn;
         if (transition != null) {
            String outType = transition.type;
            opacity = afterIn;
            // Once the out transition has started, opacity becomes the smaller of the in value and
            // 1 minus its progress, e.g. a fade halfway through gives 0.5.
            if (timeUs >= transition.startUs) {
               opacity = afterIn;
               if (!TransitionTypes.MOTION.contains(outType)) {
                  opacity = afterIn;
                  if (!TransitionTypes.SHAPE.contains(outType)) {
                     opacity = Math.min(afterIn, 1.0F - rollProgress(transition, timeUs));
                  }
               }
            }
         }

         return opacity;
      } else {
         return 0.0F;
      }
   }

   public final Map getFrameMap(TimelineItem item) {
      Integer id = item.id;
      HashMap cache = this.cache;
      Object cached = cache.get(id);
      Object frames = cached;
      // Keyframes are built on first request with the duration in seconds, e.g. 2500000 us becomes
      // 2.5; a null result is rebuilt on each call because null marks a miss.
      if (cached == null) {
         frames = AnimationUtils.buildKeyframes(item.animation, (double) item.durationUs / 1000000.0D);
         cache.put(id, frames);
      }

      return (Map)frames;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof TimelinePlan) {
            TimelinePlan plan = (TimelinePlan)other;
            if (this.width != plan.width || this.height != plan.height || this.fps != plan.fps || this.bitrate != plan.bitrate || this.durationUs != plan.durationUs || !this.clips.equals(plan.clips) || !this.rolls.equals(plan.rolls) || !this.audioLanes.equals(plan.audioLanes) || !this.texts.equals(plan.texts) || !this.warnings.equals(plan.warnings)) {
               same = false;
            }
         } else {
            same = false;
         }
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with multiplier 31 in declaration order, and cache is left out to
      // match equals.
      int hash = Integer.hashCode(this.width) * 31;
      hash = CrashReporter.hashInt(this.height, hash, 31);
      hash = CrashReporter.hashInt(this.fps, hash, 31);
      hash = CrashReporter.hashInt(this.bitrate, hash, 31);
      hash = ResultUtil.hashLong(this.durationUs, hash, 31);
      hash = (this.clips.hashCode() + hash) * 31;
      hash = (this.rolls.hashCode() + hash) * 31;
      hash = (this.audioLanes.hashCode() + hash) * 31;
      hash = (this.texts.hashCode() + hash) * 31;
      return this.warnings.hashCode() + hash;
   }

   @Override
   public final String toString() {
      int width = this.width;
      int height = this.height;
      int fps = this.fps;
      int bitrate = this.bitrate;
      long durationUs = this.durationUs;
      ArrayList clips = this.clips;
      ArrayList rolls = this.rolls;
      ArrayList audioLanes = this.audioLanes;
      ArrayList texts = this.texts;
      ArrayList warnings = this.warnings;
      StringBuilder builder = ResultUtil.builder("TimelinePlan(width=", width, ", height=", height, ", fps=");
      builder.append(fps);
      builder.append(", bitrate=");
      builder.append(bitrate);
      builder.append(", durationUs=");
      builder.append(durationUs);
      builder.append(", clips=");
      builder.append(clips);
      builder.append(", rolls=");
      builder.append(rolls);
      builder.append(", audioLanes=");
      builder.append(audioLanes);
      builder.append(", texts=");
      builder.append(texts);
      builder.append(", warnings=");
      builder.append(warnings);
      builder.append(")");
      return builder.toString();
   }
}
