package io.jalriria.unblock.dialog

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import io.jalriria.unblock.GameApp
import io.jalriria.unblock.MainActivity
import io.jalriria.unblock.R
import io.jalriria.unblock.di.AppInjector

open class GameFragment : Fragment() {
    /**
     * Hash map of stored views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Initializes the back button of the dialog.
     * @param view the view to set up
     */
    private fun setupBackButton(view: View) {
        val backButton = view.findViewById<View>(R.id.backButton)
        // Layouts without a backButton are skipped.
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton(view)
    }

    /**
     * Opens the given fragment through the main activity.
     */
    fun openFragment(fragment: GameFragment) {
        // Throws if the fragment is detached or not hosted by MainActivity.
        val mainActivity = activity!! as MainActivity
        mainActivity.openFragment(fragment)
    }

    /**
     * Pops the fragment from the stack.
     */
    fun popFragment() {
        fragmentManager?.popBackStack()
    }


    /**
     * Clears the view cache.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Finds a view cached.
     *
     * @param id the ID of the view to find
     * @return the view associated with the ID in the view cache
     */
    open fun findCachedView(id: Int): View? {
        // The cache is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // getOrElse also reruns the lookup for keys cached as null; a missing root view returns
        // null without caching anything.
        return viewCache?.getOrElse(id) {
            view?.let { root -> root.findViewById<View>(id).also { viewCache?.put(id, it) } }
        }
    }

    /**
     * Gets the app's injector component.
     */
    fun getComponent(): AppInjector {
        // Throws if the fragment is not attached to an activity.
        return (activity!!.application as GameApp).getComponent()
    }

    /**
     * For a fragment to override default behavior
     */
    open fun handleBack(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be returned after the view
        // is recreated.
        clearViewCache()
    }
}
