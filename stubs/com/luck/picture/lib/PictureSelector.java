package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector v2 (io.github.lucksiege:pictureselector; its AAR needs CameraX
 * alphas and a uCrop fork Maven Central doesn't serve). Picks through the system picker
 * (ACTION_GET_CONTENT) from a headless fragment, copies each picked file into the app's cache and
 * hands the copies' paths to the listener.
 */
public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public SelectionModel openGallery(int chooseMode) {
        return new SelectionModel(activity, chooseMode);
    }

    public static final class SelectionModel {
        private final Activity activity;
        private final int chooseMode;
        private int maxSelectNum = 9;

        SelectionModel(Activity activity, int chooseMode) {
            this.activity = activity;
            this.chooseMode = chooseMode;
        }

        public SelectionModel imageEngine(ImageEngine engine) {
            return this;
        }

        public SelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public void forResult(OnResultCallbackListener<LocalMedia> listener) {
            PickFragment fragment = new PickFragment();
            fragment.listener = listener;
            fragment.mimeType = PictureMimeType.toMimeType(chooseMode);
            fragment.multiple = maxSelectNum > 1;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, PickFragment.class.getName()).commitNow();
        }
    }

    /** Headless fragment that asks the system picker once and removes itself with the answer. */
    public static final class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 188;
        OnResultCallbackListener<LocalMedia> listener;
        String mimeType;
        boolean multiple;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType)
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            startActivityForResult(intent, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null || requestCode != REQUEST_PICK) {
                return;
            }
            List<LocalMedia> picked = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<Uri> uris = new ArrayList<>();
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    String path = copyToCache(uri);
                    if (path != null) {
                        picked.add(new LocalMedia(path));
                    }
                }
            }
            if (picked.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(picked);
            }
        }

        private String copyToCache(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File copy = new File(requireContext().getCacheDir(), "pick_" + System.nanoTime());
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return copy.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
    }
}
