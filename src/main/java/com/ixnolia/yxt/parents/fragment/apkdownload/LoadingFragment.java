/*
 * Lists APK download tasks and redraws single rows as progress arrives. updateApkInfo merges the
 * manager's downloading and finished tasks with an incoming APK list, reusing tasks with a
 * matching URL and creating new ones otherwise, then hands the result to the adapter.
 * updateLoadingItemView finds one row by its URL tag and wires a PauseClickListener that asks the
 * manager to pause. The adapter exists only after onCreateView has run initView, so the update and
 * pause methods depend on the view having been created.
 */
package com.ixnolia.yxt.parents.fragment.apkdownload;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbedor.base.BaseFragment;
import com.dalbedor.utils.RandomUtils;
import com.daimajia.swipe.SwipeLayout;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTaskManager;
import com.ixnolia.yxt.parents.adapter.apkdownload.LoadingAdapter;
import com.ixnolia.yxt.parents.entity.Apk;

import java.util.ArrayList;
import java.util.List;

public class LoadingFragment extends BaseFragment {
  private View rootView;
  List<DownloadTask> downloadTasks = new ArrayList<DownloadTask>();
  private ListView listView;

  private LoadingAdapter adapter;;
  public static final String DOWNLOADING = "downLoading";


  /**
   * Computed once when the class loads, from the external storage root plus a fixed subfolder.
   */
  private static final String downloadDir = Environment.getExternalStorageDirectory().getPath()
      + "/Xionghaizi/ApkDownLoad";

  private DownloadTask createDownloadTask(Apk apk) {

    // The file name is ten random letters plus .apk and does not depend on the APK's name.
    DownloadTask task =
        new DownloadTask(apk.getDownloadUrl(), downloadDir, RandomUtils.getRandomLetters(10)
            + ".apk", apk.getName(), apk.getAppIcon(), apk.getDescrption());
    task.setDate(apk.getDate());
    task.setAppId(apk.getId() + "");
    task.setTotalSize(apk.getAppSize());
    task.setDownLoadCount(apk.getDownloadCount());
    task.setAppPackage(apk.getAppPackage());

    return task;
  }

  /**
   * pos indexes the list view's currently attached children, not adapter positions, and -1 means
   * no row is open; a missing child is skipped and any thrown error is only printed.
   */
  public void closePreOpenSwipLayout(int pos) {
    try {

      if (pos != -1) {
        if (listView.getChildAt(pos) != null) {
          ((SwipeLayout) listView.getChildAt(pos)).close();
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public void initView(View view) {

    listView = (ListView) view.findViewById(R.id.list);
    adapter = new LoadingAdapter(getActivity(), 0, downloadTasks);
    listView.setAdapter(adapter);

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.downloading_layout, null);
      initView(rootView);
    }
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    return rootView;
  }

  public void pauseAllLoadingTask() {
    adapter.pauseAllLoadingTask();
  }

  public void updateApkInfo(List<Apk> lists) {

    // The manager's downloading list is the base, and the finished tasks are appended to it.
    downloadTasks = DownloadTaskManager.getInstance(getActivity()).getDownloadingTask();

    List<DownloadTask> download =
        DownloadTaskManager.getInstance(getActivity()).getFinishedDownloadTask();
    for (int i = 0; i < download.size(); i++) {
      downloadTasks.add(download.get(i));
    }

    List<DownloadTask> downlist = new ArrayList<DownloadTask>();
    // For each APK, the first task with the same URL is reused with the APK's id set; only when
    // the inner loop reaches the last task without a match is a new task created. Example: tasks
    // with URLs B and X and APKs with URLs B and C give [existing B, new C], and X is left out.
    for (int i = 0; i < lists.size(); i++) {
      // With no tasks the inner loop would never run, so this branch creates a task for every APK
      // directly.
      if (downloadTasks.size() != 0) {
        for (int j = 0; j < downloadTasks.size(); j++) {
          if (lists.get(i).getDownloadUrl().equals(downloadTasks.get(j).getUrl())) {

            downloadTasks.get(j).setAppId(lists.get(i).getId() + "");
            downlist.add(downloadTasks.get(j));
            break;
          } else {
            if (j == downloadTasks.size() - 1) {
              downlist.add(createDownloadTask(lists.get(i)));
            }
          }
        }

      } else {
        downlist.add(createDownloadTask(lists.get(i)));
      }
    }
    adapter.setDataList(downlist);
    adapter.notifyDataSetChanged();

  }

  public void updateLoadingItemView(DownloadTask task) {
    if (task == null) {
      return;
    }
    // An empty URL cannot identify a row, so the update is dropped.
    if (task.getUrl().equals("")) {
      return;
    }
    try {

      // Only attached rows are searched; if no visible row carries this URL as its tag, nothing is
      // redrawn.
      View view = listView.findViewWithTag(task.getUrl());
      if (view != null) {
        LoadingItemHolder holder = new LoadingItemHolder();
        holder.progressLayout = (RelativeLayout) view.findViewById(R.id.load_progress);
        holder.linearLayout = (LinearLayout) view.findViewById(R.id.fb_download_info);
        holder.speedText = (TextView) view.findViewById(R.id.tv_download_speed_text);
        holder.sizeText = (TextView) view.findViewById(R.id.txtPer);
        holder.pauseButton = (Button) view.findViewById(R.id.btn_right);
        holder.progressBar = (ProgressBar) view.findViewById(R.id.pbar);
        holder.loadingBar = (ProgressBar) view.findViewById(R.id.load_progress2);
        // The state is compared as a string; a null state throws here and is caught below.
        switch (task.getDownloadState()) {

          case DOWNLOADING:

            holder.loadingBar.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.GONE);
            holder.sizeText.setText(adapter.formatSize(task.getFinishedSize(), task.getTotalSize()));
            // A zero percent leaves the bar at its previous value instead of resetting it.
            if (task.getPercent() > 0) {
              holder.progressBar.setProgress(task.getPercent());
            }
            holder.progressBar.setIndeterminate(false);
            holder.speedText.setText(adapter.formatSpeed(task.getSpeed()));
            holder.pauseButton.setText("暂停");
            // The listener is replaced on every update, so it holds this call's holder and task.
            holder.pauseButton.setOnClickListener(new PauseClickListener(this, holder, task));
            break;
          default:
            // 其他状态（如下载失败）由adapter整行重画
            adapter.notifyDataSetChanged();
            break;

        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

}
