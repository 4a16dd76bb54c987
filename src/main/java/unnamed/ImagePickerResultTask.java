/*
 * Handles a picker activity result for a PickerResultHandler, and kind chooses which media case
 * applies. Every case first finishes with a null path when the result is not RESULT_OK or no
 * intent came back. It then asks the handler for the picked media and finishes with either an
 * error code or the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class ImagePickerResultTask implements Runnable {

  public final int kind;
  public final Intent data;
  public final PickerResultHandler delegate;
  public final int resultCode;

  public ImagePickerResultTask(PickerResultHandler delegate, int resultCode, Intent data, int kind) {
    this.kind = kind;
    this.delegate = delegate;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        // A result code other than RESULT_OK, or a missing intent, finishes with a
        // null path.
        if (this.resultCode != Activity.RESULT_OK || this.data == null) {
          this.delegate.finishWithPath(null);
          return;
        }
        ArrayList image = this.delegate.getPickedMedia(this.data, false);
        if (image == null) {
          // Only a null media list counts as a failure here; an empty list is passed on as the
          // result.
          this.delegate.finishWithError("no_valid_image_uri", "Cannot find the selected image.");
          return;
        } else {
          this.delegate.finishWithMediaList(image);
          return;
        }

      // Follows the same flow as kind 0, but the error code names several images; kind 2 differs
      // only in naming videos.
      case 1:
        if (this.resultCode != Activity.RESULT_OK || this.data == null) {
          this.delegate.finishWithPath(null);
          return;
        }
        ArrayList images = this.delegate.getPickedMedia(this.data, false);
        if (images == null) {
          this.delegate.finishWithError(
              "missing_valid_image_uri", "Cannot find at least one of the selected images.");
          return;
        } else {
          this.delegate.finishWithMediaList(images);
          return;
        }

      case 2:
        if (this.resultCode != Activity.RESULT_OK || this.data == null) {
          this.delegate.finishWithPath(null);
          return;
        }
        ArrayList videos = this.delegate.getPickedMedia(this.data, false);
        if (videos == null) {
          this.delegate.finishWithError(
              "missing_valid_video_uri", "Cannot find at least one of the selected videos.");
          return;
        } else {
          this.delegate.finishWithMediaList(videos);
          return;
        }

      case 3:
        if (this.resultCode != Activity.RESULT_OK || this.data == null) {
          this.delegate.finishWithPath(null);
          return;
        }
        // Only this kind passes true to getPickedMedia; every other kind passes false.
        ArrayList media = this.delegate.getPickedMedia(this.data, true);
        if (media == null) {
          this.delegate.finishWithError("no_valid_media_uri", "Cannot find the selected media.");
          return;
        } else {
          this.delegate.finishWithMediaList(media);
          return;
        }

      default:
        if (this.resultCode != Activity.RESULT_OK || this.data == null) {
          this.delegate.finishWithPath(null);
          return;
        }
        ArrayList video = this.delegate.getPickedMedia(this.data, false);
        // Unlike the list kinds, an empty list is also an error here, because a single path must
        // be returned.
        if (video == null || video.size() < 1) {
          this.delegate.finishWithError(
              "no_valid_video_uri", "Cannot find the selected video.");
          return;
        } else {
          // Only the first picked item's path is passed on, so for a two-item list the second item
          // is dropped.
          this.delegate.finishWithPath(((PickedMedia) video.get(0)).path);
          return;
        }
    }
  }
}
