/*
 * Keeps the app repository in step with packages installed on or removed from the device. The
 * receiver filters add and remove broadcasts, takes the package name from the intent's data and
 * passes it to a background coroutine that updates the injected repository. Call register before
 * broadcasts are expected, and call unregister later with the same instance.
 */
package com.lanmedex.arclauncher.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.lanmedex.arclauncher.database.repo.AppRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PackageChangedReceiver @Inject constructor(
    private val repo: AppRepo
): BroadcastReceiver() {

    companion object {

        fun register(context: Context, receiver: PackageChangedReceiver) {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                // Package broadcasts carry the name as a package: URI, so without this data scheme
                // the filter would match none of them.
                addDataScheme("package")
            }
            context.registerReceiver(receiver, filter)

        }

        fun unregister(context: Context, receiver: PackageChangedReceiver) {
            context.unregisterReceiver(receiver)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> {

                // For a URI such as package:com.example.app the scheme-specific part is
                // com.example.app; a missing URI gives null, and the blank check then skips the
                // branch.
                val packageName = intent.data?.schemeSpecificPart

                if (!packageName.isNullOrBlank()) {
                    handlePackageAdded(context, packageName)
                }
            }

            Intent.ACTION_PACKAGE_REMOVED -> {

                val packageName = intent.data?.schemeSpecificPart

                if (!packageName.isNullOrBlank()) {
                    handlePackageRemoved(context, packageName)
                }


            }

        }
    }

    private fun handlePackageAdded(context: Context, packageName: String) {

        // The repository work runs on the IO dispatcher, so onReceive returns without waiting for
        // it.
        GlobalScope.launch(Dispatchers.IO) {
            repo.addAppByPackageName(packageName)
            val handler  = {
                // callback after receive
            }
            repo.callback(handler)
        }

    }

    private fun handlePackageRemoved(context: Context, packageName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            repo.removeAppByPackageName(packageName)

            repo.getAllApps()

        }
    }

}
