package dev.valnevia.haqueler.view.splash

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dev.valnevia.haqueler.databinding.FragmentSplashBinding
import startup.MainView
import startup.StartPresenter
import timer.ProgressTimer

/**
 * The graph's start: runs the progress bar, then the interstitial, then leaves for home or the
 * offer (see StartPresenter and NavigationCallback).
 */
class SplashFragment : Fragment(), MainView {

    private var binding: FragmentSplashBinding? = null
    private val presenter = StartPresenter(this, ProgressTimer())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSplashBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.startApp()
    }

    override fun onDestroyView() {
        // Progress steps still pending would reach a view that is gone.
        presenter.progressTimer.handler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    override fun provideActivity(): Activity = requireActivity()

    override fun provideNavController(): NavController = findNavController()

    override fun updateProgress(progress: Int) {
        binding?.progressBarSplash?.progress = progress
    }
}
