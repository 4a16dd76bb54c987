/*
 * Describes one clip with final fields: its id, kind and source path, source range and durations,
 * speed, zoom, fades, volume, transition, in and out animations, an optional grade, mask, chroma
 * key and speed points, a tracks map and a motion-blur switch. copy makes a new instance that
 * shares every field with the source except path and transition, which are replaced unless flag
 * bits keep them. equals, hashCode and toString all cover the fields in constructor order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ClipSpec {
   public final String animationIn;
   public final String animationOut;
   public final ChromaKey chroma;
   public final ColorGrade grade;
   public final String id;
   public final ClipKind kind;
   public final ClipMask mask;
   public final boolean motionBlur;
   public final String path;
   public final double sourceDuration;
   public final double sourceStart;
   public final double sourceEnd;
   public final double duration;
   public final double speed;
   public final double zoom;
   public final double fadeIn;
   public final double fadeOut;
   public final double volume;
   public final String transition;
   public final double transitionDuration;
   public final Map tracks;
   public final List speedPoints;

   /**
    * Flag bits choose between replacement and source value. Bit value 4 keeps source.path instead
    * of newPath, and bit value 4096 keeps source.transition instead of "fade". Example: flags 0
    * gives newPath and "fade", while flags 4100 (4 + 4096) keeps both source values. Other bits
    * have no effect.
    */
   public static ClipSpec copy(ClipSpec source, String newPath, int flags) {
      String id = source.id;
      ClipKind kind = source.kind;
      String path = newPath;
      if ((flags & 4) != 0) {
         path = source.path;
      }

      double sourceDuration = source.sourceDuration;
      double sourceStart = source.sourceStart;
      double sourceEnd = source.sourceEnd;
      double duration = source.duration;
      double speed = source.speed;
      double zoom = source.zoom;
      double fadeIn = source.fadeIn;
      double fadeOut = source.fadeOut;
      double volume = source.volume;
      String transition = "fade";
      if ((flags & 4096) != 0) {
         transition = source.transition;
      }

      double transitionDuration = source.transitionDuration;
      String animationIn = source.animationIn;
      String animationOut = source.animationOut;
      ColorGrade grade = source.grade;
      // Maps, lists and nested objects are shared by reference, not copied, so a change made
      // through one instance's tracks or speedPoints is seen by the other.
      Map tracks = source.tracks;
      List speedPoints = source.speedPoints;
      ClipMask mask = source.mask;
      ChromaKey chroma = source.chroma;
      boolean motionBlur = source.motionBlur;
      return new ClipSpec(id, kind, path, sourceDuration, sourceStart, sourceEnd, duration, speed, zoom, fadeIn, fadeOut, volume, transition, transitionDuration, animationIn, animationOut, grade, tracks, speedPoints, mask, chroma, motionBlur);
   }

   /**
    * Stores arguments exactly as given, with no range checks, so values such as a zero speed or a
    * sourceEnd before sourceStart are accepted.
    */
   public ClipSpec(String id, ClipKind kind, String path, double sourceDuration, double sourceStart, double sourceEnd, double duration, double speed, double zoom, double fadeIn, double fadeOut, double volume, String transition, double transitionDuration, String animationIn, String animationOut, ColorGrade grade, Map tracks, List speedPoints, ClipMask mask, ChromaKey chroma, boolean motionBlur) {
      this.id = id;
      this.kind = kind;
      this.path = path;
      this.sourceDuration = sourceDuration;
      this.sourceStart = sourceStart;
      this.sourceEnd = sourceEnd;
      this.duration = duration;
      this.speed = speed;
      this.zoom = zoom;
      this.fadeIn = fadeIn;
      this.fadeOut = fadeOut;
      this.volume = volume;
      this.transition = transition;
      this.transitionDuration = transitionDuration;
      this.animationIn = animationIn;
      this.animationOut = animationOut;
      this.grade = grade;
      this.tracks = tracks;
      this.speedPoints = speedPoints;
      this.mask = mask;
      this.chroma = chroma;
      this.motionBlur = motionBlur;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference counts as equal; null or any non-ClipSpec counts as unequal.
      boolean equal = true;
      if (this != other) {
         if (other instanceof ClipSpec) {
            ClipSpec that = (ClipSpec)other;
            // Doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0. kind is
            // compared by reference. id, path, transition, both animation strings and tracks are
            // dereferenced on this side and must be non-null, while grade, speedPoints, mask and
            // chroma go through EqualityBase.areEqual.
            if (!this.id.equals(that.id)
               || this.kind != that.kind
               || !this.path.equals(that.path)
               || Double.compare(this.sourceDuration, that.sourceDuration) != 0
               || Double.compare(this.sourceStart, that.sourceStart) != 0
               || Double.compare(this.sourceEnd, that.sourceEnd) != 0
               || Double.compare(this.duration, that.duration) != 0
               || Double.compare(this.speed, that.speed) != 0
               || Double.compare(this.zoom, that.zoom) != 0
               || Double.compare(this.fadeIn, that.fadeIn) != 0
               || Double.compare(this.fadeOut, that.fadeOut) != 0
               || Double.compare(this.volume, that.volume) != 0
               || !this.transition.equals(that.transition)
               || Double.compare(this.transitionDuration, that.transitionDuration) != 0
               || !this.animationIn.equals(that.animationIn)
               || !this.animationOut.equals(that.animationOut)
               || !EqualityBase.areEqual(this.grade, that.grade)
               || !this.tracks.equals(that.tracks)
               || !EqualityBase.areEqual(this.speedPoints, that.speedPoints)
               || !EqualityBase.areEqual(this.mask, that.mask)
               || !EqualityBase.areEqual(this.chroma, that.chroma)
               || this.motionBlur != that.motionBlur) {
               return false;
            }
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      // Folds fields with a multiplier of 31 in the same order as equals. grade, speedPoints, mask
      // and chroma add 0 when null, while id, kind and tracks are dereferenced and must be
      // non-null.
      int result = this.id.hashCode() * 31;
      result = (this.kind.hashCode() + result) * 31;
      result = HashHelper.hashString(this.path, result, 31);
      result = ResultUtils.hashDouble(this.sourceDuration, result, 31);
      result = ResultUtils.hashDouble(this.sourceStart, result, 31);
      result = ResultUtils.hashDouble(this.sourceEnd, result, 31);
      result = ResultUtils.hashDouble(this.duration, result, 31);
      result = ResultUtils.hashDouble(this.speed, result, 31);
      result = ResultUtils.hashDouble(this.zoom, result, 31);
      result = ResultUtils.hashDouble(this.fadeIn, result, 31);
      result = ResultUtils.hashDouble(this.fadeOut, result, 31);
      result = ResultUtils.hashDouble(this.volume, result, 31);
      result = HashHelper.hashString(this.transition, result, 31);
      result = ResultUtils.hashDouble(this.transitionDuration, result, 31);
      result = HashHelper.hashString(this.animationIn, result, 31);
      result = HashHelper.hashString(this.animationOut, result, 31);
      ColorGrade grade = this.grade;
      result = (result + (grade == null ? 0 : grade.hashCode())) * 31;
      result = (this.tracks.hashCode() + result) * 31;
      List speedPoints = this.speedPoints;
      result = (result + (speedPoints == null ? 0 : speedPoints.hashCode())) * 31;
      ClipMask mask = this.mask;
      result = (result + (mask == null ? 0 : mask.hashCode())) * 31;
      ChromaKey chroma = this.chroma;
      result = (result + (chroma != null ? chroma.hashCode() : 0)) * 31;
      // The last field is added without a final multiply; Boolean.hashCode gives 1231 for true and
      // 1237 for false.
      return Boolean.hashCode(this.motionBlur) + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ClipSpec(id=");
      builder.append(this.id);
      builder.append(", kind=");
      builder.append(this.kind);
      builder.append(", path=");
      builder.append(this.path);
      builder.append(", sourceDuration=");
      builder.append(this.sourceDuration);
      // Each helper call takes the label before a value and the label after it, and the append
      // that follows writes the value for that second label.
      ResultUtils.appendDouble(builder, ", sourceStart=", this.sourceStart, ", sourceEnd=");
      builder.append(this.sourceEnd);
      ResultUtils.appendDouble(builder, ", duration=", this.duration, ", speed=");
      builder.append(this.speed);
      ResultUtils.appendDouble(builder, ", zoom=", this.zoom, ", fadeIn=");
      builder.append(this.fadeIn);
      ResultUtils.appendDouble(builder, ", fadeOut=", this.fadeOut, ", volume=");
      builder.append(this.volume);
      builder.append(", transition=");
      builder.append(this.transition);
      ResultUtils.appendDouble(builder, ", transitionDuration=", this.transitionDuration, ", animationIn=");
      ResultUtils.appendStrings(builder, this.animationIn, ", animationOut=", this.animationOut, ", grade=");
      builder.append(this.grade);
      builder.append(", tracks=");
      builder.append(this.tracks);
      builder.append(", speedPoints=");
      builder.append(this.speedPoints);
      builder.append(", mask=");
      builder.append(this.mask);
      builder.append(", chroma=");
      builder.append(this.chroma);
      builder.append(", motionBlur=");
      builder.append(this.motionBlur);
      builder.append(")");
      return builder.toString();
   }
}
