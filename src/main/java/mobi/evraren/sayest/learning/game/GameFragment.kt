/*
 * Shows one game's hub screen, with a title, a description, an optional theory-video button and
 * four exercise buttons that unlock in sequence. onCreate asks the activity-scoped GameViewModel
 * for the game named by the navigation argument. When the game arrives, the fragment stores it,
 * requests its category scores, fills the text and may log an analytics event. Score and
 * video-progress observers save their values and recompute which buttons look enabled. Many
 * methods check that game is initialized because LiveData and lifecycle callbacks can run before
 * the game has loaded.
 */
package mobi.evraren.sayest.learning.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import mobi.evraren.progressbutton.ProgressButton
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.dialog.ConfirmationDialogFragment
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.common.util.DialogUtil
import mobi.evraren.sayest.commons.className
import mobi.evraren.sayest.databinding.FragmentGameBinding
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.entities.learning.Game
import timber.log.Timber

/**
 * Binding access comes from the delegated FragmentBindingHolder, so requireBinding only works
 * between createBinding in onCreateView and the view's teardown.
 */
class GameFragment : BaseMvvmFragment(), ViewBindingHolder<FragmentGameBinding> by FragmentBindingHolder() {
    @Inject
    lateinit var debugActions: DebugActions

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Set only by the game observer, which is why so many methods test isInitialized before
     * reading it.
     */
    lateinit var game: Game
    /**
     * Fraction of the theory video watched, from 0 to 1, so 0.8 is shown as "80 %".
     */
    var videoPercentage = 0F
    /**
     * Score fractions keyed by sub-game id, matched against the exposure, discrimination,
     * pronunciation and mixed-mode pair ids of game.
     */
    var percentages = mapOf<String, Float>()

    /**
     * Scoped to the activity, so the same instance and its LiveData are shared with the other
     * fragments of that activity.
     */
    override val viewModel: GameViewModel
            by activityViewModels { factory }

    private val args: GameFragmentArgs by navArgs()

    private lateinit var analytics: FirebaseAnalytics

