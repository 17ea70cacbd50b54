// Stand-in for react-native-bootsplash's RNBootSplash (see README): shows the given drawable
// over the activity's content. Hiding it is the JS side's call, which does not run here.
package com.zoontek.rnbootsplash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

public class RNBootSplash {
  public static void init(int drawableResId, Activity activity) {
    ImageView splash = new ImageView(activity);
    splash.setImageResource(drawableResId);
    splash.setScaleType(ImageView.ScaleType.CENTER);
    activity.addContentView(splash, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }
}
