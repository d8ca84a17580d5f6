/*
 * Handles two dialog buttons for a proof bitmap. Mode 0 opens a dialog that shows the bitmap in a
 * ZoomImageView. That dialog's Share button is a new instance of this class in mode 1. Mode 1
 * writes the bitmap as a PNG into the app cache and offers it to other apps through a FileProvider
 * URI and a share chooser.
 */
package app.files;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.kidshandprint.lendantrack.LendanTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProofImageDialogListener implements DialogInterface.OnClickListener {
  /**
   * Any nonzero value selects sharing; the image dialog creates its share listener with 1.
   */
  public final int mode; // 0 - show the proof image, other - share it
  public final LendanTrack activity;
  public final Bitmap bitmap;

  public ProofImageDialogListener(LendanTrack activity, Bitmap bitmap, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.bitmap = bitmap;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Bitmap bitmap = this.bitmap;
    LendanTrack activity = this.activity;

    switch (this.mode) {
      case 0: // show the proof image dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Proof Image");

        // Create ZoomImageView
        ZoomImageView imageView = new ZoomImageView(activity);
        imageView.setImageBitmap(bitmap);

        // Create a custom layout for the dialog
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in pixels, so the visible margin changes with screen density.
        layout.setPadding(20, 20, 20, 20);
        layout.addView(imageView);
        builder.setView(layout);

        // OK has no listener and only closes the dialog.
        builder.setPositiveButton("OK", null);
        builder.setNegativeButton("Share", new ProofImageDialogListener(activity, bitmap, 1));
        builder.show();
        break;
      default: // "Share" button in the image dialog
        try {
          // Save bitmap to cache directory
          File cachePath = new File(activity.getCacheDir(), "images");
          // The result is ignored; if the folder cannot be created, opening the stream throws
          // FileNotFoundException, and the catch shows the error toast.
          cachePath.mkdirs(); // Create directory if it doesn't exist
          // The name is fixed, so each share overwrites the previous image in the cache folder.
          File imageFile = new File(cachePath, "shared_image.png");
          FileOutputStream stream = new FileOutputStream(imageFile);
          // PNG is lossless, so the quality argument 100 does not change the output.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
          stream.close();

          // Get FileProvider URI
          Uri imageUri = FileProvider.getUriForFile(activity, 
              activity.getApplicationContext().getPackageName() + ".provider", 
              imageFile);

          // Create share intent
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("image/png");
          shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (IOException e) {
          e.printStackTrace();
          Toast.makeText(activity, "Error sharing image", Toast.LENGTH_SHORT).show();
        }
    }

  }
}
