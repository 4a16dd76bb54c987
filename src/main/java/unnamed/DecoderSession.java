/*
 * Holds session state in four public fields that different method groups read differently.
 * enqueue, poll and reset keep storage as a TreeSet of PacketEntry for reordering packets.
 * appendBytes keeps it as a growing byte array, and dispatchLifecycle sends through it as a
 * StatusChannel. Each method casts storage to its own type, so an instance works only with the
 * group that matches what storage holds.
 */
package unnamed;

import android.util.Size;

import java.util.Arrays;
import java.util.Locale;
import java.util.TreeSet;

public final class DecoderSession {
   public static final byte[] START_CODE = new byte[]{0, 0, 1};
   public int sequence;
   public int lastValue;
   public boolean capturing;
   public Object storage;

   // Difference of two 16-bit sequence numbers, allowing for wrap-around
   public static int circularDistance(int first, int second) {
      // A difference within 1000 is kept; otherwise the gap across the 65536 wrap replaces it only
      // when that gap is under 1000, e.g. first 3 and second 65533 give 6.
      int difference = first - second;
      int result = difference;
      if (Math.abs(difference) > 1000) {
         // Example: first 65530 and second 5 give difference 65525 and wrapped 11, so the result
         // is -11.
         int wrapped = Math.min(first, second) - Math.max(first, second) + 65536;
         result = difference;
         if (wrapped < 1000) {
            if (first < second) {
               result = wrapped;
            } else {
               result = -wrapped;
            }
         }
      }

      return result;
   }

   public synchronized void enqueue(PacketEntry entry) {
      // sequence remembers the newest enqueued number; the set's comparator orders the entries and
      // drops one it judges equal to an entry already held.
      this.sequence = entry.packet.sequenceNumber;
      ((TreeSet)this.storage).add(entry);
   }

   public Size rotatedSize(OutputConfig config) {
      boolean oppositeFacing = false;
      int rotation = config.rotationOr(0);
      Size size = (Size)config.option(OutputConfig.TARGET_SIZE, null);
      // In this method lastValue acts as the facing, where 1 sets the opposite-facing flag, and
      // sequence acts as the sensor degrees.
      int facing = this.lastValue;
      int sensorDegrees = this.sequence;
      if (size != null) {
         if (1 == facing) {
            oppositeFacing = true;
         }

         int targetDegrees = Equality.toDegrees(rotation);
         int relative = Equality.relativeRotation(targetDegrees, sensorDegrees, oppositeFacing);
         // A relative rotation of 90 or 270 swaps the sides, e.g. 1920x1080 becomes 1080x1920.
         if (relative != 90 && relative != 270) {
            return size;
         } else {
            return new Size(size.getHeight(), size.getWidth());
         }
      } else {
         return size;
      }
   }

   public void appendBytes(byte[] data, int start, int end) {
      if (this.capturing) {
         int count = end - start;
         byte[] buffer = (byte[])this.storage;
         int capacity = buffer.length;
         int length = this.sequence;
         // sequence is the captured length; growth doubles the needed size, e.g. capacity 10
         // holding 8 bytes plus 5 new bytes becomes 26.
         if (capacity < length + count) {
            this.storage = Arrays.copyOf(buffer, (length + count) * 2);
         }

         System.arraycopy(data, start, (byte[])this.storage, this.sequence, count);
         this.sequence = this.sequence + count;
      }
   }

   public synchronized Packet poll(long nowMs) {
      Packet result;
      if (((TreeSet)this.storage).isEmpty()) {
         result = null;
      } else {
         PacketEntry head = (PacketEntry)((TreeSet)this.storage).first();
         int headSequence = head.packet.sequenceNumber;
         // The lowest entry is released if it is the successor of lastValue per
         // Packet.nextSequence, or once nowMs reaches its receivedAt, so a gap is waited out only
         // until then.
         if (headSequence != Packet.nextSequence(this.lastValue) && nowMs < head.receivedAt) {
            result = null;
         } else {
            ((TreeSet)this.storage).pollFirst();
            this.lastValue = headSequence;
            result = head.packet;
         }
      }

      return result;
   }

   public synchronized void reset() {
      ((TreeSet)this.storage).clear();
      this.capturing = false;
      this.lastValue = -1;
      this.sequence = -1;
   }

   public void dispatchLifecycle(int state, boolean hasFocus) {
      int previous = this.sequence;
      // Nothing happens unless state or focus changed; a focus change while state stays 0 only
      // updates capturing.
      if (previous != state || hasFocus != this.capturing) {
         if (state == 0 && previous == state) {
            this.capturing = hasFocus;
         } else {
            // Ordinal 1 maps to 2 with focus or 3 without; ordinals 0, 2, 3 and 4 keep state; any
            // other ordinal gives 0.
            int mapped = ResultUtil.ordinal(state);
            if (mapped != 0) {
               if (mapped != 1) {
                  if (mapped != 2 && mapped != 3 && mapped != 4) {
                     mapped = 0;
                  } else {
                     mapped = state;
                  }
               } else if (hasFocus) {
                  mapped = 2;
               } else {
                  mapped = 3;
               }
            } else {
               mapped = state;
            }

            this.sequence = state;
            this.capturing = hasFocus;
            // Only a changed mapped value is sent, e.g. 2 sends AppLifecycleState.resumed, and
            // that value is then kept in lastValue.
            if (mapped != this.lastValue) {
               StringBuilder message = new StringBuilder("AppLifecycleState.");
               String name;
               switch(mapped) {
               case 1:
                  name = "DETACHED";
                  break;
               case 2:
                  name = "RESUMED";
                  break;
               case 3:
                  name = "INACTIVE";
                  break;
               case 4:
                  name = "HIDDEN";
                  break;
               case 5:
                  name = "PAUSED";
                  break;
               default:
                  throw null;
               }

               ((StatusChannel)this.storage).send(message.append(name.toLowerCase(Locale.ROOT)).toString(), null);
               this.lastValue = mapped;
            }
         }
      }
   }
}
