/*
 * Drives the vowels learning screen, which shows three progress percentages and four buttons
 * leading to videos, two game lists and a random practice game. Button clicks go to
 * LearningViewModel, and the Action it emits is mapped in onCreate to a navigation call, so every
 * screen change passes through the view model's action stream. Scores and the video percentage
 * arrive through LiveData into three mutable fields. Each update redraws all labels and re-decides
 * which buttons respond. Data is requested in onCreate and again on every onResume, so the numbers
 * refresh after returning from a video or game.
 */
package mobi.evraren.sayest.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import javax.inject.Inject
import mobi.evraren.progressbutton.ProgressButton
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.databinding.FragmentVowelsMainBinding
import mobi.evraren.sayest.di.Injector

class VowelsMainFragment : BaseMvvmFragment(),
    ViewBindingHolder<FragmentVowelsMainBinding> by FragmentBindingHolder() {

    @Inject
    lateinit var debugActions: DebugActions

    @Inject
    lateinit var factory: ViewModelFactory

    private var gameListsIds: List<String>? = null

    /**
     * These hold fractions: they are multiplied by 100 for display and compared with fractional
     * thresholds. Starting at 0 keeps every gated button disabled until the view model reports.
     */
    var videoPercentage = 0f
    var pairsPercentage = 0f
    var isolatedPercentage = 0f

    init {
        // Injection runs in the initializer, before any lifecycle callback, so factory is already
        // set when the viewModels delegate first reads it.
        Injector.inject(this)
    }

    override val viewModel: LearningViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogoutMonitor.reset()
        getViewModelFields()
        onEachEvent(viewModel.action) { action ->
            when (action) {
                is LearningViewModel.Action.OpenVideos -> {
                    openVideos()
                }

                is LearningViewModel.Action.OpenIsolated -> {
                    openIsolatedVowels()
                }

                is LearningViewModel.Action.OpenMinimalPairs -> {
                    openMinimalPairs()
                }

                is LearningViewModel.Action.OpenPractice -> {
                    openPractice()
                }
            }
        }
        // Only content that getContentIfNotHandled still returns is stored. A null result leaves
        // the earlier list in place.
        viewModel.gameIdLists.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                gameListsIds = it
            }
        }
        // Each observer updates only its own field but redraws all three labels, because
        // setPercentageViews reads every field at once.
        viewModel.isolatedScore.observe(this) { score ->
            isolatedPercentage = score
            setPercentageViews()
        }
        viewModel.pairScore.observe(this) { score ->
            pairsPercentage = score
            setPercentageViews()
        }
        viewModel.videoPercentage.observe(this) { percentage ->
            videoPercentage = percentage
            setPercentageViews()
        }
    }

    private fun getViewModelFields() {
        // This runs from both onCreate and onResume, so on first display the three requests are
        // issued twice.
        viewModel.fireStoreGetGameLists(true)
        viewModel.getCategoryScores(true)
        viewModel.getVideoScores(VOWELS)
    }

    private fun openMinimalPairs() {
        findNavController().navigate(
            VowelsMainFragmentDirections
                .actionVowelsMainFragmentToGameSelectionListFragment(
                    VOWELS_PAIRS
                )
        )
    }

    private fun setPercentageViews() {
        // For example, 0.756f times 100 gives 75.6, which toInt truncates to 75 and shows as "75
        // %".
        requireBinding().textVideosPercentage.text = "${(videoPercentage * PERCENTAGE_MODIFIER).toInt()} %"
        requireBinding().textIsolatedVowelsPercentage.text = "${(isolatedPercentage * PERCENTAGE_MODIFIER).toInt()} %"
        requireBinding().textMinimalPairsPercentage.text = "${(pairsPercentage * PERCENTAGE_MODIFIER).toInt()} %"
        setButtons()
    }

    // Games unlock once enough videos are watched, practice once the pairs score is high enough
    private fun setButtons() {
        // The comparison is >=, so a video fraction of exactly 0.8 unlocks both games while 0.79
        // keeps them locked. The practice gate looks only at the pairs score, not at the isolated
        // score.
        if (videoPercentage >= MINIMAL_VIDEO_PERCENTAGE) {
            enableButton(requireBinding().buttonIsolatedVowels)
            enableButton(requireBinding().buttonMinimalPairs)
        } else {
            disableButton(requireBinding().buttonIsolatedVowels)
            disableButton(requireBinding().buttonMinimalPairs)
        }
        if (pairsPercentage >= MINIMAL_GAME_PERCENTAGE) {
            enableButton(requireBinding().buttonPractice)
        } else {
            disableButton(requireBinding().buttonPractice)
        }
    }

    private fun disableButton(button: ProgressButton) {
        button.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.disabledPrimary)
        // Only the tint and clickability change; isEnabled is left alone. This runs from onResume,
        // after onViewCreated has attached the click listeners. Attaching a listener makes a view
        // clickable again, so that order keeps the disabled state.
        button.isClickable = false
    }

    private fun enableButton(button: ProgressButton) {
        button.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.utPrimaryDark)
        button.isClickable = true
    }

    private fun openPractice() {
        // Until the game id list has arrived, or while it is empty, a practice click does nothing.
        gameListsIds?.apply {
            // shuffled returns a new list, so the stored order is untouched. Taking its first
            // element picks one id at random, and the return leaves openPractice at once.
            val random = shuffled().firstOrNull() ?: return
            findNavController().navigate(
                VowelsMainFragmentDirections
                    .actionVowelsMainFragmentToGamePageHolderFragment(
                        random, VOWELS, VOWELS
                    )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Going through createBinding lets requireBinding in the other methods reach this same
        // inflated binding.
        return createBinding(FragmentVowelsMainBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding {
            initToolbar(this)
            buttonIntroductoryVideos.setOnClickListener {
                viewModel.onOpenIntroductoryVideosClicked()
            }
            buttonIsolatedVowels.setOnClickListener {
                viewModel.onOpenIsolatedClicked()
            }
            buttonMinimalPairs.setOnClickListener {
                viewModel.onOpenMinimalPairsClicked()
            }
            buttonPractice.setOnClickListener {
                viewModel.onOpenPracticeClicked()
            }
        }
    }

    private fun initToolbar(binding: FragmentVowelsMainBinding) {
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_home -> {
                    // With inclusive set to false, every destination above mainFragment is removed
                    // and mainFragment itself stays on top.
                    findNavController().popBackStack(R.id.mainFragment, false)
                    true
                }
                else -> false
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun openVideos() {
        val currentLang = (requireActivity() as LocalizationActivity).currentLanguage
        // Only the language code "en" selects the first video pair. Every other locale gets the
        // second pair.
        if (currentLang.language == "en") {
            findNavController().navigate(
                VowelsMainFragmentDirections
                    .actionVowelsMainFragmentToYoutubeFragment(
                        arrayOf(VOWELS_VID_1_EN, VOWELS_VID_2_EN),
                        VOWELS,
                        VOWELS
                    )
            )
        } else {
            findNavController().navigate(
                VowelsMainFragmentDirections
                    .actionVowelsMainFragmentToYoutubeFragment(
                        arrayOf(VOWELS_VID_1_RU, VOWELS_VID_2_RU),
                        VOWELS,
                        VOWELS
                    )
            )
        }
    }

    private fun openIsolatedVowels() {
        findNavController().navigate(
            VowelsMainFragmentDirections
                .actionVowelsMainFragmentToGameSelectionListFragment(
                    VOWELS_ISOLATED
                )
        )
    }

    override fun onResume() {
        super.onResume()
        getViewModelFields()
        // Redraws right away with the last known values, so the labels and button states show
        // something before the refreshed data arrives.
        setPercentageViews()
    }

    companion object {
        /**
         * Both thresholds are fractions compared with >=, so a pairs score of exactly 0.6 unlocks
         * practice.
         */
        const val MINIMAL_GAME_PERCENTAGE = 0.6f
        const val MINIMAL_VIDEO_PERCENTAGE = 0.8f
        const val PERCENTAGE_MODIFIER = 100
        const val VOWELS_VID_1_EN = "K7WcGe6t3I8"
        const val VOWELS_VID_2_EN = "_SgbdOChFjw"
        const val VOWELS_VID_1_RU = "1pEgGnLkIzI"
        const val VOWELS_VID_2_RU = "2uv8jroCVP8"
        const val VOWELS_ISOLATED = "vowels_isolated_1"
        const val VOWELS_PAIRS = "vowels_pairs_1"
        const val VOWELS = "vowels"
    }
}
