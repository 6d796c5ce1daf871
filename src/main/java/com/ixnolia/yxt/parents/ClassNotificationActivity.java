/*
 * Shows the class notices of type 11 for the current baby in a refreshable list. onCreate builds
 * the adapter, sends the login request and binds the refresh listener. bindTopBarCallbacks posts
 * the first-page request and loadNextPage posts the pages after it. parseNotices replaces dataList
 * with a parsed response and reattaches the adapter, parseMoreNotices appends to it, and both
 * signal the handler.
 */
package com.ixnolia.yxt.parents;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dalbedor.base.BaseActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixnolia.yxt.parents.utils.Bbean;
import com.ixnolia.yxt.parents.utils.CacheUtils;
import com.ixnolia.yxt.parents.view.RefreshListView;

import java.util.List;

public class ClassNotificationActivity extends BaseActivity {
	RefreshListView listView;
	NotListAdapter adapter=null;
	HttpUtils httpUtils=new HttpUtils();
	List<Bbean.Data> dataList;
	Bbean  bean;
	/**
	 * Holds the last page requested. The first-page request always sends 1 and leaves this
	 * unchanged.
	 */
	int pageNum=1;
	private boolean loading = false;
	/**
	 * Receives message 1 after a full load and message 0 after an append.
	 */
	private Handler handler = new ClassNotifyHandler(this);
	
	void loadNotices(boolean firstPage){
		new RefreshThread(this,firstPage).start();
	}
	
	private void bindRefreshListener() {
		listView.setOnRefreshListener(new RefreshListener(this));
	}

	private void ensureTopBar(){
		
	}
	
	final  void bindTopBarCallbacks(){
		
		// The host comes from the yxt.server system property or a built-in default. classId reads
		// the baby at Statics.currentBabyIndex, so that index must be valid in the user's baby
		// list.
		String Url="http://"+System.getProperty("yxt.server","203.0.113.10:8080")+"/index.php?s=/"+"Admin"+"/"+"frontnew"+"/"+"listNotices"+".html";
		RequestParams params=new RequestParams();
		params.addBodyParameter("classId",App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId()+"");
		params.addBodyParameter("kinderId",App.loginUser.getKinderId());
		params.addBodyParameter("noticeType","11");
		params.addBodyParameter("pageNum","1");
		Log.e("TAG", "测试数据classId--"+App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId());
		Log.e("TAG", "测试数据kinderId--"+App.loginUser.getKinderId());
		httpUtils.send(HttpMethod.POST, Url, params, new NoticeLoadCallback(ClassNotificationActivity.this));
	}
	
	/**
	 * Posts the strings cached under ZHANGHAO and MIMA as phoneNum and userPassword, together with
	 * the user's type.
	 */
	private void login(){
		String Url="http://"+System.getProperty("yxt.server","203.0.113.10:8080")+"/index.php?s=/"+"Admin"+"/"+"public"+"/"+"appLogin"+".html";
		RequestParams params=new RequestParams();
		params.addBodyParameter("phoneNum", CacheUtils.getString(getApplicationContext(), "ZHANGHAO"));
		params.addBodyParameter("userPassword", CacheUtils.getString(getApplicationContext(), "MIMA"));
		params.addBodyParameter("type",App.loginUser.getUserType());
		httpUtils.send(HttpMethod.POST, Url, params, new RefreshCallback(this));
	}
	
	final void loadNextPage(){
		String Url="http://"+System.getProperty("yxt.server","203.0.113.10:8080")+"/index.php?s=/"+"Admin"+"/"+"frontnew"+"/"+"listNotices"+".html";
		RequestParams params=new RequestParams();
		params.addBodyParameter("classId",App.loginUser.getBabyList().get(Statics.currentBabyIndex).getClassId()+"");
		// Incremented before sending, so it advances even if the request fails. After page 1, the
		// next call asks for page 2.
		pageNum++;
		params.addBodyParameter("kinderId",App.loginUser.getKinderId());
			params.addBodyParameter("noticeType","11");
		params.addBodyParameter("pageNum",pageNum+"");
		httpUtils.send(HttpMethod.POST, Url, params, new ListLoadCallback(ClassNotificationActivity.this));
	}
	
	protected void parseNotices(String body){
		Gson gson=new Gson();
		// Any exception, including malformed JSON, is caught and dropped, which leaves the list as
		// it was.
		try{
			bean=gson.fromJson(body, Bbean.class);
			dataList=bean.getData();
			adapter.setDataList(dataList);
			listView.setAdapter(adapter);
			handler.sendEmptyMessage(1);
		}catch(Exception e){}
	}
	
	protected void parseMoreNotices(String body){
		Gson gson=new Gson();
		try{
			bean=gson.fromJson(body, Bbean.class);
			// An empty page shows a toast and ends the refresh with code 2, while pageNum stays
			// advanced.
			if(bean.getData().size()>0){
				dataList.addAll(bean.getData());
				adapter.setDataList(dataList);
				handler.sendEmptyMessage(0);
			}else{
				Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
				listView.completeRefresh(2);
				}
		}catch(Exception e){}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ensureTopBar();
		setContentView(R.layout.class_notification);
		showTitle("每日课堂");
		listView=(RefreshListView) findViewById(R.id.cnol_lv);
		adapter=new NotListAdapter(this);
		httpUtils=new HttpUtils();
		login();
		bindRefreshListener();
	}
}
