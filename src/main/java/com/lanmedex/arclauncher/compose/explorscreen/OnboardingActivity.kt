/*
 * Shows the onboarding screen only on first launch. onCreate reads a stored flag off the main
 * thread, finishes right away if onboarding was already done, and otherwise sets the Compose
 * content. Exiting marks onboarding complete before the task closes.
 */
package com.lanmedex.arclauncher.compose.explorscreen

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.lanmedex.arclauncher.compose.theme.MyAppThemeComposable
import com.lanmedex.arclauncher.database.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preference read suspends, so setContent runs after onCreate has returned, and the
        // window shows no content until then.
        lifecycleScope.launch {
            val isFirstLaunch = withContext(Dispatchers.IO) {
                preferenceManager.isFirstLaunch()
            }
            // On a later launch the activity finishes without ever calling setContent.
            if (! isFirstLaunch) {
                finish()
            } else {
                setContent {
                    MyAppThemeComposable {
                        OnboardingScreen(
                            onExit = {
                                lifecycleScope.launch {
                                    // The flag is written and awaited before finishAffinity, so a
                                    // following launch takes the finish branch.
                                    withContext(Dispatchers.IO) {
                                        preferenceManager.setFirstLaunchCompleted()
                                    }
                                    // Closes this activity and those below it in the task that
                                    // share its affinity, not this one alone.
                                    finishAffinity()
                                }
                            },
                            onSetDefault = {
                                startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