    init {
        // Injection runs in the constructor, so factory is set before the viewModel delegate first
        // uses it.
        Injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogoutMonitor.reset()
        viewModel.fireStoreGetGame(args.gameId)
        // The event wrapper hands each game over once, so recreating the fragment does not repeat
        // the score request or the analytics event for an event already handled.
        viewModel.game.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                game = it
                viewModel.getCategoryScores(game.id)
                populateView()
                // Only a true result logs the open-game event.
                if (viewModel.canPersistOnFirebase() == true) {
                    trackScreen()
                }
            }
        }
        // Scores can arrive before or after the game, and setPercentageViews keeps every button
        // disabled until the game is known.
        viewModel.gamePercentageScores.observe(this) { percentages ->
            this.percentages = percentages
            setPercentageViews()
        }

        // Both the label and the lock state depend on video progress, so both are refreshed.
        viewModel.videoPercentage.observe(this) {
            videoPercentage = it
            setVideoPercentage()
            setPercentageViews()
        }

        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    private fun setVideoPercentage() {
        if (this::game.isInitialized) {
            requireBinding().textTheoryPercentage.text = (videoPercentage * MAX_PERCENTAGE).toInt().toString() + " %"
        }
    }

    /**
     * Video progress gates all exercises. With 0.75 watched and English theory videos present,
     * every button stays disabled. With 0.8 or more, or no English videos, the score chain in
     * applyButtonPercentages decides.
     */
    private fun setPercentageViews() {
        if (this::game.isInitialized) {
            if (videoPercentage >= MINIMAL_VIDEO_PROGRESS || game.enTheoryVideoIds.isEmpty()) {
                applyButtonPercentages()
            } else {
                disableAllButtons()
            }
        } else {
            disableAllButtons()
        }
    }

    /**
     * Exposure gets its own disabled handler, so tapping it explains the video requirement while
     * the other three explain the previous-exercise requirement.
     */
    private fun disableAllButtons() {
        disableExposureButton(requireBinding().buttonExposure)
        disableButton(requireBinding().buttonDiscrimination)
        disableButton(requireBinding().buttonPronunciation)
        disableButton(requireBinding().buttonMixedMode)
    }

    private fun enableAllButtons() {
        // Listeners are reinstalled first because disableButton replaced them with dialog
        // handlers, and the enable helper only changes the tint.
        setButtonClickListeners()
        enableButton(requireBinding().buttonExposure)
        enableButton(requireBinding().buttonDiscrimination)
        enableButton(requireBinding().buttonPronunciation)
        enableButton(requireBinding().buttonMixedMode)
    }

    // Each exercise stays locked until the previous one has reached the minimal score
    private fun applyButtonPercentages() {
        // All buttons are enabled first, and each later check may disable the next one by swapping
        // its tint and listener. A missing score counts as unfinished. With exposure at 0.55, the
        // label shows "55 %" because toInt truncates, and discrimination stays locked.
        enableAllButtons()
        if (percentages.containsKey(game.exposurePairGameId)) {
            val percentage = percentages[game.exposurePairGameId]!!
            requireBinding().textExposurePercentage.text = (percentage * MAX_PERCENTAGE).toInt().toString() + " %"
            if (percentage < GAME_MINIMAL_PROGRESS) {
                disableButton(requireBinding().buttonDiscrimination)
            }
        } else {
            disableButton(requireBinding().buttonDiscrimination)
        }

        if (percentages.containsKey(game.discriminationPairGameId)) {
            val percentage = percentages[game.discriminationPairGameId]!!
            requireBinding().textDiscriminationPercentage.text = (percentage * MAX_PERCENTAGE).toInt().toString() + " %"
            if (percentage < GAME_MINIMAL_PROGRESS) {
                disableButton(requireBinding().buttonPronunciation)
            }
        } else {
            disableButton(requireBinding().buttonPronunciation)
        }

        if (percentages.containsKey(game.pronunciationPairGameId)) {
            val percentage = percentages[game.pronunciationPairGameId]!!
            requireBinding().textPronunciationPercentage.text = (percentage * MAX_PERCENTAGE).toInt().toString() + " %"
            if (percentage < GAME_MINIMAL_PROGRESS) {
                disableButton(requireBinding().buttonMixedMode)
            }
        } else {
            disableButton(requireBinding().buttonMixedMode)
        }

        // Mixed mode is last in the chain, so its score only updates its label.
        if (percentages.containsKey(game.mixedModePairGameId)) {
            val percentage = percentages[game.mixedModePairGameId]!!
            requireBinding().textMixedPercentage.text = (percentage * MAX_PERCENTAGE).toInt().toString() + " %"
        }
    }

    /**
     * Keeps the button clickable but makes a tap open the unfinished-exercise dialog instead of
     * the game.
     */
    private fun disableButton(button: ProgressButton) {
        button.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.disabledPrimary
        )
        button.setOnClickListener {
            showDialog()
        }
    }

    private fun disableExposureButton(button: ProgressButton) {
        button.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            R.color.disabledPrimary
        )
        button.setOnClickListener {
            showVideoDialog()
        }
    }

    private fun showDialog() {
        val title = getString(R.string.previous_exercise_unfinished_title)
        val message = getString(R.string.previous_exercise_unfinished_body)
        val positiveBtnText = getString(android.R.string.ok)
        DialogUtil.show(
            this,
            ConfirmationDialogFragment.newInstance(title, message, positiveBtnText),
            TAG_DIALOG
        )
    }

    private fun showVideoDialog() {
        val title = getString(R.string.previous_exercise_unfinished_title)
        val message = getString(R.string.youtube_video_progress_check)
        val positiveBtnText = getString(android.R.string.ok)
        DialogUtil.show(
            this,
            ConfirmationDialogFragment.newInstance(title, message, positiveBtnText),
            TAG_DIALOG
        )
    }

    /**
     * Changes only the tint, so the caller must restore the click listeners separately, as
     * enableAllButtons does.
     */
    private fun enableButton(button: ProgressButton) {
        button.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.utPrimaryDark)
    }

    private fun populateView() {
        if (this::game.isInitialized) {
            requireBinding {
                textTitle.text = game.homeScreenTitle

                textDescription.text = getString(R.string.game_generic_description, game.homeScreenTitle)
            }

            // Hidden only when the English list is empty, the same condition that waives the video
            // requirement in setPercentageViews.
            if (game.enTheoryVideoIds.isEmpty()) {
                requireBinding().theoryButtonContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Passes the hub's own game and host ids so the video screen can report progress for this
     * game.
     */
    private fun openTheoryVideo(videoIds: List<String>) {
        val direction = GameFragmentDirections.actionGameFragmentToYoutubeFragment(
            videoIds.toTypedArray(),
            args.gameId,
            args.hostId
        )
        findNavController().navigate(direction)
    }

    private fun openGame(parentGameId: String, gameId: String) {
        // The sub-game id goes first and the hub game's id second as its parent.
        val direction = GameFragmentDirections.actionGameFragmentToGamePageHolderFragment(gameId, parentGameId, args.hostId)
        findNavController().navigate(direction)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createBinding(FragmentGameBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding {
            initToolbar(this)
            setButtonClickListeners()
        }

        // Progress is shown only in the Progress state, and both Default and Error hide it.
        onEach(viewModel.state) {
            when (it) {
                is GameViewModel.State.Default -> hideProgress()
                is GameViewModel.State.Progress -> showProgress()
                is GameViewModel.State.Error -> hideProgress()
                else -> Timber.e("invalid state")
            }
        }
    }

    /**
     * Called from onViewCreated and again on every enableAllButtons, replacing any dialog
     * listeners set while locked.
     */
    private fun setButtonClickListeners() {
        requireBinding {
            buttonTheory.setOnClickListener {
                if (this@GameFragment::game.isInitialized) {
                    val currentSelectedLanguage =
                        (requireActivity() as LocalizationActivity).currentLanguage
                    // Any language other than English falls back to the ru video list.
                    if (currentSelectedLanguage.language == "en") {
                        openTheoryVideo(game.enTheoryVideoIds)
                    } else {
                        openTheoryVideo(game.ruTheoryVideoIds)
                    }
                }
            }

            buttonExposure.setOnClickListener {
                if (this@GameFragment::game.isInitialized) {
                    openGame(game.id, game.exposurePairGameId)
                }

            }

            // The listener reads the score at tap time, so it sees the latest percentages map.
            buttonDiscrimination.setOnClickListener {
                val percentage = percentages[game.discriminationPairGameId]
                checkOpenGame(game.discriminationPairGameId, percentage)
            }

            buttonPronunciation.setOnClickListener {
                val percentage = percentages[game.pronunciationPairGameId]
                checkOpenGame(game.pronunciationPairGameId, percentage)
            }

            buttonMixedMode.setOnClickListener {
                val percentage = percentages[game.mixedModePairGameId]
                checkOpenGame(game.mixedModePairGameId, percentage)
            }
        }
    }

    /**
     * A null score means the exercise has never been played, and the game opens directly.
     */
    private fun checkOpenGame(gameId: String, percentage: Float?) {
        if (this@GameFragment::game.isInitialized) {
            // Above 0.6, for example 0.75, the player is asked to confirm a replay with "75"
            // shown. A score of exactly 0.6 opens directly.
            if (percentage != null && percentage > GAME_MINIMAL_PROGRESS) {
                showAlert(percentage, game.id, gameId)
            } else {
                openGame(game.id, gameId)
            }
        }
    }

    private fun showAlert(percentage: Float, mainGameId: String, subGameId: String) {
        val finalPercentage = (percentage * MAX_PERCENTAGE).toInt()
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.game_play_again_title))
            .setMessage(getString(R.string.play_again_description, finalPercentage.toString()))
            .setPositiveButton(getString(R.string.game_play_again_yes)) { _, _ ->
                openGame(mainGameId, subGameId)
            }
            .setNegativeButton(getString(R.string.game_play_again_no)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Returning from a sub-game or video re-renders the text, resets the view model's score
     * counters and reapplies the locks with the latest values.
     */
    override fun onResume() {
        super.onResume()
        if (this::game.isInitialized) {
            populateView()
            viewModel.resetScoreCounter()
            viewModel.resetMaxScore()
        }

        // Runs even before the game loads, which leaves all buttons disabled.
        setPercentageViews()
        setVideoPercentage()
    }

    private fun initToolbar(binding: FragmentGameBinding) = with(binding) {
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_home -> {
                    // Pops back to the main screen and keeps it on the stack, because inclusive is
                    // false.
                    findNavController().popBackStack(R.id.mainFragment, false)
                    true
                }
                else -> false
            }
        }

        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The event carries only the game id under the game_id key.
     */
    private fun trackScreen() {
        if (this::game.isInitialized) {
            val bundle = Bundle()
            bundle.putString(FIREBASE_GAME_ID, game.id)
            analytics.logEvent(FIREBASE_OPEN_GAME, bundle)
        }
    }

    companion object {
        private val TAG_DIALOG = "${className()}.TAG_DIALOG"
        /**
         * Fraction of theory video that must be watched before any exercise unlocks.
         */
        const val MINIMAL_VIDEO_PROGRESS = .8F
        /**
         * Score fraction below which the next exercise stays locked, and above which replaying
         * asks for confirmation.
         */
        const val GAME_MINIMAL_PROGRESS = .6F

        const val FIREBASE_OPEN_GAME = "open_game"
        const val FIREBASE_GAME_ID = "game_id"

        /**
         * Multiplier that turns a 0 to 1 fraction into a whole percent for display.
         */
        const val MAX_PERCENTAGE = 100
    }
}
