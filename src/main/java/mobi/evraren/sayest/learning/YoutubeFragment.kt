package mobi.evraren.sayest.learning

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.databinding.FragmentYoutubeBinding
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.learning.game.GameViewModel
import timber.log.Timber
import javax.inject.Inject

/**
 * Plays the video entries passed in the navigation arguments one at a time in an embedded YouTube
 * player. The continue button stays locked until the current entry has been watched to the
 * threshold. When the fragment stops, it reports the latest watch fraction to the activity-scoped
 * GameViewModel.
 */
class YoutubeFragment : BaseMvvmFragment(),
    ViewBindingHolder<FragmentYoutubeBinding> by FragmentBindingHolder() {

    /**
     * The view model is shared with the host activity and built lazily by the injected factory, so
     * the factory must already be set when this property is first read.
     */
    override val viewModel: GameViewModel by activityViewModels { factory }
    private val args: YoutubeFragmentArgs by navArgs()

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Set in onCurrentSecond once the threshold is reached, and cleared only when the next entry
     * is cued.
     */
    private var canProgress = false

    @Inject
    lateinit var debugActions: DebugActions

    /**
     * Entries may carry a start time after VIDEO_TIME_SEPARATOR; see extractIdAndTime.
     */
    private var videoIds: Array<String> = arrayOf()
    /**
     * Stays 0 until the player reports a duration for the cued entry.
     */
    private var videoDuration: Float = 0.0f
    /**
     * Holds the latest position divided by duration, not the highest reached, so seeking back
     * lowers the value reported in onStop.
     */
    private var percentage: Float = 0.0f
    /**
     * Index into videoIds of the entry that is cued now.
     */
    private var currentVid = 0
    private var fullScreen = false
    /**
     * Assigned only in onReady, so callers must check isInitialized before using it.
     */
    private lateinit var fragmentYouTubePlayer: YouTubePlayer

    init {
        // Injection runs at construction, before any lifecycle callback can touch factory or
        // debugActions.
        Injector.inject(this)
    }

    companion object {
        const val START_SECONDS = 0f
        const val PROGRESSBAR_MAX_VALUE = 100
        /**
         * Compared with the 0 to 100 progress value, so watching 80 percent of an entry unlocks
         * the button.
         */
        const val MINIMAL_PERCENTAGE_INT = 80
        const val VIDEO_TIME_SEPARATOR = "?t="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogoutMonitor.reset()
    }

    private fun populateView(ids: Array<String>) {
        requireBinding {
            progressBar.max = PROGRESSBAR_MAX_VALUE
            createYoutubePlayer(ids)

            buttonNextVideo.setOnClickListener {
                if (canProgress) {
                    handleContinueButtonClick()
                } else {
                    showSnackBar(getString(R.string.youtube_video_progress_check))
                }
            }

            buttonFullscreen.setOnClickListener { toggleFullScreen() }

            setNextVideoButtonText()
        }
    }

    /** The next-video label is shown while further entries follow the current one. */
    private fun setNextVideoButtonText() {
        // With three entries, indices 0 and 1 show the next-video label and index 2 shows the
        // continue label.
        requireBinding().buttonNextVideo.setText(getString(if (currentVid < videoIds.size - 1) R.string.next_video_button_text else R.string.game_continue))
    }

    /** The button is disabled and grey until the current entry reaches the watch threshold. */
    private fun lockContinueButton() {
        requireBinding().buttonNextVideo.isEnabled = false
        requireBinding().buttonNextVideo.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.disabledPrimary)
    }

    private fun handleContinueButtonClick() {
        // On the last entry, continuing leaves the screen instead of advancing.
        if (videoIds.size - 1 == currentVid) {
            findNavController().popBackStack()
        } else {
            currentVid++
            if (::fragmentYouTubePlayer.isInitialized) {
                val (id, time) = extractIdAndTime(videoIds[currentVid])
                fragmentYouTubePlayer.cueVideo(id, time)
            }
            setNextVideoButtonText()
            // The next entry has to be watched to the threshold again before moving on.
            canProgress = false
            requireBinding().progressBar.setProgress(0)
            requireBinding().progressBar.setIndicatorColor(ContextCompat.getColor(requireContext(), R.color.utPrimary))
            lockContinueButton()
        }
    }

    private fun createYoutubePlayer(ids: Array<String>) {
        requireBinding {
            youtubePlayerView.addYouTubePlayerListener(
                object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        super.onReady(youTubePlayer)
                        fragmentYouTubePlayer = youTubePlayer
                        // An empty list leaves the player without a cued video.
                        if (ids.isNotEmpty()) {
                            Timber.e(ids[currentVid])
                            val (id, time) = extractIdAndTime(ids[currentVid])
                            youTubePlayer.cueVideo(id, time)
                        }
                    }

                    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                        super.onVideoDuration(youTubePlayer, duration)
                        videoDuration = duration
                    }

                    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                        super.onCurrentSecond(youTubePlayer, second)
                        // For a duration of 200 and a position of 170, percentage is 0.85 and
                        // percentageInt is 85. That reaches the threshold, so the bar turns green
                        // and the button unlocks.
                        percentage = second / videoDuration
                        val percentageInt = (percentage * PROGRESSBAR_MAX_VALUE).toInt()
                        progressBar.setProgress(percentageInt)

                        // Enough of the video has been watched to allow moving on
                        if (percentageInt >= MINIMAL_PERCENTAGE_INT) {
                            progressBar.setIndicatorColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.green
                                )
                            )
                            // canProgress stays true until the next entry is cued.
                            canProgress = true
                            requireBinding().buttonNextVideo.isEnabled = true
                            requireBinding().buttonNextVideo.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.primary)
                        }
                    }
                }
            )
        }
    }

    private fun toggleFullScreen() {
        requireBinding {
            if (!fullScreen) {
                fullScreen = true
                // Entering full screen hides the surrounding controls and forces landscape; the
                // else branch restores both.
                youtubePlayerView.enterFullScreen()
                toolbar.visibility = View.GONE
                imageLower.visibility = View.GONE
                buttonNextVideo.visibility = View.GONE
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                fullScreen = false
                youtubePlayerView.exitFullScreen()
                toolbar.visibility = View.VISIBLE
                imageLower.visibility = View.VISIBLE
                buttonNextVideo.visibility = View.VISIBLE
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createBinding(FragmentYoutubeBinding.inflate(inflater), this)

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including backgrounding, and reports only the current entry's
        // fraction under the parent game and host ids.
        viewModel.setGameVideoScore(args.parentGameId, args.hostId, percentage)
        // Portrait is restored here even if full screen was left on.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding {
            initToolbar(this)
            // Registering the player view as a lifecycle observer lets it follow the fragment's
            // lifecycle.
            lifecycle.addObserver(youtubePlayerView)
        }
        // videoIds must be assigned before populateView, because setNextVideoButtonText reads its
        // size.
        videoIds = args.vidIds
        populateView(videoIds)

        // The button starts locked for the first entry; later entries are locked again in
        // handleContinueButtonClick.
        lockContinueButton()
    }

    private fun showSnackBar(message: String) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
            .setAction("Action", null).show()
    }

    private fun initToolbar(binding: FragmentYoutubeBinding) {
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_home -> {
                    // Pops back to mainFragment and keeps it on the stack.
                    findNavController().popBackStack(R.id.mainFragment, false)
                    return@setOnMenuItemClickListener true
                }
            }
            // Any other menu item is left unhandled.
            return@setOnMenuItemClickListener false
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    // Splits an entry like "<id>?t=<seconds>" into the video id and its start time
    fun extractIdAndTime(videoId: String): Pair<String, Float> {
        // "abc?t=42" yields ("abc", 42f), while a plain "abc" yields ("abc", 0f).
        return if (videoId.contains(VIDEO_TIME_SEPARATOR, true)) {
            val id = videoId.substringBefore(VIDEO_TIME_SEPARATOR)
            // A time part that is not a number, such as "abc?t=x", falls back to starting at 0
            // seconds.
            val time = videoId.substringAfter(VIDEO_TIME_SEPARATOR).toFloatOrNull() ?: START_SECONDS
            id to time
        } else {
            videoId to START_SECONDS
        }
    }
}
