/*
 * Drives the Mine tab of a fully started main screen through login by SMS code, profile edits,
 * phone binding, logout, night mode and the update check, all against the shared local BookServer.
 * setUp resets process-wide state and then opens the Mine tab of a later start; that state is the
 * update version, the WeChat flag, the token Retrofit and the user view model's live data.
 * tearDown closes the launch and restores night mode, the login flag, the token and the shelf for
 * the tests that follow. Screens are reached by clicking views of whatever fragment current()
 * reports on top, and each click idles the main looper so that navigation and posted work settle.
 * Server round trips are awaited with TestServer.await, and user() asks the server for the user
 * behind the current token, tying what the UI shows to server state.
 */
package com.elsanex.perfectreader.ui.mine;

import static com.elsanex.perfectreader.TestServer.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.elsanex.perfectreader.Configuration;
import com.elsanex.perfectreader.R;
import com.elsanex.perfectreader.Launch;
import com.elsanex.perfectreader.TestServer;
import com.elsanex.perfectreader.http.RetrofitFactory;
import com.elsanex.perfectreader.server.BookServer;
import com.elsanex.perfectreader.ui.login.ChangeBeforFragment;
import com.elsanex.perfectreader.ui.login.EditUserInfoFragment;
import com.elsanex.perfectreader.ui.login.FristBindPhoneFragment;
import com.elsanex.perfectreader.ui.login.LoginFragment;
import com.elsanex.perfectreader.ui.login.NewBindPhoneFragment;
import com.elsanex.perfectreader.ui.login.SelectLoginFragment;
import com.elsanex.perfectreader.ui.mine.livedata.UserInfoModel;
import com.elsanex.perfectreader.ui.mine.viewmodel.UserInfoViewModel;
import com.elsanex.perfectreader.ui.root.MainRootActivity;
import com.elsanex.perfectreader.ui.root.MainRootFragment;
import com.elsanex.perfectreader.widget.dialog.UpdateDialog;
import com.ixnovan.base.BaseConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

