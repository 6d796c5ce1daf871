/*
 * Opens the login screen and finishes the hosting activity, so going back does not return to the
 * guide pages.
 */
package com.ixnolia.yxt.parents.fragment.guide;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.activity.LoginActivity;

class LoginClickListener implements View.OnClickListener {
  final GuideDFragment fragment;

  LoginClickListener(GuideDFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
    fragment.getActivity().finish();
  }
}
