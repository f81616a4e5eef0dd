package xa.telecom.revitalizationt.view.bag;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks photos for the nine-photo layout. It opens the system picker (ACTION_GET_CONTENT, image/*, several at once),
 * copies each picked image to a file in the app's cache and returns the already-selected paths plus the new
 * ones, at most maxChooseCount in all; read them back with getSelectedPhotos. Picking nothing finishes with
 * RESULT_CANCELED.
 */
public class BGAPhotoPickerActivity extends Activity {

    private static final String EXTRA_TAKE_PHOTO_DIR = "EXTRA_TAKE_PHOTO_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int REQUEST_PICK = 1;

    /** Builds the intent that starts the picker. */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where the library's camera puts its photos; this picker takes no photos, so it is only passed on. */
        public IntentBuilder takePhotoDir(File takePhotoDir) {
            intent.putExtra(EXTRA_TAKE_PHOTO_DIR, takePhotoDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** Photos already chosen; they count toward the maximum and come back first. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** For the library's thumbnail list; the system picker used here has its own, so it is only passed on. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            intent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The file paths of the chosen photos in the picker's result. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1) > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (selected == null) {
            selected = new ArrayList<>();
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        int added = 0;
        for (Uri uri : uris) {
            if (selected.size() >= max) {
                Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                break;
            }
            String path = copyToFile(uri, added);
            if (path != null) {
                selected.add(path);
                added++;
            }
        }
        if (added > 0) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Copies the picked image to a cache file and gives its path, or null when it can't be read. */
    private String copyToFile(Uri uri, int index) {
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "photos");
        dir.mkdirs();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(dir, "photo_" + System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