/**
 * The Mine tab of the main screen (the app started from its launcher) and the screens it opens:
 * login, profile, phone binding, night mode and the update check, against the local book server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // an album image is decoded as on the start
public class MineTest {

    private BookServer server;
    private MainRootActivity activity;
    /**
     * Kept because current() returns it whenever the main root fragment is the navigation host's
     * primary fragment.
     */
    private MineFragment mine;

    @Before
    public void setUp() {
        server = TestServer.get();
        // At this version the update test expects no update; it raises the version to 16 to make
        // one appear.
        server.setUpdateVersion(15);
        // The binding test turns this flag on so that a resume reads a stored WeChat profile; each
        // test starts with it off.
        Configuration.LoginThreeControl.WX_LOGIN = false;
        // the view models and the token-bearing Retrofit are process-wide
        RetrofitFactory.getInstanceToken(true);
        // Nulling both values keeps an earlier test's user or login status from showing on the new
        // Mine tab.
        UserInfoViewModel.Companion.getInstance().getUserInfoModel().setValue(null);
        UserInfoViewModel.Companion.getInstance().getLoginStatusLiveData().setValue(null);
        // laterStart opens the main screen past the licence and the interest choice, so the Mine
        // tab can be selected at once.
        showMine(Launch.laterStart());
    }

    @After
    public void tearDown() {
        Launch.close();
        // Restores day mode, since the night test switches the process-wide default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // the tests after these start logged out and with the shelf the main screen filled emptied
        Configuration.LoginStatus = false;
        Configuration.NetWork.TOKEN = "";
        // TOKEN is blanked before the rebuild, so the new Retrofit carries no token into later
        // tests.
        RetrofitFactory.getInstanceToken(true);
        Launch.emptyShelf();
    }

    @Test
    public void mineOffersLoginAndAPhoneWithItsCodeLogsIn() {
        assertTrue(current() instanceof MineFragment);
        // 登录/注册 is the username text while logged out; tapping it opens the choice of login
        // method.
        assertEquals("登录/注册", text(R.id.tvUsername));
        click(R.id.tvUsername);
        assertTrue(current() instanceof SelectLoginFragment);
        click(R.id.phoneNumber);
        assertTrue(current() instanceof LoginFragment);

        // A number starting with 12 is refused on the client with a toast, and the server receives
        // no code request for it.
        type(R.id.edtinputphonen, "12345678901");
        click(R.id.edtgetcode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("12345678901"));

        String phone = "13800000001";
        type(R.id.edtinputphonen, phone);
        click(R.id.edtgetcode);
        TestServer.await(() -> server.smsCode(phone) != null);
        String code = server.smsCode(phone);
        // Whatever code the server issued, the typed one differs from it (000000 is swapped for
        // 111111), so login must fail with 验证码错误 and leave LoginStatus false.
        type(R.id.edtinputcode, code.equals("000000") ? "111111" : "000000");
        click(R.id.ivlogin);
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Configuration.LoginStatus);

        type(R.id.edtinputcode, code);
        click(R.id.ivlogin);
        TestServer.await(() -> current() instanceof MineFragment && !"登录/注册".equals(text(R.id.tvUsername)));
        // The token is persisted under login_token_value and is also held in
        // Configuration.NetWork.TOKEN; the two must agree.
        String token = activity.getSharedPreferences("login_token_value", Context.MODE_PRIVATE).getString("login_token_value", "");
        assertNotEquals("", token);
        assertEquals(token, Configuration.NetWork.TOKEN);
        assertTrue(Configuration.LoginStatus);
        // the rebuilt Retrofit carries the token: the server knows the user by it
        assertEquals(user().getName(), text(R.id.tvUsername));
        // the code's countdown ends with the login screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void renamingAPresetAndAnAlbumAvatarReachTheServer() throws IOException {
        loginByPhone("13800000002");
        click(R.id.tvAvatar);
        assertTrue(current() instanceof EditUserInfoFragment);
        type(R.id.edtusername, "读书人");
        save();
        // Saving returns to Mine; the new name is checked both on screen and on the server.
        TestServer.await(() -> current() instanceof MineFragment && "读书人".equals(text(R.id.tvUsername)));
        assertEquals("读书人", user().getName());

        click(R.id.tvAvatar);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(R.id.ivchoosepic);
        EditUserInfoFragment edit = (EditUserInfoFragment) current();
        assertTrue(edit.chosePicPopheadPortrait.isShowing());
        // btnRandom picks a preset avatar, so the server must then hold one of eight preset URLs,
        // head_image_0 to head_image_7.
        edit.chosePicPopheadPortrait.findViewById(R.id.btnRandom).performClick();
        save();
        TestServer.await(() -> current() instanceof MineFragment);
        String avatar = user().getAvatar();
        assertTrue(avatar, avatar.matches("https://img\\.example/default_avatar/head_image_[0-7]\\.png"));
        MineFragment mine = (MineFragment) current();
        // Mine's userInfoBundle updates after the return, so its avatar is polled rather than read
        // at once.
        TestServer.await(() -> avatar.equals(mine.userInfoBundle.getString("avatar")));

        // A 640×480 PNG is written to the cache so the album path has an image to decode, which
        // the class's native graphics mode allows.
        File png = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(R.id.tvAvatar);
        click(R.id.ivchoosepic);
        ((EditUserInfoFragment) current()).chosePicPopheadPortrait.findViewById(R.id.btnAlbum).performClick();
        // btnAlbum starts an ACTION_PICK for a result; the test answers it with the PNG's file
        // URI, as a chosen album image.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        save();
        TestServer.await(() -> current() instanceof MineFragment);
        // An album image is uploaded, so the saved avatar lives under the server's own avatar/
        // path instead of the preset host.
        assertTrue(user().getAvatar(), user().getAvatar().startsWith(server.baseUrl() + "avatar/"));
    }

    @Test
    public void aPhoneIsBoundThenChangedWithTheOldNumbersCode() {
        // what WXEntryActivity leaves once WeChat granted the login: the WeChat profile and the flag
        click(R.id.tvUsername);
        // The JSON is stored as responseInfo in the login_token_value preferences; its nickname is
        // what Mine must show after the resume.
        activity.getSharedPreferences("login_token_value", Context.MODE_PRIVATE).edit().putString("responseInfo",
                "{\"openid\":\"o1\",\"nickname\":\"微信书友\",\"sex\":1,\"headimgurl\":\"\",\"unionid\":\"u-bind\"}").commit();
        Configuration.LoginThreeControl.WX_LOGIN = true;
        // WeChat's screen came over the app and went
        Launch.controller(activity).pause().resume();
        // Seeing 微信书友 confirms that the resume read the stored profile and logged in.
        TestServer.await(() -> current() instanceof MineFragment && "微信书友".equals(text(R.id.tvUsername)));

        click(R.id.tvAvatar);
        // A WeChat login carries no phone, so the profile shows 未绑定 and the row opens first
        // binding.
        assertEquals("未绑定", text(R.id.tvisphonebind));
        click(R.id.llphonebind);
        assertTrue(current() instanceof FristBindPhoneFragment);
        String first = "13800000003";
        type(R.id.fristinputphone, first);
        click(R.id.fristgetcode);
        TestServer.await(() -> server.smsCode(first) != null);
        type(R.id.fristinputcode, server.smsCode(first));
        click(R.id.ivfirstbind);
        // The bound number is shown masked, keeping the first three and last four digits:
        // 13800000003 becomes 138****0003.
        TestServer.await(() -> current() instanceof EditUserInfoFragment && "138****0003".equals(text(R.id.tvisphonebind)));

        EditUserInfoFragment edit = (EditUserInfoFragment) current();
        click(R.id.llphonebind);
        // With a phone bound, the row opens a change popup naming the masked number; confirming it
        // leads to ChangeBeforFragment.
        assertEquals("当前绑定号码为138****0003", ((TextView) edit.change_phone_num.findViewById(R.id.tvphonenum)).getText().toString());
        edit.change_phone_num.findViewById(R.id.tvloginoutsure).performClick();
        idle();
        assertTrue(current() instanceof ChangeBeforFragment);
        // A change needs the old number's code: the old number is prefilled, and its code is
        // requested and entered before the new-number screen opens.
        assertEquals(first, text(R.id.beforinputphonen));
        click(R.id.tvbeforgetcode);
        TestServer.await(() -> server.smsCode(first) != null);
        type(R.id.beforinputcode, server.smsCode(first));
        click(R.id.ivbeforchangesure);
        TestServer.await(() -> current() instanceof NewBindPhoneFragment);

        String second = "13800000004";
        type(R.id.newbinginputphone, second);
        click(R.id.tvnewbindgetcode);
        TestServer.await(() -> server.smsCode(second) != null);
        type(R.id.newbindinputcode, server.smsCode(second));
        click(R.id.ivnewbindphonesure);
        TestServer.await(() -> current() instanceof EditUserInfoFragment && "138****0004".equals(text(R.id.tvisphonebind)));
        // The server's record now holds the second number in full, not masked.
        assertEquals(second, user().getPhone());
        // the codes' countdowns end with the binding screens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void logoutClearsTheToken() {
        loginByPhone("13800000005");
        click(R.id.tvAvatar);
        EditUserInfoFragment edit = (EditUserInfoFragment) current();
        // Logout goes through the loginOutPop confirmation; afterwards the flag, the token and the
        // stored token are all blank.
        click(R.id.llloginout);
        edit.loginOutPop.findViewById(R.id.tvloginoutsure).performClick();
        idle();
        assertTrue(current() instanceof MineFragment);
        assertEquals(activity.getString(R.string.base_login_now), text(R.id.tvUsername));
        assertFalse(Configuration.LoginStatus);
        assertEquals("", Configuration.NetWork.TOKEN);
        // The stored token is read with a null default, so this proves it was overwritten with an
        // empty string rather than removed.
        assertEquals("", activity.getSharedPreferences("login_token_value", Context.MODE_PRIVATE).getString("login_token_value", null));
    }

    @Test
    public void nightModeIsKeptByBaseConfig() {
        // Runs before the switch is touched, because recreating activities left over from earlier
        // tests would fail.
        forgetEarlierTestsActivities();
        SwitchCompat night = (SwitchCompat) view(R.id.swcNightMode);
        assertFalse(night.isChecked());
        night.performClick();
        idle();
        // The choice is saved through BaseConfig and applied as the process-wide default night
        // mode.
        assertTrue(BaseConfig.getNightMode(RuntimeEnvironment.getApplication()));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A fresh start shows that the switch state is read back from BaseConfig rather than kept
        // in the old view.
        Launch.close();
        showMine(Launch.start());
        assertTrue(((SwitchCompat) view(R.id.swcNightMode)).isChecked());
    }

    @Test
    public void theUpdateCheckOffersANewerVersionAndElseSaysItIsTheLatest() {
        click(R.id.newVersion);
        // At version 15 the check answers only with a toast and opens no UpdateDialog.
        TestServer.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // Raising the server's version to 16 makes the same check open an UpdateDialog carrying
        // the server's update text.
        server.setUpdateVersion(16);
        click(R.id.newVersion);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题，阅读更流畅。", ((TextView) dialog.findViewById(R.id.tvUpdateContent)).getText().toString());
    }

    /**
     * The night switch recreates every AppCompat activity the process knows; those earlier tests
     * of this JVM left open belong to their own (ended) test and can't be recreated in this one.
     */
    @SuppressWarnings("unchecked")
    private void forgetEarlierTestsActivities() {
        try {
            // sActivityDelegates is AppCompatDelegate's private static collection of weak
            // references to live delegates; this reflection depends on that field name.
            Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            field.setAccessible(true);
            Collection<WeakReference<AppCompatDelegate>> delegates = (Collection<WeakReference<AppCompatDelegate>>) field.get(null);
            // Only this test's activity delegate is kept; cleared references go too, since their
            // get() returns null and so differs.
            delegates.removeIf(delegate -> delegate.get() != activity.getDelegate());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The same path as the login test using the real code, ending once Mine shows a logged-in
     * name.
     */
    private void loginByPhone(String phone) {
        click(R.id.tvUsername);
        click(R.id.phoneNumber);
        type(R.id.edtinputphonen, phone);
        click(R.id.edtgetcode);
        TestServer.await(() -> server.smsCode(phone) != null);
        type(R.id.edtinputcode, server.smsCode(phone));
        click(R.id.ivlogin);
        TestServer.await(() -> current() instanceof MineFragment && !"登录/注册".equals(text(R.id.tvUsername)));
    }

    /** The edit page's title bar "save". */
    private void save() {
        ((EditUserInfoFragment) current()).requireView().<com.wuhenzhizao.titlebar.widget.CommonTitleBar>findViewById(R.id.edituserinfo)
                .getRightTextView().performClick();
        // Idles so that what the click posts runs before the caller starts waiting.
        idle();
    }

    private void showMine(MainRootActivity main) {
        activity = main;
        // Launch.tab selects the bottom bar item and returns the fragment it shows, here
        // MineFragment.
        mine = (MineFragment) Launch.tab(main, R.id.menuBottomMine);
    }

    /** The screen on top: Mine while the main screen shows, else the destination navigated to. */
    private Fragment current() {
        // Takes the activity's first fragment to be the NavHostFragment; its primary child is the
        // current destination.
        NavHostFragment nav = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Fragment shown = nav.getChildFragmentManager().getPrimaryNavigationFragment();
        // The main root fragment hosts the tabs itself, so while it is primary, the Mine tab
        // stored in showMine is returned in its place.
        return shown instanceof MainRootFragment ? mine : shown;
    }

    private View view(int id) {
        return current().requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The logged-in user as the server knows them by the token. */
    private static UserInfoModel user() {
        // The request goes through the token-bearing Retrofit, so the server answers for the user
        // the current token names.
        return answer(RetrofitFactory.getInstanceToken(false).createUserInfo().UserInfo()).getBody().getModel();
    }
}
