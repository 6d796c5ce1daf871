/*
 * Shows a list view from the loaded layout, inflating the layout once and handing back that same
 * root view each time the fragment's view is recreated.
 */
package com.ixnolia.yxt.parents.fragment.apkdownload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalbedor.base.BaseFragment;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Apk;

import java.util.ArrayList;
import java.util.List;

public class LoadedFragment extends BaseFragment {
  private View rootView;
  List<Apk> apkList = new ArrayList<Apk>();
  private ListView listView;

  public void initView(View view) {

    listView = (ListView) view.findViewById(R.id.list);

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root view is kept across view recreation, so inflation and the list lookup run only on
    // the first call.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.loaded_layout, null);
      initView(rootView);
    }
    // A cached view may still be attached to its previous container, and a view cannot be added
    // while it has a parent, so it is detached first.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }

    return rootView;
  }

  public void updateApkInfo(List<Apk> apks) {

  }

}
