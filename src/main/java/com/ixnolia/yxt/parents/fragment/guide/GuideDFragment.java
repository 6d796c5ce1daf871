/*
 * Shows the last guide page, applies the channel background in the same way as the other guide
 * pages, and wires the activity's login button to LoginClickListener.
 */
package com.ixnolia.yxt.parents.fragment.guide;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalbedor.base.BaseFragment;
import com.ixnolia.yxt.parents.R;

public class GuideDFragment extends BaseFragment {
  private void applyChannelBackground() {
    try {
      String channel =
          getActivity().getPackageManager()
              .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA)
              .metaData.getString("UMENG_CHANNEL");

      if ("xiaomi".equals(channel)) {
        getView().findViewById(R.id.root_layout)
            .setBackgroundResource(R.drawable.bg03_guide_xiaomi);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The button is looked up in the hosting activity, not in this fragment's view, and is wired
    // even when the background step above threw.
    Button loginButton = (Button) getActivity().findViewById(R.id.loginbtn);
    loginButton.setOnClickListener(new LoginClickListener(this));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Called here so that both the fragment view and the activity layout already exist.
    applyChannelBackground();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.guide_d_fragment, container, false);
    return view;
  }


}
