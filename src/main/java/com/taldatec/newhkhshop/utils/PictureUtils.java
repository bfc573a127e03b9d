package com.taldatec.newhkhshop.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;
import com.taldatec.newhkhshop.manager.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes photos with the system camera and picks them with the system gallery. The results come
 * back as LocalMedia whose path is a file in the app's cache, ready for upload.
 */
public class PictureUtils {

    public static final int REQUEST_CAMERA = 909;
    public static final int REQUEST_GALLERY = 188;

    private static final String CACHE_DIR = "picture";

    /**
     * The selection handed to startGallery and its limit. The gallery result replaces the caller's
     * list, so the earlier selection is put back in front of the newly picked photos.
     */
    private static List<LocalMedia> gallerySelected = new ArrayList<>();
    private static int galleryMax;

    /**
     * Opens the system camera. The camera returns a small preview bitmap, which is saved as the
     * photo. enableCrop is not supported without the picture library and is ignored.
     */
    public static void startCamer(Activity activity, boolean enableCrop) {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * Opens the system gallery for up to max photos in total, counting those already selected.
     */
    public static void startGallery(Activity activity, int max, List<LocalMedia> selected) {
        gallerySelected = selected == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selected);
        galleryMax = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max - gallerySelected.size() > 1);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_GALLERY);
    }

    /**
     * The app has no photo preview screen, so a preview opens the photo at position in the
     * phone's image viewer: a view intent of its URL, or of its file through the app's file
     * provider.
     */
    public static void preview(Activity activity, int position, List<LocalMedia> medias) {
        activity.startActivity(viewIntent(activity, medias.get(position).getPath()));
    }

    public static void preview_(Context context, int position, List<String> paths) {
        context.startActivity(viewIntent(context, paths.get(position)));
    }

    public static void preview_(Fragment fragment, int position, List<String> paths) {
        fragment.startActivity(viewIntent(fragment.getContext(), paths.get(position)));
    }

    private static Intent viewIntent(Context context, String path) {
        Uri uri = path.startsWith("/") ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)) : Uri.parse(path);
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * The photos from the camera or the gallery, or null when the result is not one of theirs or
     * nothing was taken or picked. A gallery result holds the earlier selection first, and at
     * most the limit given to startGallery.
     */
    public static List<LocalMedia> onActivityResult2(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        Context context = BaseApplication.getInstance();
        if (requestCode == REQUEST_CAMERA) {
            Bundle extras = data.getExtras();
            Object bitmap = extras == null ? null : extras.get("data");
            if (!(bitmap instanceof Bitmap)) return null;
            String path = saveBitmap(context, (Bitmap) bitmap);
            if (path == null) return null;
            List<LocalMedia> result = new ArrayList<>();
            result.add(createMedia(path));
            return result;
        }
        if (requestCode == REQUEST_GALLERY) {
            List<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty()) return null;
            List<LocalMedia> result = new ArrayList<>(gallerySelected);
            for (Uri uri : uris) {
                if (result.size() >= galleryMax) break;
                String path = copyUri(context, uri);
                if (path != null) {
                    result.add(createMedia(path));
                }
            }
            return result;
        }
        return null;
    }

    private static LocalMedia createMedia(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        return media;
    }

    private static File newCacheFile(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
    }

    private static String saveBitmap(Context context, Bitmap bitmap) {
        File file = newCacheFile(context);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    private static String copyUri(Context context, Uri uri) {
        File file = newCacheFile(context);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) return null;
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
