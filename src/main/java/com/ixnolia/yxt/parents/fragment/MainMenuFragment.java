/*
 * Drives the main menu screen: it shows the logged-in user's name and avatar, keeps three badge
 * views in step with stored push messages, the garden first-visit flag and the upgrade flag, and
 * opens the matching screen when a menu row is clicked. Badges are set in unReadRemindUpdate, and
 * every badge change is followed by updateMainMenuUnReadVisibility, which mirrors them onto the
 * host activity's menu marker. Views are looked up in onActivityCreated, so refreshUserInfo and
 * the badge methods rely on that having run first.
 */
package com.ixnolia.yxt.parents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbedor.base.BaseFragment;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.BabyWorkShowActivity;
import com.ixnolia.yxt.parents.activity.GardenIntroduceActivity;
import com.ixnolia.yxt.parents.activity.MainActivity;
import com.ixnolia.yxt.parents.activity.PersonalInfoActivity;
import com.ixnolia.yxt.parents.activity.SettingActivity;
import com.ixnolia.yxt.parents.activity.babycircle.MyCirclePostsActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.evaluating.BabyAgeLevelSelectActivity;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.ixnolia.yxt.parents.view.UnReadMsgCountTextView;

/**
 * 主菜单列表界面
 */
public class MainMenuFragment extends BaseFragment {

    private RoundedImageView avatarImage;// 头像图片
    private TextView userNameText; // 用户名字
    private UnReadMsgCountTextView gardenRemindView; // 学园简介待读信息提醒
    private UnReadMsgCountTextView babyWorkRemindView; // 宝贝作品待读信息提醒
    private UnReadMsgCountTextView upgradeRemindView; // 应用更新提醒

    /**
     * 初始化控件
     */
    private void initViews() {

        // Views are found through the activity rather than through the view returned from
        // onCreateView, which relies on the fragment layout already being in the activity's
        // hierarchy when onActivityCreated runs.
        avatarImage = (RoundedImageView) getActivity().findViewById(R.id.main_menu_avatar_image);
        userNameText = (TextView) getActivity().findViewById(R.id.main_menu_user_name_text);
        gardenRemindView = (UnReadMsgCountTextView) getActivity().findViewById(R.id.main_menu_garden_remind_view);
        babyWorkRemindView = (UnReadMsgCountTextView) getActivity().findViewById(R.id.main_menu_babyworks_remind_view);
        upgradeRemindView = (UnReadMsgCountTextView) getActivity().findViewById(R.id.main_menu_system_upgrade_remind_view);

        // Badges are filled straight away so the menu marker is right as soon as the screen
        // appears.
        unReadRemindUpdate();

    }

    /**
     * 根据各提醒状态更新主菜单的未读标记
     */
    private void updateMainMenuUnReadVisibility() {
        // The host's marker is shown if any one of the three badges is unread and hidden only when
        // none is; the cast requires the fragment to be hosted by MainActivity.
        if (upgradeRemindView.hasUnReadRemind()
                || gardenRemindView.hasUnReadRemind()
                || babyWorkRemindView.hasUnReadRemind()) {
            ((MainActivity) getActivity()).setMainMenuUnReadVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).setMainMenuUnReadVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_menu, container, false);
    }

    public void onLayoutClick(View clickView) {

        Intent toIntent = null;
        switch (clickView.getId()) {
            case R.id.main_menu_personal_info_layout:
                toIntent = new Intent(getActivity(), PersonalInfoActivity.class);
                startActivity(toIntent);
                break;
            case R.id.main_menu_babyworks_layout://宝贝作品
                // Stored messages of type 9 are deleted and the badge is zeroed before the screen
                // opens, so the badge agrees with what getCount(9) returns on the next update.
                JPushMsgDao.getInstance().deleteAll(9);
                babyWorkRemindView.setMsgCount(0);
                updateMainMenuUnReadVisibility();
                toIntent = new Intent(getActivity(), BabyWorkShowActivity.class);
                startActivity(toIntent);
                break;
            case R.id.main_menu_garden_introduce_layout:// 学园简介
                // Opening the garden page ends the first-visit state; together with deleting type
                // 14 messages, this clears both conditions that unReadRemindUpdate uses to show
                // the garden dot.
                if (SpHelper.getInstance().IsFristEnterGardenIntroduce()) {
                    SpHelper.getInstance().SetFirstEnterGardenIntroduceFlag(false);
                }
                JPushMsgDao.getInstance().deleteAll(14);
                gardenRemindView.setOnlyRemind(false);
                updateMainMenuUnReadVisibility();
                toIntent = new Intent(getActivity(), GardenIntroduceActivity.class);
                startActivity(toIntent);
                break;
            case R.id.main_menu_online_evaluating_layout:// 在线评测
                toIntent = new Intent(getActivity(), BabyAgeLevelSelectActivity.class);
                startActivity(toIntent);
                break;
            case R.id.main_menu_interactive_layout:// 直播导学
                Toast.makeText(getActivity(), "暂未开放,敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_menu_my_post_layout://我的帖子
                startActivity(new Intent(getActivity(), MyCirclePostsActivity.class));
                break;
            case R.id.main_menu_set_layout://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

            default:

                break;
        }

    }

    @Override
    public void onResume() {
        // Name and avatar are reloaded on each resume so changes to the login user appear on
        // return to this screen; App.loginUser must be set by then.
        refreshUserInfo();
        super.onResume();
    }

    /**
     * 刷新个人信息
     */
    public void refreshUserInfo() {
        userNameText.setText(App.loginUser.getUserName());
        ImageLoader.getInstance().displayImage(App.loginUser.getIcon(), avatarImage, App.getUserImageOptions());
    }

    public void unReadRemindUpdate() {
        // The upgrade and garden badges are plain dots, while the baby work badge shows a count;
        // the garden dot appears on a first visit or whenever any type 14 message is stored.
        upgradeRemindView.setOnlyRemind(App.getAppUpgradeInfo().isAppNeedUpgrade());
        gardenRemindView.setOnlyRemind(SpHelper.getInstance().IsFristEnterGardenIntroduce() ||
                JPushMsgDao.getInstance().getCount(14) > 0);
        babyWorkRemindView.setMsgCount(JPushMsgDao.getInstance().getCount(9));
        updateMainMenuUnReadVisibility();
    }
}
