package com.lanmedex.arclauncher.testing

import android.os.Bundle
import com.lanmedex.arclauncher.databinding.ActivitySampleBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * A testing screen: the sample layout with its pager under a gesture overlay. Nothing in the app
 * starts it.
 */
@AndroidEntryPoint
class SampleActivity : Hilt_SampleActivity() {

    private lateinit var binding: ActivitySampleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySampleBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
