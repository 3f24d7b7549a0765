/*
 * Presents a bottom sheet of share targets and sends a link for a book or explore item to WeChat
 * chats, WeChat Moments, QQ or QZone. onCreate builds the link from the item type and id and wires
 * the four buttons to onClick. onClick must therefore run after onCreate, since url is set there.
 * Each tap sends through the SDK handles held on the activity's App instance, logs an analytics
 * event chosen by sharePosition, and closes the sheet.
 */
package com.elsanex.perfectreader.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.baidu.mobstat.StatService
import com.lxj.xpopup.core.BottomPopupView
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.Constants
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.util.BitmapUtils
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class ShareDialog(context: Context, private val itemId: String, val title: String, val desc: String, val activity: Activity, private val shareType: Int, private val sharePosition: Int) : BottomPopupView(context), View.OnClickListener {
    /**
     * Assigned in onCreate. Because it is lateinit, reading it before then throws.
     */
    private lateinit var url: String

    companion object {
        const val SHARE_TYPE_EXPLORE = 0
        const val SHARE_TYPE_BOOK = 1

        const val SHARE_POSITION_EXPLORE = 0
        const val SHARE_POSITION_BOOK = 1

        /**
         * A single shared QQ callback that only logs the outcome. On error it joins the code,
         * message and detail with "---".
         */
        object OnUIListener : IUiListener {
            override fun onComplete(response: Any?) {
                Logger.i("onComplete")
            }

            override fun onCancel() {
                Logger.i("onCancel")
            }

            override fun onError(uiError: UiError?) {
                Logger.i(uiError?.errorCode.toString() + "---" + uiError?.errorMessage + "---" + uiError?.errorDetail)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_bottom_share
    }

    /**
     * Fixed height that DialogFactory passes to BottomTranslateAnim for the slide-in.
     */
    fun getLayoutHeight(): Float {
        return 80f
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }

        // Example: shareType SHARE_TYPE_BOOK with itemId "42" gives share host plus index plus
        // "bookShare?bookid=42". An unrecognized type appends no path segment before the query.
        url = Constants.App.H5_SHARE_HOST + Constants.App.H5_INDEX
        when (shareType) {
            SHARE_TYPE_EXPLORE -> {
                url += "informationShare"
            }
            SHARE_TYPE_BOOK -> {
                url += "bookShare"
            }
            else -> {
            }
        }
        url += "?bookid=$itemId"

        findViewById<TextView>(R.id.tvShareWeChat).setOnClickListener(this)
        findViewById<TextView>(R.id.tvShareWechatMoment).setOnClickListener(this)

        findViewById<TextView>(R.id.tvShareQQ).setOnClickListener(this)
        findViewById<TextView>(R.id.tvShareQQZone).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.tvShareWeChat -> {
                shareToWeChat(url, SendMessageToWX.Req.WXSceneSession)
            }
            R.id.tvShareWechatMoment -> {
                shareToWeChat(url, SendMessageToWX.Req.WXSceneTimeline)
            }
            R.id.tvShareQQ -> {
                shareToQQ(0)
            }
            R.id.tvShareQQZone -> {
                shareToQQ(1)
            }
        }

        // Runs after any of the four share buttons, since only those use this listener. Positions
        // other than the two constants log no event.
        when (sharePosition) {
            SHARE_POSITION_EXPLORE -> {
                StatService.onEvent(context, "DISCOVER_DETAIL_CLICK_SHARE", "发现详情点击分享")
            }
            SHARE_POSITION_BOOK -> {
                StatService.onEvent(context, "BOOK_DETAIL_CLICK_SHARE", "书籍详情点击分享")
            }
            else -> {
            }
        }

        this.dismiss()
    }

    private fun shareToWeChat(url: String, scene: Int) {
        //初始化一个WXWebpageObject对象
        val webpage = WXWebpageObject()
        //填写网页的url
        webpage.webpageUrl = url
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage)
        //填写网页标题，描述和图片数据
        msg.title = title
        msg.description = desc
        // The launcher icon is encoded by BitmapUtils.bitmapBytes and used as the message
        // thumbnail.
        val bmp = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)
        msg.thumbData = BitmapUtils.bitmapBytes(bmp, true)

        //初始化一个SendMessageToWX.Req对象
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the per-request transaction string.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        //设置发送场景
        req.scene = scene
        //调用api接口，发送数据到微信
        Logger.i("sendReq:${(activity.application as App).wxApi.sendReq(req)}")
    }

    /**
     * @param type 0 分享到好友 1 分享到QQ空间
     */
    private fun shareToQQ(type: Int) {
        // The friend bundle carries imageUrl as a single string plus the app name, while the QZone
        // bundle below carries imageUrl as a string list. Both bundles are built on every call,
        // though only one is sent.
        val bundle = Bundle()
        bundle.putInt("req_type", 1)
        bundle.putString("targetUrl", url)
        bundle.putString("title", title)
        bundle.putString("summary", desc)
        bundle.putString("imageUrl", "https://cdn.example/reader/image/appx.png")
        bundle.putString("appName", context.getString(R.string.app_name))

        val qZoneBundle = Bundle()
        qZoneBundle.putInt("req_type", 1)
        qZoneBundle.putString("title", title)
        qZoneBundle.putString("summary", desc)
        qZoneBundle.putString("targetUrl", url)
        qZoneBundle.putStringArrayList("imageUrl", ArrayList<String>().apply {
            add("https://cdn.example/reader/image/appx.png")
        })

        // 0 sends to a QQ friend and 1 to QZone, matching onClick. Any other value sends nothing.
        when (type) {
            0 -> {
                (activity.application as App).tencent
                        .shareToQQ(activity, bundle, OnUIListener)
            }

            1 -> {
                (activity.application as App).tencent
                        .shareToQzone(activity, qZoneBundle, OnUIListener)
            }
            else -> {

            }
        }
    }


}
