/*
 * Lets layouts bind an expandableText attribute onto an ExpandableTextView's text; a null view is
 * skipped by the safe call.
 */
package com.elsanex.perfectreader.util

import androidx.databinding.BindingAdapter

import com.ms.square.android.expandabletextview.ExpandableTextView

/**
 * 为DataBinding模板生成的代码添加一些辅助方法（类似扩展）
 * 静态方法
 */
object BindingAdapters {
    @BindingAdapter("expandableText", requireAll = true)
    @JvmStatic
    fun setExpandableText(textView: ExpandableTextView?, expandableText: String?) {
        textView?.text = expandableText
    }
}
