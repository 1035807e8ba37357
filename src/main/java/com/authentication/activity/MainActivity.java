/*
 * Main screen with four bottom tabs, each backed by a fragment created on first selection and
 * afterwards hidden or shown, never replaced. onCreate wires the buttons and opens the home tab.
 * Every onResume, including the first, requests the user's modules with the uid saved at login,
 * and getModule stores the first module's id. Back is intercepted: one press shows a toast, and a
 * second within 2000 ms sends the user to the home screen.
 */
package com.authentication.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.authentication.R;
import com.authentication.activity.evidence.ItemFragment;
import com.authentication.activity.home.HomeFrament;
import com.authentication.activity.magage.ManageFragment;
import com.authentication.activity.persion.PersionFragment;
import com.authentication.been.UsableModelBean;
import com.authentication.imp.UsableModeContract;
import com.authentication.network.Constants;
import com.authentication.network.reponse.UsableModeResponse;
import com.authentication.network.request.UsableModeRequest;
import com.authentication.persenter.UsableModePresenter;
import com.authentication.utils.SharePreferenceUtil;
import com.authentication.utils.svp.SVProgressHUD;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements View.OnClickListener, UsableModeContract.View {
    /**
     * Each stays null until its tab is first chosen; hideFragment treats null as not yet added.
     */
    private Fragment homeFragment, persiontFragment, manageFragment, newenvidence;
    private ImageView img_btn1, img_btn2, img_btn3, img_btn4;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    long mExitTime;
    /**
     * Static, so every instance shares it and each onCreate reassigns it.
     */
    private static FragmentManager fragmentManager;
    SharePreferenceUtil sharePreferenceUtil;
    /**
     * Nothing in this class changes it from 0, so initViiew always hides the third tab's button.
     */
    int recode=0;
    private UsableModePresenter usableModePresenter;
    private UsableModelBean usableModelBean;
    private ArrayList<UsableModelBean> modles = new ArrayList<UsableModelBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs' fragments are made anew below, so the saved ones are not restored on top.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        CloseActivityClass.activityList.add(this);
        Constants.activityIn(this);
        initViiew();
        // Must be set before transactionFragment, which begins its transaction on it.
        fragmentManager = getSupportFragmentManager();
        // Opens the home tab by passing the first button's id, as a tap on it would.
        transactionFragment(img_btn1.getId());
    }


    private void initViiew() {
        img_btn1 = findViewById(R.id.img_btn1);
        img_btn2 = findViewById(R.id.img_btn2);
        img_btn3 = findViewById(R.id.img_btn3);
        img_btn4 = findViewById(R.id.img_btn4);

        img_btn1.setOnClickListener(this);
        img_btn2.setOnClickListener(this);
        img_btn3.setOnClickListener(this);
        img_btn4.setOnClickListener(this);

        if (recode==1){
            img_btn3.setVisibility(View.VISIBLE);
        }else {
            img_btn3.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        sharePreferenceUtil =new SharePreferenceUtil(this);
        String mUid=sharePreferenceUtil.getuid();
        // The uid stored by LoginActivity.getLogin is parsed here; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        UsableModeRequest usableModeRequest=new UsableModeRequest(1,10,Integer.parseInt(mUid),"SMRZ");
        usableModePresenter=new UsableModePresenter(MainActivity.this);
        usableModePresenter.getModule(usableModeRequest);
    }
    /**
     * Builds one transaction: hide every added fragment, set the chosen tab's icon to selected and
     * the other three to normal, then add or show that tab's fragment. An id outside the four
     * buttons leaves all fragments hidden and the icons unchanged.
     */
    private void transactionFragment(int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (id) {
            case R.id.img_btn1:
                img_btn1.setImageResource(R.mipmap.ic_tab_bar_home_sel);
                img_btn2.setImageResource(R.mipmap.ic_tab_bar_evidence_normal);
                img_btn3.setImageResource(R.mipmap.ic_tab_bar_manage_normal);
                img_btn4.setImageResource(R.mipmap.ic_tab_bar_user_normal);
                // The first visit adds the fragment to layoutFragment; later visits show the kept
                // instance, so its state survives tab switches. The other three cases follow the
                // same pattern.
                if (homeFragment == null) {
                    homeFragment = new HomeFrament();
                    transaction.add(R.id.layoutFragment, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case R.id.img_btn2:

                img_btn1.setImageResource(R.mipmap.ic_tab_bar_home_normal);
                img_btn2.setImageResource(R.mipmap.ic_tab_bar_evidence_sel);
                img_btn3.setImageResource(R.mipmap.ic_tab_bar_manage_normal);
                img_btn4.setImageResource(R.mipmap.ic_tab_bar_user_normal);
                if (newenvidence == null) {
                    newenvidence = new ItemFragment();
                    transaction.add(R.id.layoutFragment, newenvidence);
                } else {
                    transaction.show(newenvidence);
                }
                break;

            case R.id.img_btn3:

                img_btn1.setImageResource(R.mipmap.ic_tab_bar_home_normal);
                img_btn2.setImageResource(R.mipmap.ic_tab_bar_evidence_normal);
                img_btn3.setImageResource(R.mipmap.ic_tab_bar_manage_sel);
                img_btn4.setImageResource(R.mipmap.ic_tab_bar_user_normal);

                if (manageFragment == null) {
                    manageFragment = new ManageFragment();
                    transaction.add(R.id.layoutFragment, manageFragment);
                } else {
                    transaction.show(manageFragment);
                }
                break;

            case R.id.img_btn4:

                img_btn1.setImageResource(R.mipmap.ic_tab_bar_home_normal);
                img_btn2.setImageResource(R.mipmap.ic_tab_bar_evidence_normal);
                img_btn3.setImageResource(R.mipmap.ic_tab_bar_manage_normal);
                img_btn4.setImageResource(R.mipmap.ic_tab_bar_user_sel);
                if (persiontFragment == null) {
                    persiontFragment = new PersionFragment();
                    transaction.add(R.id.layoutFragment, persiontFragment);
                } else {
                    transaction.show(persiontFragment);
                }
                break;

            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Only fragments already added are hidden, since a null one has never been put into a
     * transaction.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (newenvidence != null) {
            transaction.hide(newenvidence);
        }
        if (manageFragment != null) {
            transaction.hide(manageFragment);
        }
        if (persiontFragment != null) {
            transaction.hide(persiontFragment);
        }
    }

    @Override
    public void onClick(View v) {
        transactionFragment(v.getId());
    }

    /**
     * 得到 用户 权限账号  下的 模块
     */
    @Override
    public void getModule(UsableModeResponse usableModeResponse) {
        try {
            // Only the first module is used; a null or empty data list throws here and ends in the
            // failure message below.
            usableModelBean = usableModeResponse.getData().get(0);
            sharePreferenceUtil.setMoudleId("" + usableModelBean.getCustomerModelId());
            Log.i("TAG", "moudleID：" + usableModelBean.getCustomerModelId());
        } catch (Exception e) {
            e.printStackTrace();
            SVProgressHUD.showErrorWithStatus(MainActivity.this, "获取信息失败");
        }


    }

    @Override
    public void getModuleErro(Throwable throwable) {

    }
    /**
     * 监听后退键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event, down and up, is consumed, so the default back handling never runs;
        // only the first down of a press reaches openQiutDialog.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                MainActivity.this.openQiutDialog();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * 退出提示
     */
    private void openQiutDialog() {
        PackageManager packageManager = getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo homeResolveInfo = packageManager.resolveActivity(homeIntent, 0);
        // A press at 10000 ms with mExitTime 0 gives 10000 > 2000, so the toast shows and
        // mExitTime becomes 10000. A press at 11500 gives 1500 ≤ 2000 and launches the home
        // screen; a press at 13000 instead gives 3000 > 2000 and shows the toast again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            ActivityInfo homeActivityInfo = homeResolveInfo.activityInfo;
            Intent launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_HOME);
            launchIntent.setComponent(new ComponentName(homeActivityInfo.packageName, homeActivityInfo.name));
            MainActivity.this.startActivitySafely(launchIntent);
        }
    }

    /**
     * Adds NEW_TASK so the home activity starts in its own task; ActivityNotFoundException or
     * SecurityException shows a short toast instead of a crash.
     */
    private void startActivitySafely(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "null", Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(MainActivity.this, "null", Toast.LENGTH_SHORT).show();
        }
    }

}
