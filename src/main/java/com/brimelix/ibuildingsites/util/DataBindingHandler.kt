/*
 * Lets a data-binding handler receive clicks through one onClick that takes a non-null view.
 */
package com.brimelix.ibuildingsites.util

import android.view.View

/**
 * dataBinding 的单击事件方法处理
 */
interface DataBindingHandler : View.OnClickListener {
    override fun onClick(v: View)
}
