/*
 * Callback pair a screen implements to update its UI after a request succeeds or fails.
 */
package com.brimelix.ibuildingsites.util

/**
 * ViewModel 数据请求成功，失败的Ui处理
 */
interface ViewModelHandler {
    fun performSuccessUi()

    fun performFailUi()
}
