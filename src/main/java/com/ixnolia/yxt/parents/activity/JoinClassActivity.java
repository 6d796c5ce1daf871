/*
 * Lets a parent enter a class number to join a class, either adding an existing baby or
 * registering a new parent and baby together. Each request method shows a timed loading dialog and
 * runs its task on a new background thread, handing the task this activity. handleMessage reacts
 * to MSG_FINISH or MSG_GO_MAIN. Registration data comes from the static Statics.registerUser and
 * Statics.addBaby. onInitViews saves the login details and restarts at LoginActivity with a
 * cleared task.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import com.dalbedor.base.BaseActivity;
import com.dalbedor.utils.StringUtils;
import com.dalbedor.utils.ToastUtils;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.ixnolia.yxt.parents.utils.CacheUtils;

//加入班级、注册孩子
public class JoinClassActivity extends BaseActivity {
	EditText classNumberEdit;
	/**
	 * Id of an existing baby taken from the launching Intent's "babyId" extra; it stays 0 when the
	 * extra is absent.
	 */
	Long babyId=0l;
	long newUserId, newBabyId;
	
	Long tempIdF=0l;
	Long tempIdG=0l;
  
	
	/**
	 * Message codes checked in handleMessage; their values only need to differ.
	 */
	private final int MSG_FINISH = 0x100;
	private final int MSG_GO_MAIN = 0x101;
	
	/**
	 * Blocks the screen with a loading tip (timeout argument 20) and adds the given baby to the
	 * class off the UI thread.
	 */
	final void requestJoinClass(String babyId,String classCode){
		ShowTimeOutLoading(getString(R.string.loading_tip),20 ,false,false);
		new Thread(new AddToClassTask(this, babyId, classCode)).start();
	}
	
	
	/**
	 * Same pattern as requestJoinClass, but the task creates a new baby in the class from the
	 * given details.
	 */
	final void requestRegisterAndJoin(String parentRelationship, String babyBirthday, String babyPortrait, String babySex,String babyName, String classId){
		ShowTimeOutLoading(getString(R.string.loading_tip),20 ,false,false);
		new Thread(new AddBabyTask(this, classId, parentRelationship, babyBirthday, babyPortrait, babySex, babyName)).start();
	}
	
	/**
	 * Called only from ensureTopBar; it passes a longer timeout argument, 30, than the other two
	 * requests.
	 */
	private void requestCreateBaby(String phone,String userName,String companyName,String icon,String parentRelationShip,String babyName,String babayBirthDay,String userCode,String babySex,String classIdentification){
		ShowTimeOutLoading(getString(R.string.loading_tip),30 ,false,false);
		new Thread(new ParentRegisterTask(this, phone, userName, companyName, icon, parentRelationShip, babyName, babayBirthDay, userCode, babySex, classIdentification)).start();

	}

	/**
	 * Only rejects an empty trimmed class number; any other non-empty text passes.
	 */
	final boolean checkInput() {
		String codeString= classNumberEdit.getText().toString().trim();
		if(StringUtils.isEmpty(codeString)){
			ToastUtils.show(this, "请输入班级号");
			classNumberEdit.requestFocus();
			return false;
		}
	
		return true;
	}

	/**
	 * Starts the parent-and-baby registration with fields read from Statics.registerUser and
	 * Statics.addBaby. The phone number and sex become text by appending "", and the class number
	 * is passed as typed, without trimming.
	 */
	final void ensureTopBar() {
		String classNumberStr = classNumberEdit.getText().toString();
		requestCreateBaby(
				Statics.registerUser.getPhoneNum() + "",//手机号
				Statics.registerUser.getUserName(),//父母名字
				Statics.registerUser.getPassword(),// 密码
				"icon",// 头像
				Statics.addBaby.getRelationShip(),// 家长关系
				Statics.addBaby.getBabyName(),// 小孩昵称
				Statics.addBaby.getBornDate(),// 生日
				"",
				Statics.addBaby.getSex() + "",// 性别
				classNumberStr
				);
		
		
	}

	@Override
	protected void onInitViews() {
		// 存储登录成功之后的手机号，密码，以及标示
		SpHelper.getInstance().SaveUserLoginInfo(Statics.registerUser.getPhoneNum(), Statics.registerUser.getPassword());
		// Clearing the first-login flag makes LoginActivity fill in the saved details and log in
		// automatically when it opens, provided a password was saved.
		SpHelper.getInstance().SetFirstLoginFlag(false);
		//界面跳转
		Intent intent = new Intent(this , LoginActivity.class);	//界面跳转
		// NEW_TASK with CLEAR_TASK removes this activity and everything beneath it, so Back cannot
		// return to the registration screens.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	@Override
	protected void handleMessage(Message msg) {
		if (msg.what == MSG_FINISH) {
			// Closes this screen, then broadcasts a user-info refresh through BroadCastHelper.
			finish();
			BroadCastHelper.getInstance().brocastRefreshUserInfo();

		}else if(msg.what == MSG_GO_MAIN){
			/** 添加宝贝到成功到列表中去 */
			Baby bab = new Baby();
			// A new Baby is filled from Statics.addBaby via replace and appended to
			// App.loginUser's list before MainActivity opens, so the list already holds it when
			// the refresh broadcast goes out.
			bab.replace(Statics.addBaby);
			App.loginUser.getBabyList().add(bab);
			
			// 界面跳转
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			 BroadCastHelper.getInstance().brocastRefreshUserInfo();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_join_class);
		showTitle(getString(R.string.jc_title));
		showRightText(getString(R.string.jc_btn_save));
		setRightClickListener(new JoinClassTopBarRightClick(this));
		classNumberEdit = (EditText) findViewById(R.id.jc_code_edit);
		findViewById(R.id.jc_code_hint_text).setOnClickListener(new ClassCodeHintClickListener(this));
		findViewById(R.id.jc_submit_text).setOnClickListener(new JoinClassSubmitClickListener(this));
			
		CacheUtils.setInt(getApplicationContext(), "PMKDSS", 8888);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			if(extras.containsKey("babyId")){
				babyId = extras.getLong("babyId");
			}
		}
		
	}

}
