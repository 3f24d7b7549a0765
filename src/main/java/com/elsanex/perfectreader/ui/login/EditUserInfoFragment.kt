/*
 * Lets a signed-in user edit their profile name, avatar, home background and phone binding, and
 * sign out. init reads the starting values from the fragment arguments, or from the shared
 * UserInfoViewModel when no name was passed, and fills the screen. Picked images come back through
 * onActivityResult. A new avatar is shrunk and Base64-encoded into uploadSting, while a new
 * background path waits in newImageBackground. Nothing is sent until the title bar's right button
 * is pressed. That button triggers the LoinViewModel calls, whose result observers announce the
 * change through loginStatusLiveData and pop back only when isNotStart shows that a save is in
 * progress.
 */
package com.elsanex.perfectreader.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.brimelix.util.NavUtils
import com.ixnovan.base.ui.BaseFragment
import com.elsanex.perfectreader.App
import com.elsanex.perfectreader.Configuration
import com.elsanex.perfectreader.R
import com.elsanex.perfectreader.book.novel.page.SharedPreUtils
import com.elsanex.perfectreader.databinding.EdituserinfoFragmentBinding
import com.elsanex.perfectreader.glide.Transformations
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.login.livedata.ChangeEvent
import com.elsanex.perfectreader.ui.login.viewmodel.ChangePhoneNumViewModel
import com.elsanex.perfectreader.ui.login.viewmodel.LoinViewModel
import com.elsanex.perfectreader.ui.mine.livedata.UserInfoModel
import com.elsanex.perfectreader.ui.mine.viewmodel.UserInfoViewModel
import com.photocameratest2.GetPhotoFromAlbum
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zyyoona7.popup.EasyPopup

import kotlinx.android.synthetic.main.edituserinfo_fragment.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Random

import org.greenrobot.eventbus.EventBus

