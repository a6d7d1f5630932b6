package app.click;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.dorralio.ios13keyboard.activities.BaseWallpaperSetActivity;

/**
 * 壁纸分享按钮点击监听器
 */
public final class ShareWallpaperListener implements View.OnClickListener {
   public final BaseWallpaperSetActivity activity;

   public ShareWallpaperListener(BaseWallpaperSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Expects the image view to hold a BitmapDrawable.
      Bitmap bitmap = ((BitmapDrawable) activity.wallpaperImage.getDrawable()).getBitmap();
      // Inserts the bitmap into MediaStore to get a content URI that other apps can read. Each
      // share adds a new gallery entry titled "title"; when the insert fails there is nothing to
      // share.
      String inserted = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "title", null);
      if (inserted == null) return;
      Uri parse = Uri.parse(inserted);
      Intent intent = new Intent("android.intent.action.SEND");
      // The MIME type is declared as PNG. The stream is whatever MediaStore stored.
      intent.setType("image/png");
      intent.putExtra("android.intent.extra.STREAM", parse);
      activity.startActivity(Intent.createChooser(intent, "Share Wallpaper"));
   }
}
