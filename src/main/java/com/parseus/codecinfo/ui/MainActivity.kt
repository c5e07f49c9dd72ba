/*
 * Shows one codec category at a time and switches it from the options menu. showCategory sets
 * CodecType.current, saves the choice, puts a fresh CodecListFragment with the infoType argument
 * into the content pane and refreshes the action bar. On a first start, selectDefaultCodec picks
 * the category from the offered values 0 to 2. The menu's checked item follows CodecType.current,
 * and its category group is hidden while the up arrow is shown.
 */
package com.parseus.codecinfo.ui

import android.app.ActionBar
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.parseus.codecinfo.R
import kotlinx.coroutines.launch
import unnamed.ActionBarHelper
import unnamed.CodecListFragment
import unnamed.CodecType
import unnamed.selectDefaultCodec

/**
 * The launcher: the list of one category (audio 0, video 1, DRM 2) in R.id.content_fragment, and
 * on a wide screen the details beside it in R.id.itemDetailsFragment.
 */
class MainActivity : FragmentActivity(R.layout.activity_main) {

    /** The details screens opened from the list; DetailsClickListener keeps a single one. */
    @JvmField
    val navigationHistory = ArrayList<Any>()

    val actionBarHelper = ActionBarHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the list fragment itself, so a category
        // is chosen only on a first start.
        if (savedInstanceState == null) {
            lifecycleScope.launch {
                // Falls back to audio (0) when selectDefaultCodec gives null.
                showCategory((application as CodecInfoApp).selectDefaultCodec(listOf(0, 1, 2)) ?: 0)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // No category choice while a details screen covers the list (the up arrow is shown then)
        menu.setGroupVisible(R.id.categories, actionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP == 0)
        // Relies on the menu's first three items being audio, video and DRM, in the enum's order:
        // Video has ordinal 1, so item 1 is checked.
        menu.getItem(CodecType.current.ordinal).isChecked = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Goes through the back dispatcher, so in single-pane mode the ItemClickListener that
            // DetailsFragment registered leaves the details screen.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.audio -> showCategory(0)
            R.id.video -> showCategory(1)
            R.id.drm -> showCategory(2)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun showCategory(infoType: Int) {
        CodecType.current = CodecType.entries[infoType]
        (application as CodecInfoApp).saveSelectedCodec(infoType)
        val fragment = CodecListFragment()
        fragment.arguments = bundleOf("infoType" to infoType)
        // replace without addToBackStack: Back from a list never returns to the previous category.
        supportFragmentManager.beginTransaction().replace(R.id.content_fragment, fragment).commit()
        // Both refreshes come after CodecType.current is set, because the title and
        // onPrepareOptionsMenu read it.
        actionBarHelper.refreshTitle()
        actionBarHelper.refreshMenu()
    }
}
