/*
 * Opens the author page inside a one-screen navigation host and closes the activity once
 * navigation returns to the host's blank start. The helper showInSearchResultHost does the work
 * and is also used by SearchBookResultLabelFragmentActivity.
 */
package com.elsanex.perfectreader.ui.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.elsanex.perfectreader.R

/**
 * The author page opened from the author header of the search results: AuthorDetaileFragment with
 * the arguments of the extra "authorbookbundle" (AuthorBookInfo.getBundle).
 */
class AuthorBookInfoFragmentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInSearchResultHost(R.id.authorDetaileFragment, intent.getBundleExtra("authorbookbundle"), savedInstanceState)
    }
}

/**
 * Shows [destination] with [args] in a nav host over the blank start of the search_result_host
 * graph, so that the fragment's own NavUtils.pop goes back to that start, which closes the
 * activity.
 */
internal fun AppCompatActivity.showInSearchResultHost(destination: Int, args: Bundle?, savedInstanceState: Bundle?) {
    val host: NavHostFragment
    if (savedInstanceState == null) {
        host = NavHostFragment.create(R.navigation.search_result_host)
        // commitNow attaches the host at once, so its navController already exists for the
        // navigate call below.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.navigate(destination, args)
    } else {
        // On re-creation the fragment manager has already restored the host and its back stack, so
        // navigating again would stack a second copy of the page.
        host = supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment
    }
    // Registered on both paths, because listeners are not kept across re-creation.
    host.navController.addOnDestinationChangedListener { _, current, _ ->
        if (current.id == R.id.searchResultHostStart) finish()
    }
}
