/*
 * Exposes an adapter's mEmptyLayout as a bound mutable property reference, reading and writing the
 * field through the receiver captured at construction.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference bound to an adapter's mEmptyLayout field.
internal class EmptyLayoutReference(adapter: BaseQuickAdapter<*, *>) :
        MutablePropertyReference0(adapter) {
    override fun get(): Any? {
        // The receiver is the adapter passed to the constructor, so this cast always matches.
        return (receiver as BaseQuickAdapter<*, *>).mEmptyLayout
    }

    /**
     * Any value that is not a FrameLayout or null throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mEmptyLayout = value as FrameLayout?
    }

    override val name: String
        get() = "mEmptyLayout"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BaseQuickAdapter::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of the getter, which takes no arguments and returns a FrameLayout.
        return "getMEmptyLayout()Landroid/widget/FrameLayout;"
    }
}
