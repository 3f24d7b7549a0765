package com.elsanex.perfectreader.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {

    /**
     * Shared across calls on this instance and cleared at the start of every two-argument
     * getFilterInstallMarkets call, so it only holds the latest run's results.
     */
    private ArrayList<AppInfo> appInfo = new ArrayList<>();

    /**
     * An inner, non-static class, so each AppInfo is tied to the MarketUtils instance that created
     * it.
     */
    public class AppInfo {
        private String appName;
        private Drawable appIcon;
        private String packageName;
        private int versionCode;
        private String versionName;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public Drawable getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(Drawable appIcon) {
            this.appIcon = appIcon;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }

    public MarketUtils() {

    }

    public ArrayList<String> getFilterInstallMarkets(Context mContext) {
        ArrayList<String> mFilterMarkets = new ArrayList<>();
        // The order of this list sets the order of the result, since matches are reported in list
        // order.
        mFilterMarkets.add("com.tencent.android.qqdownloader");// 应用宝
        mFilterMarkets.add("com.qihoo.appstore");// 360市场
        mFilterMarkets.add("com.baidu.appsearch");// 百度市场
        mFilterMarkets.add("com.huawei.appmarket");// 华为市场
        mFilterMarkets.add("com.wandoujia.phoenix2");// 豌豆荚
        mFilterMarkets.add("com.dragon.android.pandaspace");// 91安卓市场(pc 端91手机助手)
        mFilterMarkets.add("com.hiapk.marketpho");// 机锋市场
        mFilterMarkets.add("com.yingyonghui.market");// 应用汇
        mFilterMarkets.add("com.tencent.qqpimsecure");// QQ手机管家
        mFilterMarkets.add("com.mappn.gfan");// GFan市场

        mFilterMarkets.add("com.pp.assistant");// PP助手
        mFilterMarkets.add("com.oppo.market");// OPPO应用商店
        mFilterMarkets.add("cn.goapk.market");// 历趣软件商店
        mFilterMarkets.add("zte.com.market");// zte应用商店
        mFilterMarkets.add("com.yulong.android.coolmart");// 酷派商店
        mFilterMarkets.add("com.lenovo.leos.appstore");// 乐商店
        mFilterMarkets.add("com.coolapk.market");// 酷安市场
        mFilterMarkets.add("com.meizu.mstore");// meizu商店
        mFilterMarkets.add("cn.ninegame.gamemanager");// 九游商店
        mFilterMarkets.add("com.xiaomi.market");// xiaomi商店

        mFilterMarkets.add("com.mumayi.market.ui");// 木蚂蚁商店
        mFilterMarkets.add("com.sogou.androidtool");// 搜狗商店
        mFilterMarkets.add("com.bbk.appstore");// vivo商店
        mFilterMarkets.add("com.sec.android.app.samsungapps");// 三星商店
        return getFilterInstallMarkets(mContext, mFilterMarkets);
    }

    /**
     * 过滤出需要的应用商店再进行判断用户是否安装该应用商店。
     */
    public ArrayList<String> getFilterInstallMarkets(Context mContext, ArrayList<String> markets) {
        appInfo.clear();
        ArrayList<String> mInstallMarkets = new ArrayList<>();
        // A null context, a null list or an empty list returns an empty list, and appInfo has
        // still been cleared.
        if (mContext != null && markets != null && markets.size() != 0) {
            PackageManager pm = mContext.getPackageManager();
            List<PackageInfo> pinfo = pm.getInstalledPackages(0);
            int zSize = pinfo.size();
            int xSize = markets.size();
            // 循环将所有要过滤掉的包名遍历，去匹配所有已安装的应用，在判断应用包名中是否有指定包名。
            for (int i = 0; i < xSize; i++) {
                for (int j = 0; j < zSize; j++) {
                    String marketPkg = markets.get(i);
                    PackageInfo packageInfo = pinfo.get(j);
                    String packageName = "";
                    try {
                        packageName = packageInfo.packageName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(packageName) && packageName.equals(marketPkg)) {
                        AppInfo packInfo = new AppInfo();
                        packInfo.setAppName(packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString());
                        packInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(mContext.getPackageManager()));
                        packInfo.setPackageName(packageInfo.packageName);
                        packInfo.setVersionCode(packageInfo.versionCode);
                        packInfo.setVersionName(packageInfo.versionName);
                        appInfo.add(packInfo);
                        // The returned list holds bare package names, in the same order as the
                        // AppInfo entries added just above.
                        mInstallMarkets.add(packageName);
                        break;
                    }
                }
            }
        }
        return mInstallMarkets;
    }

    /**
     * 调用应用商店
     */
    public void launchAppDetail(Context mContext, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets a non-Activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean joinQQGroup(String key, Context context) {
        Intent intent = new Intent();
        // The key is appended as the last value of an already URL-encoded link, so it must already
        // be URL-safe.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;// 未安装手Q或安装的版本不支持
        }
    }

    public static void JumpToAppMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
