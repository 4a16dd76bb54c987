/*
 * Holds final clip settings copied field by field from a ClipBuilder, and toBuilder copies them
 * back into a fresh ClipBuilder. The constructor throws when the builder's source is null. The
 * effects array and the transforms are passed by reference both ways, so a clip and the builders
 * it came from or produced share them.
 */
package unnamed;

public final class TimelineClip {
   public final int index;
   public final int layer;
   public final long startUs;
   public final long endUs;
   public final long fadeInUs;
   public final long fadeOutUs;
   public final SourceInfo source;
   public final int volume;
   public final ClipEffect[] effects;
   public final int rate;
   public final Transform transformA;
   public final Transform transformB;
   public final boolean muted;
   public final int flags;

   public TimelineClip(ClipBuilder builder) {
      this.index = builder.index;
      this.layer = builder.layer;
      this.startUs = builder.startUs;
      this.endUs = builder.endUs;
      this.fadeInUs = builder.fadeInUs;
      this.fadeOutUs = builder.fadeOutUs;
      SourceInfo source = builder.source;
      source.getClass();
      this.source = source;
      this.volume = builder.volume;
      this.effects = builder.effects;
      this.rate = builder.rate;
      this.transformA = builder.transformA;
      this.transformB = builder.transformB;
      this.muted = builder.muted;
      this.flags = builder.flags;
   }

   public final ClipBuilder toBuilder() {
      // The builder is created with 0 and every field, including flags and muted, is then
      // overwritten.
      ClipBuilder builder = new ClipBuilder(0);
      builder.index = this.index;
      builder.layer = this.layer;
      builder.startUs = this.startUs;
      builder.endUs = this.endUs;
      builder.fadeInUs = this.fadeInUs;
      builder.fadeOutUs = this.fadeOutUs;
      builder.source = this.source;
      builder.volume = this.volume;
      builder.effects = this.effects;
      builder.rate = this.rate;
      builder.transformA = this.transformA;
      builder.transformB = this.transformB;
      boolean muted = this.muted;
      builder.flags = this.flags;
      builder.muted = muted;
      return builder;
   }
}
