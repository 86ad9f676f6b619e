package com.priderio.shequ.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera app or picks one from the gallery for an activity or fragment,
 * and turns the result into a local file path. The camera writes to a file in the app's cache
 * (images/) shared through the FileProvider "<package>.fileprovider"; a picked image is copied
 * there.
 */
public class ImageGetUtils {
    private static final int REQUEST_CAMERA = 7101;
    private static final int REQUEST_GALLERY = 7102;

    private Activity activity;
    private Fragment fragment;
    private File cameraFile;

    public ImageGetUtils(Activity activity) {
        this.activity = activity;
    }

    public ImageGetUtils(Fragment fragment) {
        this.fragment = fragment;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    private void start(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private File newImageFile() {
        File dir = new File(context().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
    }

    public void getImageFromCamera() {
        cameraFile = newImageFile();
        Uri uri = FileProvider.getUriForFile(context(), context().getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    public void getImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_GALLERY);
    }

    /**
     * The local path of the photo taken or picked for this result, or "" when the result is not
     * one of ours, was cancelled or could not be read.
     */
    public String ProcessResults(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return "";
        }
        if (requestCode == REQUEST_CAMERA) {
            return cameraFile != null && cameraFile.length() > 0 ? cameraFile.getPath() : "";
        }
        if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            File file = newImageFile();
            try (InputStream in = context().getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return "";
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return file.getPath();
            } catch (IOException e) {
                return "";
            }
        }
        return "";
    }
}
