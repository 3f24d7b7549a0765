/*
 * On click, navigates to the author detail destination and passes the author name as the "name"
 * argument.
 */
package com.elsanex.perfectreader.ui.search

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimelix.util.NavUtils
import com.elsanex.perfectreader.R
import kotlin.jvm.internal.Ref

internal class SearchTitleAuthorClickListener(private val name: Ref.ObjectRef<String>, private val ctl: ConstraintLayout):
    View.OnClickListener {
    /**
     * Reads name.element at click time, so a value assigned to the shared Ref after construction
     * is the one sent.
     */
    override fun onClick(v: View?) {
        val args = Bundle()
        args.putString("name", name.element)
        NavUtils.start(R.id.action_searchFragment_to_authorDetaileFragment, args, ctl)
    }
}
