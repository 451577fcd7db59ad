/*
 * Displays a bitmap handed over through the shared SettingsManager singleton, using a zoomable,
 * pannable image view. onCreate finds the viewer. onResume loads the bitmap from
 * fBitmapForImageView each time the activity comes to the foreground. onDestroy recycles and
 * clears that bitmap unless the activity is only being recreated for a configuration change.
 */
package com.braveria.lsb;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import galveFen.SettingsManager;

public class ImageViewActivity extends BaseActivity
{
  public SubsamplingScaleImageView fImageViewer;
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.imageviewactivity);

    View viewTmp = findViewById(R.id.imageViewer);
    fImageViewer = (viewTmp instanceof SubsamplingScaleImageView) ? (SubsamplingScaleImageView)viewTmp : null;
  }

  @Override
  public void onResume()
  {
    super.onResume();

    SettingsManager sm = SettingsManager.GetInstance();
    fImageViewer.setImage(ImageSource.bitmap(sm.fBitmapForImageView));
  }

  @Override
  public void onDestroy()
  {
    // Skipping cleanup during a rotation keeps the bitmap alive for the recreated activity, whose
    // onResume reads the same field again.
    if (!this.isChangingConfigurations())
    {
      SettingsManager sm = SettingsManager.GetInstance();
      Bitmap bitmap = sm.fBitmapForImageView;
      if (bitmap != null)
        bitmap.recycle();
      sm.fBitmapForImageView = null;
    }
    super.onDestroy();
  }

  public ImageViewActivity() {}

  public ImageViewActivity(int contentLayoutId) {
    super(contentLayoutId);
  }
}
