// image_picker's ImagePickerDelegate (stand-in): reads the picked items of an activity result and
// answers the pending call. Small working replacement: each item is copied into the cache directory.
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public class PickerResultHandler {
    public final Context context;
    /** The pending call's reply. */
    public final Result result;

    public PickerResultHandler(Context context, Result result) {
        this.context = context;
        this.result = result;
    }

    /** The intent's items as local files, or null when it holds none or one cannot be read. */
    public ArrayList getPickedMedia(Intent data, boolean withMimeType) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        } else {
            return null;
        }
        ArrayList<PickedMedia> media = new ArrayList<>();
        for (Uri uri : uris) {
            String path = copyToCache(uri);
            if (path == null) {
                return null;
            }
            media.add(new PickedMedia(path, withMimeType ? context.getContentResolver().getType(uri) : null));
        }
        return media;
    }

    private String copyToCache(Uri uri) {
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        File file = new File(new File(context.getCacheDir(), "image_picker/" + UUID.randomUUID()), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath());
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public void finishWithPath(String path) {
        result.success(path);
    }

    /** Paths, or path and MIME type maps for items read with their type. */
    public void finishWithMediaList(ArrayList media) {
        ArrayList<Object> reply = new ArrayList<>();
        for (Object item : media) {
            PickedMedia picked = (PickedMedia) item;
            reply.add(picked.mimeType == null ? picked.path : Map.of("path", picked.path, "mimeType", picked.mimeType));
        }
        result.success(reply);
    }

    public void finishWithError(String code, String message) {
        result.error(code, message, null);
    }
}
