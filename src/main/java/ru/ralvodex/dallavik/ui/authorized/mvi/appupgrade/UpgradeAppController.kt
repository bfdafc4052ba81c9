/*
 * Shows the app-upgrade screen as a Conductor controller. The action button opens the app's own
 * market page, built from the package name, and toolbar navigation pops this controller. The view
 * binding lives only between onCreateView and onDestroyView.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.appupgrade

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import ru.ralvodex.dallavik.ui.authorized.mvi.databinding.UpgradeAppControllerBinding

class UpgradeAppController() : Controller() {

    /**
     * This is non-null only while the view exists. The listeners below rely on it through non-null
     * assertions set up in onCreateView.
     */
    private var binding: UpgradeAppControllerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?,
    ): View {
        binding = UpgradeAppControllerBinding.inflate(inflater, container, false)

        // Opens the app's store page so the user can install the update
        binding!!.upgradeAppAction.setOnClickListener { view ->
            val context = view.context
            // If no installed app handles the market scheme, startActivity throws
            // ActivityNotFoundException, which is not caught here.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            )
        }

        binding!!.upgradeAppToolbar.setNavigationOnClickListener { router.popCurrentController() }

        return binding!!.root
    }

    override fun onDestroyView(view: View) {
        // A controller can outlive its view, so the binding is cleared to keep no reference to the
        // destroyed view tree.
        binding = null
        super.onDestroyView(view)
    }
}