@Suppress("PrivatePropertyName")
class EditUserInfoFragment :BaseFragment<EdituserinfoFragmentBinding>(),View.OnClickListener {
    /**
     * Name shown when the screen opened; on save it is compared with the text field to decide
     * whether changeUserName is called.
     */
    lateinit var oldName : String
    lateinit var phoneNum: String
    /**
     * Avatar URL used for both image views; a missing argument becomes the string "null" through
     * toString().
     */
    lateinit var avatar : String
    companion object {
        /**
         * These request codes tell onActivityResult which picker returned, so background and
         * avatar picks land in different fields.
         */
        private const val ACTIVITY_REQUEST_CAMERA = 4 //相机requestCode
        private const val ACTIVITY_REQUEST_ALBUM = 3 //相册requestCode
        private const val ACTIVITY_REQUEST_ALBUM_HEAD = 5 //头像相册requestCode
    }
    /**
     * Target file for the camera capture, assigned in goCamera before the camera starts;
     * onActivityResult reads it back on API 24 and above.
     */
    lateinit var cameraSavePath :File
    lateinit var uri : Uri
    lateinit var loginOutPop: EasyPopup
    lateinit var chosePicPop: EasyPopup
    lateinit var chosePicPopheadPortrait: EasyPopup
    /**
     * URL of the chosen random default avatar; non-empty only after the random button was used,
     * and then sent with randomHeadPic on save.
     */
    private var substring = ""
    /**
     * Pending avatar upload. It is a data URI built by compressBit after a successful pick, a raw
     * file path while a capture is in flight, and empty when there is nothing to upload.
     */
    var uploadSting = ""
    /**
     * Template URL for the random avatars; its last five characters (digit plus ".png") are
     * replaced by a new digit.
     */
    var random = ""
    /**
     * Chooses what tapping the phone row does: a change-number confirmation when true, the
     * first-bind screen when false.
     */
    var isBindPhone = false
    lateinit var change_phone_num: EasyPopup
    lateinit var changePhoneNumViewModel: ChangePhoneNumViewModel
    /**
     * Carries the current phone number to the change-number screen; it is filled only once a bound
     * number is known.
     */
    lateinit var userInfoBundle: Bundle
    private lateinit var logViewModel: LoinViewModel
    //是否保持在编辑页面
    var isNotStart = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the background last saved on the save press, stored as a URI string under
        // "imageBackground".
        val imageBackground = SharedPreUtils.getInstance(activity).getString("imageBackground")
        modifyBackgroundLayout.setImageURI(Uri.parse(imageBackground))

    }
    override fun init() {
        random="https://img.example/default_avatar/head_image_0.png"
        //本地保存的图片的地址
        val imageBackground = SharedPreUtils.getInstance(activity).getString("imageBackground")
        userInfoBundle = Bundle()
        change_phone_num = EasyPopup.create()
            .setContentView(context, R.layout.change_phone_num)
            .setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply()
        logViewModel = LoinViewModel.getInstance()
        val arguments = arguments
        // A missing name gives an empty string, so the check below finds it empty.
        oldName = arguments?.getString("name") ?: ""
        avatar = arguments?.getString("avatar").toString()
        phoneNum = arguments?.getString("phone").toString()
        // The name argument can be absent or the literal "null". In that case the profile is
        // fetched, only when logged in, and the observer fills the name, phone and avatar fields
        // once the data arrives.
        if (TextUtils.isEmpty(oldName) || oldName == "null"){
            val instance = UserInfoViewModel.getInstance()
            if (Configuration.LoginStatus){
                instance.getUserInfo()
            }
            instance.userInfoModel.observe(this, Observer<UserInfoModel> {
                if (it!=null){
                    oldName = it.name
                    edtusername.setText(oldName)
                    if (!TextUtils.isEmpty(it.phone)){
                        phoneNum = it.phone
                    }
                    if (it.avatar!=null){
                        avatar =it.avatar
                    }

                }
            })
        }
        edtusername.setText(oldName)
        if (avatar.isNotEmpty()){
            Glide.with(this)  //与生命周期关联
                .load(avatar)
                .transform(*Transformations.getRoundedCornersTransformation(resources.getDimensionPixelSize(R.dimen.bookshelf_book_cover_radius)))
                //接收一个ImageView
                .into(ivchoosepic)
        }
        if (phoneNum.isNotEmpty()){
            if (phoneNum!="null"){
                //已绑定
                tvisphonebind.text = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length)
                userInfoBundle.putString("phone",phoneNum)
                isBindPhone = true
            }else{
                //未绑定
                tvisphonebind.text = "未绑定"
                isBindPhone = false
            }
        }else{
            //未绑定
            tvisphonebind.text = "未绑定"
            isBindPhone = false
        }
        changePhoneNumViewModel = ChangePhoneNumViewModel.getInstance()
        // Receives a number bound or changed on another screen. Resetting the shared value to null
        // after use keeps the same number from being applied again when the observer re-attaches.
        changePhoneNumViewModel.newPhoneNum.observe(this, Observer { phoneNum->
            if (!phoneNum.isNullOrEmpty()){
                tvisphonebind.text = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length)
                changePhoneNumViewModel.newPhoneNum.value = null
                isBindPhone = true
                this.phoneNum = phoneNum
                userInfoBundle.putString("phone", phoneNum)
            }
        })
        edituserinfo.rightTextView.setOnClickListener {
            // Marks a save in progress so the two result observers below may navigate away; it is
            // reset once they pop.
            isNotStart = true
            hideKeyBoad(it)
                // A changed background is only saved locally. ChangeEvent is posted on EventBus
                // for listeners elsewhere, and the stack pops to the main root right away, before
                // the network requests below are started.
                if (imageBackground!=newImageBackground && newImageBackground.isNotEmpty()){
                    //背景更换 新背景保存在本地
                    SharedPreUtils.getInstance(activity).putString("imageBackground",newImageBackground)
                    EventBus.getDefault().post(ChangeEvent())
                    NavUtils.pop(edituserinfo,R.id.mainRootFragment,false)
                }
            // Each pending change gets its own request: the uploaded image, the random avatar URL
            // and the new name are sent independently.
            if (uploadSting.isNotEmpty()){
                logViewModel.changeHeadPic(uploadSting)
            }
            if (substring.isNotEmpty()){
                logViewModel.randomHeadPic(substring)
            }
            if (oldName != edtusername.text.toString()){
                logViewModel.changeUserName(edtusername.text.toString())
            }
            // The "nothing changed" toast needs an unchanged name, no avatar data, no random
            // avatar and no new background to save.
            if (uploadSting.isEmpty() && oldName == edtusername.text.toString() && !(imageBackground!=newImageBackground && newImageBackground.isNotEmpty()) && substring.isEmpty()){
                ToastUtils.show("未作修改，无需保存")
            }
        }
        // LiveData hands its current value to a new observer, so the isNotStart check keeps a
        // result left over in the shared view model from closing the screen. Result 0 means
        // success. If an avatar is still pending it is sent again, and only the head-picture
        // result then closes the screen.
        logViewModel.changeUserNameResult.observe(this, Observer {
            if (isNotStart){
                if (it!=null && it == 0){
                    if (uploadSting.isNotEmpty()){
                        logViewModel.changeHeadPic(uploadSting)
                    }else{
                        UserInfoViewModel.getInstance().loginStatusLiveData.value = "is_edituserinfo"
                        isNotStart = false
                        NavUtils.pop(findNavController())
                    }

                }
            }

        })
        // Success of the avatar upload tells the profile screen through loginStatusLiveData, then
        // closes this screen.
        logViewModel.changeHeadPidResult.observe(this, Observer {
            if (isNotStart){
                if (it!=null && it == 0){
                    UserInfoViewModel.getInstance().loginStatusLiveData.value = "is_edituserinfo"
                    isNotStart = false
                    NavUtils.pop(findNavController())
                }
            }
        })
        edituserinfo.leftImageButton.setOnClickListener {
            NavUtils.pop(findNavController())
        }
        llloginout.setOnClickListener(this)
        ivchoosepic.setOnClickListener(this)
        llphonebind.setOnClickListener(this)
        tvModifyBg.setOnClickListener(this)

        loginOutPop = EasyPopup.create()
            .setContentView(context, R.layout.login_sure_out)
            .setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply()

        chosePicPop = EasyPopup.create()
            .setContentView(context, R.layout.chose_head_pic)
            .setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(0.4f)
            .apply()
        // Full-screen avatar sheet with a fully dimmed background, offering camera, album and
        // random choices. Its ivUserPic preview is also updated after an album pick.
        chosePicPopheadPortrait = EasyPopup.create()
            .setContentView(context, R.layout.chose_head_pic_image)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setFocusAndOutsideEnable(true)
            .setAnimationStyle(R.style.BottomPopAnim)
            .setBackgroundDimEnable(true)
            .setDimValue(1f)
            .apply()
        val ivUserPic: ImageView = chosePicPopheadPortrait.findViewById(R.id.ivUserPic)
        if (avatar.isNotEmpty()){
            Glide.with(this).load(avatar).into(ivUserPic)
        }
        chosePicPop.findViewById<TextView>(R.id.tvcancle).setOnClickListener {
            if (chosePicPop.isShowing){
                chosePicPop.dismiss()
            }
        }
        // Album choice in the background sheet; results come back under ACTIVITY_REQUEST_ALBUM.
        chosePicPop.findViewById<TextView>(R.id.tvopenphoto).setOnClickListener {
            if (chosePicPop.isShowing){
                chosePicPop.dismiss()
            }
            goAlbum()
        }
        chosePicPop.findViewById<TextView>(R.id.openbigphone).setOnClickListener {
            if (chosePicPop.isShowing){
                chosePicPop.dismiss()
            }
        }
        chosePicPopheadPortrait.findViewById<ImageView>(R.id.ivHeadClose).setOnClickListener {
            if (chosePicPopheadPortrait.isShowing){
                chosePicPopheadPortrait.dismiss()
            }
        }
        // The camera opens only when the sheet was actually showing at the moment of the click.
        chosePicPopheadPortrait.findViewById<TextView>(R.id.btnPhoto).setOnClickListener {
            if (chosePicPopheadPortrait.isShowing){
                chosePicPopheadPortrait.dismiss()
                goCamera()
            }
        }
        chosePicPopheadPortrait.findViewById<TextView>(R.id.btnAlbum).setOnClickListener {
            if (chosePicPopheadPortrait.isShowing){
                chosePicPopheadPortrait.dismiss()
            }
            goAlbumHead()
        }
        // Picks one of eight default avatars. nextInt(8) yields 0..7, so with i = 3
        // ".../head_image_0.png" becomes ".../head_image_3.png". Only the preview changes here;
        // the URL is sent on save.
        chosePicPopheadPortrait.findViewById<TextView>(R.id.btnRandom).setOnClickListener {
            if (chosePicPopheadPortrait.isShowing){
                chosePicPopheadPortrait.dismiss()
                var r = Random()
                val i = r.nextInt(8)
                substring = random.substring(0,random.length - 5)+"$i"+".png"
                Glide.with(App.getContext()).load(substring).into(ivchoosepic)
            }
        }
        change_phone_num.findViewById<TextView>(R.id.tvloginoutcancle).setOnClickListener {
            if (change_phone_num.isShowing){
                change_phone_num.dismiss()
            }
        }
        // Confirming the change of number opens the change flow with userInfoBundle, which carries
        // the current phone.
        change_phone_num.findViewById<TextView>(R.id.tvloginoutsure).setOnClickListener {
            if (change_phone_num.isShowing){
                change_phone_num.dismiss()
                NavUtils.start(findNavController(), R.id.action_editUserInfoFragment_to_changeBeforFragment,userInfoBundle)
            }
        }
        loginOutPop.findViewById<TextView>(R.id.tvloginoutcancle).setOnClickListener {
            if (loginOutPop.isShowing){
                loginOutPop.dismiss()
            }
        }
        // Sign-out clears the stored token with commit, so the write finishes before continuing.
        // It then empties the in-memory token, forgets any pending new phone number and calls
        // RetrofitFactory.getInstanceToken(true) after the token is emptied. Finally it tells the
        // profile screen through "is_outcallback" and leaves.
        loginOutPop.findViewById<TextView>(R.id.tvloginoutsure).setOnClickListener {
            if (loginOutPop.isShowing){
                Configuration.LoginStatus = false
                val share = context!!.getSharedPreferences("login_token_value", Context.MODE_PRIVATE)
                share.edit().putString("login_token_value","").commit()
                Configuration.NetWork.TOKEN = ""
                changePhoneNumViewModel.newPhoneNum.value = null
                RetrofitFactory.getInstanceToken(true)
                Log.e("tttttt退出", "Configuration.NetWork.TOKEN:=" + Configuration.NetWork.TOKEN)
                Log.e("tttttt退出", "share:= " + share.getString("login_token_value", null))
                UserInfoViewModel.getInstance().loginStatusLiveData.value = "is_outcallback"
                loginOutPop.dismiss()
                NavUtils.pop(findNavController())
            }
        }
    }
    /**
     * Starts the system camera writing to a timestamped JPEG in a folder on external storage. Any
     * exception is only printed, so the camera simply does not open.
     */
    private fun goCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val state = Environment.getExternalStorageState()
            val photoDir = Environment.getExternalStorageDirectory().toString() + "/com.elsanex.perfectreader/"
            if (Environment.MEDIA_MOUNTED == state) {
                val file = File(photoDir)
                if (!file.exists()) {
                    file.mkdirs()
                }
                cameraSavePath = File(photoDir + System.currentTimeMillis() +".JPEG")
            }
            // The raw path is stored now and replaced by encoded data on success; a cancelled
            // capture clears it in onActivityResult.
            uploadSting = cameraSavePath.path
            uri = Uri.fromFile(cameraSavePath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //第二个参数是在mainfest.xml中的provider的authorities属性
                uri = FileProvider.getUriForFile(App.getContext(), "com.elsanex.perfectreader.fileprovider", cameraSavePath)
            }else{
                uri = Uri.fromFile(cameraSavePath)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(intent,ACTIVITY_REQUEST_CAMERA)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both pickers build the same ACTION_PICK intent for any image type and differ only in request
     * code.
     */
    private fun goAlbum() {
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.type = "image/*"
        startActivityForResult(intent,ACTIVITY_REQUEST_ALBUM)
    }
    private fun goAlbumHead() {
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.type = "image/*"
        startActivityForResult(intent,ACTIVITY_REQUEST_ALBUM_HEAD)
    }
    /**
     * Path of the background picked but not yet saved; the save handler compares it with the
     * stored value.
     */
    private var newImageBackground = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Requires RESULT_OK and non-null intent data; the album URI is turned into a file path by
        // GetPhotoFromAlbum.
        if (requestCode==ACTIVITY_REQUEST_ALBUM && resultCode==Activity.RESULT_OK){
            //背景更换 未保存时不生效
            val realPathFromUri: String? = GetPhotoFromAlbum.getRealPathFromUri(context!!,data!!.data!!)
            newImageBackground = realPathFromUri!!
            realPathFromUri.let { modifyBackgroundLayout.setImageURI(Uri.parse(it)) }
        }else if (requestCode==ACTIVITY_REQUEST_ALBUM_HEAD && resultCode==Activity.RESULT_OK){

            // Shows the picked avatar in both the page and the sheet preview, then encodes it for
            // upload only when a path was resolved.
            val realPathFromUri: String? = GetPhotoFromAlbum.getRealPathFromUri(context!!,data!!.data!!)
            ivchoosepic.setImageURI(Uri.parse(realPathFromUri))
            val ivUserPic: ImageView = chosePicPopheadPortrait.findViewById(R.id.ivUserPic)
            ivUserPic.setImageURI(Uri.parse(realPathFromUri))
            realPathFromUri?.let {
                uploadSting = compressBit(it)
            }
        }else if (requestCode == ACTIVITY_REQUEST_CAMERA && resultCode == Activity.RESULT_OK){
            //7.0及以上用保存的文件路径，以下用uri的路径
            val photoPath :String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraSavePath.toString()
            }else{
                uri.encodedPath!!
            }
            Log.e("tttt","photoPathbitmap=: ="+cameraSavePath.absolutePath)
            Log.e("tttt","photoPathbitmap=: ="+ Uri.parse(photoPath).toString())

            uploadSting = compressBit(photoPath)
            val ins = App.getContext().contentResolver.openInputStream(uri)
            BitmapFactory.decodeStream(ins)
            ivchoosepic.setImageURI(uri)
        }else if (requestCode == ACTIVITY_REQUEST_CAMERA){
            uploadSting = ""
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Builds a data URI. A bounds-only pass reads size and MIME type without allocating pixels.
     * The second pass decodes at a power-of-two sample size for a 160x160 target and encodes the
     * result as JPEG Base64. The output has the form "data:<mime>;base64,<data>".
     */
    private fun compressBit(photoPath: String): String {
        //第一步 不加载bitmap到内存，设置为true避免占用内存，设置图片之后需要重新设置为false
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(photoPath, options)
        val outWidth = options.outWidth
        val outHeight = options.outHeight
        val outMimeType = options.outMimeType
        //第二步 按图片宽高计算采样率
        options.inSampleSize = calcuteInSampleSize(outWidth,outHeight,160,160)
        options.inJustDecodeBounds =false
        options.inDither = true
        options.inMutable = true
        val bitmap = BitmapFactory.decodeFile(photoPath, options)
        if (bitmap!=null){
            Log.e("ttt","bitmapbyteCount=========1>>>>"+bitmap.byteCount)
        }
        //bitmap 转 byte【】 转base 64
        val stringCamera = bitmapToBase64(bitmap)
        return "data:${outMimeType+";"}base64,$stringCamera"
    }
    /**
     * Halves the image until one side would reach the limit. For 1000x800 against 160x160: 2 gives
     * 500x400, 4 gives 250x200, 8 gives 125x100, so 8 is returned. Both sides must exceed the
     * limit; otherwise the result is 1.
     */
    private fun calcuteInSampleSize(w: Int, h: Int, maxw: Int, maxh: Int): Int {
        var inSampleSize = 1
        if (w > maxw && h > maxh) {
            inSampleSize = 2
            while ((w / inSampleSize) > maxw && (h / inSampleSize) > maxh) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    @SuppressLint("CheckResult")
    fun requestPermission(){
        // The three permissions are requested together and reported as one combined result.
        // Granted opens the background sheet. A denial that still allows asking offers a retry
        // that calls this method again. Otherwise a toast is shown.
        RxPermissions(this)
            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                if (permission.granted) {
                    chosePicPop.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                }else if (permission.shouldShowRequestPermissionRationale) {
                    AlertDialog.Builder(context!!)
                        .setTitle("需要权限")
                        .setMessage("用于修改主页背景".let { it })
                        .setPositiveButton("重试", DialogInterface.OnClickListener{ dialog, which ->
                            requestPermission()
                        })
                        .show()
                }else{
                    showToast("没有权限！")
                }
            }
    }
    /**
     * Same permission flow as requestPermission, but a grant opens the full-screen avatar sheet
     * instead.
     */
    private fun requestPer() {
        RxPermissions(this)
            .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permission ->
                if (permission.granted) {
                    chosePicPopheadPortrait.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    AlertDialog.Builder(context!!)
                        .setTitle("需要权限")
                        .setMessage("用于上传头像")
                        .setPositiveButton("重试"
                        ) { _, _ -> requestPer() }
                        .show()
                } else {
                    showToast("没有权限！")
                }
            }
    }
    /**
     * The keyboard is hidden before the image sheets open so it does not cover them; a null view
     * matches no branch.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.llloginout->{
                loginOutPop.showAtLocation(v, Gravity.CENTER,0,0)
            }
            R.id.tvModifyBg->{
                hideKeyBoad(v)
                requestPermission()
            }
            R.id.ivchoosepic->{
                hideKeyBoad(v)
                requestPer()
            }
            R.id.llphonebind->{
                if (isBindPhone){
                    // Shows the bound number masked the same way as on the page, which again
                    // requires at least seven characters.
                    change_phone_num.findViewById<TextView>(R.id.tvphonenum).text = "当前绑定号码为"+phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length)
                    change_phone_num.showAtLocation(v, Gravity.CENTER,0,0)
                }else{
                    NavUtils.start(findNavController(), R.id.action_editUserInfoFragment_to_fristBindPhoneFragment, null)
                }
            }
        }
    }
    /**
     * bitmap转为base64
     * @param bitmap
     * @return
     */
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()

                val bitmapBytes: ByteArray = baos.toByteArray()
                result = Base64.encodeToString(bitmapBytes,  Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }
    fun hideKeyBoad(v: View) {
        // Uses the clicked view's window token; when the fragment has no context, the cast throws
        // before the safe call is reached.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0) //隐藏键盘
    }

    override fun getLayoutId(): Int { return R.layout.edituserinfo_fragment
    }

}
