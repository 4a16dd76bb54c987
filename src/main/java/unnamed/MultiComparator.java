/*
 * Orders pairs of values by a rule picked by the kind fixed at construction, casting both
 * arguments to the type that kind expects. Kinds 0 to 19 each have their own rule, and any other
 * kind compares TimedEvent times. Kinds 6 and 10 build further instances of kinds 9 and 10, and
 * kind 15 relies on DecoderSession.circularDistance.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// One comparator class whose ordering is selected by kind
public final class MultiComparator implements Comparator {
   public final int kind;

   public MultiComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      ActiveChain chain = CompareChain.START;
      switch(kind) {
      case 0:
         Integer firstBits = (Integer)first;
         // More set bits sort first, e.g. compare(7, 8) gives 1 - 3 = -2.
         return Integer.bitCount((Integer)second) - Integer.bitCount(firstBits);
      case 1:
         SourceInfo firstSource = (SourceInfo)first;
         // Higher rank sorts first.
         return Integer.compare(((SourceInfo)second).rank, firstSource.rank);
      case 2:
         NamedEntry firstEntry = (NamedEntry)first;
         NamedEntry secondEntry = (NamedEntry)second;
         // Ascending priority, with equal priorities broken by name.
         int byPriority = Integer.compare(firstEntry.priority, secondEntry.priority);
         return byPriority == 0 ? firstEntry.name.compareTo(secondEntry.name) : byPriority;
      case 3:
         WeightedItem firstWeighted = (WeightedItem)first;
         // Higher weight sorts first.
         return Integer.compare(((WeightedItem)second).weight, firstWeighted.weight);
      case 4:
         Integer firstValue = (Integer)first;
         Integer secondValue = (Integer)second;
         // -1 sorts before every other value
         if (firstValue == -1) {
            return secondValue == -1 ? 0 : -1;
         } else {
            // Other values subtract, e.g. 5 against 2 gives 3.
            return secondValue == -1 ? 1 : firstValue - secondValue;
         }
      case 5:
         List firstOptions = (List)first;
         List secondOptions = (List)second;
         // Both lists must be non-empty, since only the first option's order is read.
         return Integer.compare(((TrackOption)firstOptions.get(0)).order, ((TrackOption)secondOptions.get(0)).order);
      case 6:
         List firstTracks = (List)first;
         List secondTracks = (List)second;
         // Each list is judged by its best track under kind 9, then by its size, then by its best
         // track under kind 10, fed into the chain in that order.
         return ActiveChain.fromResult(RankedTrack.compareQuality((RankedTrack)Collections.max(firstTracks, new MultiComparator(9)), (RankedTrack)Collections.max(secondTracks, new MultiComparator(9))))
            .compareInts(firstTracks.size(), secondTracks.size())
            .compareWith((RankedTrack)Collections.max(firstTracks, new MultiComparator(10)), (RankedTrack)Collections.max(secondTracks, new MultiComparator(10)), new MultiComparator(10))
            .result();
      case 7:
         // Each list needs at least one element, and its natural maximum stands for it.
         return ((ScoredTrack)Collections.max((List)first)).compareBest((ScoredTrack)Collections.max((List)second));
      case 8:
         List firstCandidates = (List)first;
         List secondCandidates = (List)second;
         return ((TrackCandidate)firstCandidates.get(0)).compareAgainst((TrackCandidate)secondCandidates.get(0));
      case 9:
         return RankedTrack.compareQuality((RankedTrack)first, (RankedTrack)second);
      case 10:
         RankedTrack firstTrack = (RankedTrack)first;
         RankedTrack secondTrack = (RankedTrack)second;
         ValueOrder order;
         // A first track inside both limits orders area and bitrate by BY_VALUE, otherwise by its
         // reverse, and the same order applies to both tracks.
         if (firstTrack.withinUpper && firstTrack.withinLower) {
            order = RankOrders.BY_VALUE;
         } else {
            order = RankOrders.BY_VALUE.reversed();
         }

         // Throws if the first track has no format.
         firstTrack.format.getClass();
         CompareChain partial = chain.compareFlags(firstTrack.preferred, secondTrack.preferred)
            .compareWith(firstTrack.area, secondTrack.area, order);
         // The rate score enters the chain only when the first track is both rate-matched and
         // rate-known.
         return (firstTrack.rateMatched && firstTrack.rateKnown ? partial.compareInts(firstTrack.rateScore, secondTrack.rateScore) : partial)
            .compareFlags(firstTrack.supported, secondTrack.supported)
            .compareWith(firstTrack.bitrate, secondTrack.bitrate, order)
            .result();
      case 11:
         byte[] firstBytes = (byte[])first;
         byte[] secondBytes = (byte[])second;
         // Shorter arrays sort first; equal lengths compare the first differing signed byte, e.g.
         // bytes -1 and 1 give -2.
         if (firstBytes.length == secondBytes.length) {
            for(int index = 0; index < firstBytes.length; ++index) {
               byte firstByte = firstBytes[index];
               byte secondByte = secondBytes[index];
               if (firstByte != secondByte) {
                  return firstByte - secondByte;
               }
            }

            return 0;
         } else {
            return firstBytes.length - secondBytes.length;
         }
      case 12:
         KeyedItem firstKeyed = (KeyedItem)first;
         return firstKeyed.key.compareTo(((KeyedItem)second).key);
      case 13:
         PlaceholderItem firstPlaceholder = (PlaceholderItem)first;
         PlaceholderItem secondPlaceholder = (PlaceholderItem)second;
         firstPlaceholder.getClass();
         secondPlaceholder.getClass();
         // Every pair of placeholders compares as equal once both are checked non-null.
         return Integer.compare(1, 1);
      case 14:
         LabeledItem firstLabeled = (LabeledItem)first;
         return firstLabeled.label.compareTo(((LabeledItem)second).label);
      case 15:
         PacketEntry firstPacket = (PacketEntry)first;
         PacketEntry secondPacket = (PacketEntry)second;
         // Sequence numbers compare across the 16-bit wrap, e.g. 65535 against 2 gives -3, so
         // 65535 sorts first.
         return DecoderSession.circularDistance(firstPacket.packet.sequenceNumber, secondPacket.packet.sequenceNumber);
      case 16:
         ScoredPoint firstPoint = (ScoredPoint)first;
         // Ascending index.
         return firstPoint.index - ((ScoredPoint)second).index;
      case 17:
         ScoredPoint firstScored = (ScoredPoint)first;
         ScoredPoint secondScored = (ScoredPoint)second;
         // Ascending score using Float.compare.
         return Float.compare(firstScored.score, secondScored.score);
      case 18:
         // Compares first, then second, then third in chain order.
         return chain.compareValues(((RankKey)first).first, ((RankKey)second).first).compareValues(((RankKey)first).second, ((RankKey)second).second).compareInts(((RankKey)first).third, ((RankKey)second).third).result();
      case 19:
         return Integer.compare(((Wrapped)first).entry.position, ((Wrapped)second).entry.position);
      default:
         TimedEvent firstEvent = (TimedEvent)first;
         TimedEvent secondEvent = (TimedEvent)second;
         return Long.compare(firstEvent.timeUs, secondEvent.timeUs);
      }
   }
}
