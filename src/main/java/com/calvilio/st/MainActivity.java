/*
 * Hosts four tab fragments in one container and switches between them from the bottom navigation
 * bar. A switch hides every fragment and shows the chosen one. On first creation all four are
 * added with their index as tag and only home is shown; after recreation the restored fragments
 * are looked up by those tags. The status bar color follows the tab, and Back moves the task to
 * the background instead of closing the screen.
 */
package com.calvilio.st;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationBarView;
import com.tencent.bugly.Bugly;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.course.ui.fragment.CourseFragment;
import com.calvilio.st.biz.home.ui.HomeFragment;
import com.calvilio.st.biz.profile.ui.ProfileFragment;
import com.calvilio.st.biz.square.ui.SquareFragment;
import com.calvilio.st.databinding.AppActivityMainBinding;

import java.util.ArrayList;

/**
 * @description 主页（Tab容器）
 */
public class MainActivity extends BaseActivity {

    /**
     * log
     */
    private final String TAG = "MainActivity";

    /**
     * 视图绑定
     */
    private AppActivityMainBinding binding;

    /**
     * Indexed by the constants below; each index also serves as the fragment's tag in the manager.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * These Integer constants are unboxed when used as list indexes and turned into tag strings
     * with String.valueOf.
     */
    private final Integer HOME_FRAGMENT_INDEX = 0;

    private final Integer COURSE_FRAGMENT_INDEX = 1;

    private final Integer SQUARE_FRAGMENT_INDEX = 2;

    private final Integer PERSON_FRAGMENT_INDEX = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //获取视图绑定对象
        binding = AppActivityMainBinding.inflate(getLayoutInflater());
        // 设置根视图
        setContentView(binding.getRoot());

        // 设置黑色status bar icons
        setLightStatusBar();

        // 第一个参数是：上下文对象，第二个参数是：AppId
        // 第三个参数是：设置是否开启debug模式
        Bugly.init(getApplicationContext(), BuildConfig.BUGLY_ID, false);

        // 初始化Fragment
        // Added in index order: home 0, course 1, square 2, profile 3.
        fragmentList.add(new HomeFragment());

        fragmentList.add(new CourseFragment());

        fragmentList.add(new SquareFragment());

        fragmentList.add(new ProfileFragment());

        // 初始化底部导航栏
        initBottomNavigationView();
        // 初始化Fragment容器
        // A recreated activity gets back the tabs it had, shown or hidden as they were, so those
        // take their places in the list instead of new copies being added. Each tab's tag is its
        // index.
        if (savedInstanceState != null) {
            // The fragments created above are discarded here; if a tag is not found, the slot
            // holds null.
            for (int index = 0; index < fragmentList.size(); index++) {
                fragmentList.set(index, getSupportFragmentManager().findFragmentByTag(String.valueOf(index)));
            }
        } else {
            // All four are added once and only their visibility changes afterwards, so each tab
            // keeps its views and state while hidden.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(binding.fragmentContainer.getId(), fragmentList.get(HOME_FRAGMENT_INDEX), String.valueOf(HOME_FRAGMENT_INDEX))
                    .add(binding.fragmentContainer.getId(), fragmentList.get(COURSE_FRAGMENT_INDEX), String.valueOf(COURSE_FRAGMENT_INDEX))
                    .add(binding.fragmentContainer.getId(), fragmentList.get(SQUARE_FRAGMENT_INDEX), String.valueOf(SQUARE_FRAGMENT_INDEX))
                    .add(binding.fragmentContainer.getId(), fragmentList.get(PERSON_FRAGMENT_INDEX), String.valueOf(PERSON_FRAGMENT_INDEX))
                    .hide(fragmentList.get(COURSE_FRAGMENT_INDEX))
                    .hide(fragmentList.get(SQUARE_FRAGMENT_INDEX))
                    .hide(fragmentList.get(PERSON_FRAGMENT_INDEX))
                    .show(fragmentList.get(HOME_FRAGMENT_INDEX))
                    .commit();
        }


        // 初始化状态栏颜色
        getWindow().setStatusBarColor(getColor(R.color.comm_ui_background));
    }


    /**
     * 初始化底部导航栏
     */
    private void initBottomNavigationView() {
        // 底部导航栏点击监听事件
        binding.bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                if (item.getItemId() == R.id.navigation_home) {
                    // Hiding and showing are two separate transactions committed in order, so the
                    // chosen fragment ends up visible and the rest hidden.
                    hideAllFragment();
                    getSupportFragmentManager().beginTransaction()
                            .show(fragmentList.get(HOME_FRAGMENT_INDEX))
                            .commit();
                    getWindow().setStatusBarColor(getColor(R.color.comm_ui_background));

                } else if (item.getItemId() == R.id.navigation_course) {
                    hideAllFragment();
                    getSupportFragmentManager().beginTransaction()
                            .show(fragmentList.get(COURSE_FRAGMENT_INDEX))
                            .commit();
                    getWindow().setStatusBarColor(getColor(R.color.comm_ui_background));

                } else if (item.getItemId() == R.id.navigation_square) {
                    hideAllFragment();
                    getSupportFragmentManager().beginTransaction()
                            .show(fragmentList.get(SQUARE_FRAGMENT_INDEX))
                            .commit();
                    getWindow().setStatusBarColor(getColor(R.color.comm_ui_background));

                } else if (item.getItemId() == R.id.navigation_person) {
                    hideAllFragment();
                    getSupportFragmentManager().beginTransaction()
                            .show(fragmentList.get(PERSON_FRAGMENT_INDEX))
                            .commit();
                    // Only the profile tab uses the primary color for the status bar; the others
                    // keep the background color set in onCreate.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.app_primary, null));

                } else {
                    // Returning false tells the bar not to show an unknown item as selected.
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragment() {
        // One transaction hides every tab, including the one about to be shown again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the activity and
        // its tabs stay as they are when the user returns.
        moveTaskToBack(true);
    }

}
