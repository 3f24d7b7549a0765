/*
 * Wraps the book-list endpoints of the user service: creating a list, fetching lists, deleting a
 * list or a book in it, adding a book, and loading one list's details. Each method enqueues an
 * asynchronous call and handles the result in onResponse, reporting outcomes by toast and
 * publishing data through bookListBean or bookDetailBean. A successful create chains into
 * getBookLists so the published list is refetched. Instances come only from getInstance, so every
 * caller shares the same LiveData.
 */
package com.elsanex.perfectreader.ui.mine.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixnovan.base.livedata.BaseViewModel
import com.ixnovan.base.retrofit.call.AppCall
import com.ixnovan.base.retrofit.call.Callback
import com.ixnovan.base.retrofit.convert.AppRespEntity
import com.elsanex.perfectreader.http.RetrofitFactory
import com.elsanex.perfectreader.ui.mine.livedata.CreateBookListBean
import com.elsanex.perfectreader.util.MyToastUtil

/**
 * The private constructor forces creation through getInstance; context is only a constructor
 * parameter and is not kept as a property.
 */
class BookListNetModel private constructor(context: Context) : BaseViewModel(){
  var bookListBean = MutableLiveData<List<CreateBookListBean>>()
  /**
   * Holds the result of bookDetail; observers may receive null, both from a missing body and from
   * the reset before each new value.
   */
  val bookDetailBean = MutableLiveData<CreateBookListBean>()
  fun createBookList (name:String) {
    RetrofitFactory.getInstanceToken(false).createUserInfo()
        .addBookList(name,0).enqueue(object :
            Callback<CreateBookListBean>() {
          override fun onResponse(call: AppCall<CreateBookListBean>?, response: AppRespEntity<CreateBookListBean>?) {
            // Code 0 counts as success; any other code shows the server's message instead, and a
            // null response throws on the !! here.
            if (response!!.body.code ==0){
              MyToastUtil.shotToast("书单创建成功")
              // Refetches the lists so observers of bookListBean see the newly created one without
              // a separate call.
              getBookLists()
            }else {
              MyToastUtil.shotToast(response.body.message)
            }
          }
        })
  }

  fun getBookLists(){
    RetrofitFactory.getInstanceToken(false).createUserInfo()
        .getBookList(1,20).enqueue(object :
            Callback<List<CreateBookListBean>>() {
          override fun onResponse(
              call: AppCall<List<CreateBookListBean>>?,
              response: AppRespEntity<List<CreateBookListBean>>?
          ) {
            // A null response or body throws here.
            bookListBean.value = response!!.body.model
          }
        })
  }

  //删除某书单的某本书
  fun deleteBook(bookId:String,id:String){
    progressLiveData.value = 1
    RetrofitFactory.getInstanceToken(false).createUserInfo()
        .deleteBook(bookId,id).enqueue(object :
            Callback<List<CreateBookListBean>>() {
          override fun onResponse(
              call: AppCall<List<CreateBookListBean>>?,
              response: AppRespEntity<List<CreateBookListBean>>?
          ) {
            // Both branches show the server's message, so success and failure differ only in the
            // text the server sends.
            if (response!!.body.code==0){
              MyToastUtil.shotToast(response.body.message)
            }else{
              MyToastUtil.shotToast(response.body.message)
            }
          }
        })
    progressLiveData.value = 2
  }

  //根据书单Id删除该书单
  fun deleteBookList(id:String){
    progressLiveData.value = 1
    RetrofitFactory.getInstanceToken(false).createUserInfo()
        .deleteBookList(id).enqueue(object :
            Callback<List<CreateBookListBean>>() {
          override fun onResponse(
              call: AppCall<List<CreateBookListBean>>?,
              response: AppRespEntity<List<CreateBookListBean>>?
          ) {
            if (response!!.body.code==0){
              MyToastUtil.shotToast("已删除书单")
            }else{
              MyToastUtil.shotToast(response.body.message)
            }
          }
        })
    progressLiveData.value = 2
  }

  //添加某本书到书单
  fun addBook(bookId:String,id:String){
    RetrofitFactory.getInstanceToken(false).createUserInfo()
        .addBook(bookId,id).enqueue(object :
            Callback<CreateBookListBean>() {
          override fun onResponse(
              call: AppCall<CreateBookListBean>?,
              response: AppRespEntity<CreateBookListBean>?
          ) {
            if (response!!.body.code==0){
              MyToastUtil.shotToast("添加书籍成功")
            }else{
              MyToastUtil.shotToast(response.body.message)
            }
          }
        })
  }

  //书单详情
  fun bookDetail(id: String){
    RetrofitFactory.getInstanceToken(false).createUserInfo()
        .bookDetail(id).enqueue(object :
            Callback<CreateBookListBean>() {
          override fun onResponse(
              call: AppCall<CreateBookListBean>?,
              response: AppRespEntity<CreateBookListBean>?
          ) {
            // Setting null first notifies active observers twice, once with null and once with the
            // new model, which is itself null when the response or body is missing.
            bookDetailBean.value =null
             bookDetailBean.value = response?.body?.model
          }
        })
  }


  companion object {
    @Volatile
    private var instance: BookListNetModel? = null

    /**
     * Double-checked locking: the volatile read skips the lock once the instance exists, and the
     * second check inside synchronized stops two threads from each creating one; only the first
     * caller's context is used.
     */
    fun getInstance(context: Context) =
        instance ?: synchronized(BookListNetModel::class) {
          instance ?: BookListNetModel(context).also { instance = it }
        }
  }
}
