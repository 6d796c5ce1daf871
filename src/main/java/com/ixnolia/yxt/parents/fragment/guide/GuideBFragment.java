/*
 * Shows the second guide page and replaces its background with a channel-specific image when the
 * channel meta-data equals one specific value. Each gesture callback returns false, so no event is
 * consumed here.
 */
package com.ixnolia.yxt.parents.fragment.guide;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalbedor.base.BaseFragment;
import com.ixnolia.yxt.parents.R;

public class GuideBFragment extends BaseFragment implements GestureDetector.OnGestureListener {

  /**
   * A missing channel key yields null, which fails the comparison and keeps the layout's own
   * background; absent meta-data or an absent view throws, and the exception is printed and
   * ignored.
   */
  private void applyChannelBackground() {
    try {
      String channel =
          getActivity().getPackageManager()
              .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA)
              .metaData.getString("UMENG_CHANNEL");

      if ("xiaomi".equals(channel)) {
        getView().findViewById(R.id.root_layout)
            .setBackgroundResource(R.drawable.bg01_guide_xiaomi);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // By this point onCreateView has returned the layout, so getView can reach the root layout
    // being restyled.
    super.onActivityCreated(savedInstanceState);

    applyChannelBackground();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.guide_b_fragment, container, false);
    return view;
  }

  @Override
  public boolean onDown(MotionEvent arg0) {
    Log.e("devlog", "aaa");
    return false;
  }

  @Override
  public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
    return false;
  }

  @Override
  public void onLongPress(MotionEvent arg0) {


  }

  @Override
  public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
    return false;
  }

  @Override
  public void onShowPress(MotionEvent arg0) {


  }

  @Override
  public boolean onSingleTapUp(MotionEvent arg0) {
    return false;
  }



}
