/*
 * Shows the consonants learning hub, where four buttons report clicks to LearningViewModel and the
 * Action events it emits are turned into navigation to videos, the two game lists or a random
 * practice game. In onCreate, and again in onResume, the fragment requests game list ids plus
 * category and video scores. The LiveData observers store the results in the percentage fields and
 * redraw the screen. Each redraw writes the three percentages, then unlocks buttons by threshold:
 * isolated and pairs need the video score, and practice needs the pairs score.
 */
package mobi.evraren.sayest.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import mobi.evraren.progressbutton.ProgressButton
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.databinding.FragmentConsonantsMainBinding
import mobi.evraren.sayest.di.Injector

class ConsonantsMainFragment : BaseMvvmFragment(), ViewBindingHolder<FragmentConsonantsMainBinding> {

    /**
     * Lazy, and its factory lambda reads the injected factory, so injection in init must come
     * before the first access in onCreate.
     */
    override val viewModel by viewModels<LearningViewModel> { factory }

    /**
     * Last game id list received from viewModel.gameIdLists, and null until one arrives; only
     * openPractice reads it.
     */
    private var gameListsIds: List<String>? = null

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var debugActions: DebugActions

    private val delegate = FragmentBindingHolder<FragmentConsonantsMainBinding>()

    override val binding: FragmentConsonantsMainBinding get() = delegate.binding

    init {
        Injector.inject(this)
    }

    companion object {

        /**
         * Key passed to the game selection list screen to pick which group of games it lists.
         */
        const val CONSONANTS_PAIRS = "consonants_pairs_1"

        const val CONSONANTS_ISOLATED = "consonants_isolated_1"

        /**
         * Category key for video scores, also passed as two of the navigation arguments to the
         * YouTube and game screens.
         */
        const val CONSONANTS = "consonants"

        /**
         * Ids passed as an array to the YouTube screen; openVideos picks the _RU pair for every
         * language except English.
         */
        const val CONSONANTS_VID_1_RU = "7w1z9p3nEP8"
        const val CONSONANTS_VID_2_RU = "TVYBXKTLQSU"

        const val CONSONANTS_VID_1_EN = "6lKEfXtghL4"
        const val CONSONANTS_VID_2_EN = "FV22plbmwy0"

        /**
         * Thresholds on score fractions: a video score of 0.8 or more unlocks the isolated and
         * pairs buttons, and a pairs score of 0.6 or more unlocks practice.
         */
        const val MINIMAL_VIDEO_PERCENTAGE = 0.8f

        const val MINIMAL_GAME_PERCENTAGE = 0.6f

        const val PERCENTAGE_MODIFIER = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        LogoutMonitor.reset()
        getViewModelFields()

        // Only these four action types are handled; any other action is ignored.
        onEachEvent(viewModel.action) { action ->

            if (action is LearningViewModel.Action.OpenVideos) {

                openVideos()


            } else if (action is LearningViewModel.Action.OpenIsolated) {

                openIsolated()


            } else if (action is LearningViewModel.Action.OpenMinimalPairs) {

                openMinimalPairs()

            } else if (action is LearningViewModel.Action.OpenPractice) {

                openPractice()
            }


        }

        // The ?.let means a null content leaves the previously stored list in place.
        viewModel.gameIdLists.observe(this) { event ->

            event.getContentIfNotHandled()?.let {

                gameListsIds = it

            }

        }

        // Every score update redraws all three texts and all buttons from the stored fields, so
        // the order in which scores arrive does not matter.
        viewModel.isolatedScore.observe(this) {

            isolatedPercentage = it

            setPercentageViews()
        }
        viewModel.pairScore.observe(this) {

            pairsPercentage = it
            setPercentageViews()
        }

        viewModel.videoPercentage.observe(this) {

            videoPercentage = it
            setPercentageViews()
        }
    }

    /**
     * Results return asynchronously through the observers registered in onCreate; calling this
     * again from onResume refreshes scores after the user comes back from a video or game.
     */
    private fun getViewModelFields() {

        viewModel.fireStoreGetGameLists(hasVowels = false)
        viewModel.getCategoryScores(vowels = false)
        viewModel.getVideoScores(CONSONANTS)

    }

    private fun openMinimalPairs() {
        findNavController().navigate(
            ConsonantsMainFragmentDirections.actionConsonantsMainFragmentToGameSelectionListFragment(
                CONSONANTS_PAIRS
            )
        )
    }

    /**
     * Short snackbar on the fragment's root view whose "Action" button has no listener.
     */
    private fun showSnackBar(message: String) {

        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
            .setAction("Action", null).show()
    }

    /**
     * Starting at 0, so until scores arrive every text reads "0 %" and the three gated buttons are
     * disabled.
     */
    var videoPercentage: Float = 0f
    var isolatedPercentage: Float = 0f
    var pairsPercentage: Float = 0f

    private fun setPercentageViews() {

        // Truncates rather than rounds: a score of 0.756f gives 75.6, toInt yields 75, shown as
        // "75 %".
        requireBinding().textVideosPercentage.text = "${(videoPercentage * PERCENTAGE_MODIFIER).toInt()} %"
        requireBinding().textIsolatedVowelsPercentage.text =
            "${(isolatedPercentage * PERCENTAGE_MODIFIER).toInt()} %"
        requireBinding().textMinimalPairsPercentage.text =
            "${(pairsPercentage * PERCENTAGE_MODIFIER).toInt()} %"

        setButtons()
    }

    private fun setButtons() {

        // Practice is gated only by the pairs score, independent of this video check; 0.79 here
        // keeps both buttons disabled.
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

    /**
     * Greys the button and stops it taking clicks; the listener set in onViewCreated stays
     * attached.
     */
    private fun disableButton(button: ProgressButton) {

        button.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.disabledPrimary)
        button.setClickable(false)
    }

    private fun enableButton(button: ProgressButton) {

        button.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.utPrimaryDark)
        button.setClickable(true)
    }

    private fun openPractice() {

        // Picks one id at random. Until the game lists have arrived the field is null, and the
        // list may be empty, so a tap on practice then does nothing.
        gameListsIds?.let {
            // Picks one id at random. Until the game lists have arrived the field is null, and
            // the list may be empty, so a tap on practice then does nothing.
            it.shuffled().firstOrNull()?.let { id ->
                findNavController().navigate(
                    ConsonantsMainFragmentDirections.actionConsonantsMainFragmentToGamePageHolderFragment(
                        id, CONSONANTS, CONSONANTS
                    )
                )
            }
        }
    }

    /**
     * The delegate keeps the inflated binding, which the binding property and requireBinding later
     * read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(FragmentConsonantsMainBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding {

            initToolbar(it)

            it.buttonIntroductoryVideos.setOnClickListener { viewModel.onOpenIntroductoryVideosClicked() }
            it.buttonIsolatedVowels.setOnClickListener { viewModel.onOpenIsolatedClicked() }
            it.buttonMinimalPairs.setOnClickListener { viewModel.onOpenMinimalPairsClicked() }
            it.buttonPractice.setOnClickListener { viewModel.onOpenPracticeClicked() }
        }

    }

    private fun initToolbar(binding: FragmentConsonantsMainBinding) {

        with(binding) {

            toolbar.setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.menu_home) {
                    // Pops back to mainFragment but keeps it on the stack; other menu items return
                    // false and are left unconsumed.
                    findNavController().popBackStack(R.id.mainFragment, false)

                    return@setOnMenuItemClickListener true
                }
                false
            }

            toolbar.setNavigationOnClickListener {

                findNavController().popBackStack()

            }
        }

    }

    private fun openVideos() {

        // Assumes the host activity is a LocalizationActivity, and the cast throws otherwise; the
        // comparison is on the bare language code, so "en" matches whatever the region.
        val langCode = (requireActivity() as LocalizationActivity).currentLanguage.language

        if (langCode == "en")
            findNavController().navigate(
                ConsonantsMainFragmentDirections.actionConsonantsMainFragmentToYoutubeFragment(
                    arrayOf(CONSONANTS_VID_1_EN, CONSONANTS_VID_2_EN), CONSONANTS, CONSONANTS
                )
            )
        else findNavController().navigate(
            ConsonantsMainFragmentDirections.actionConsonantsMainFragmentToYoutubeFragment(
                arrayOf(CONSONANTS_VID_1_RU, CONSONANTS_VID_2_RU), CONSONANTS, CONSONANTS
            )
        )

    }

    private fun openIsolated() {

        findNavController().navigate(
            ConsonantsMainFragmentDirections.actionConsonantsMainFragmentToGameSelectionListFragment(
                CONSONANTS_ISOLATED
            )
        )
    }

    /**
     * Redraws at once from the stored values, so the buttons show the last known scores before the
     * new requests answer; this runs after onViewCreated has attached the click listeners.
     */
    override fun onResume() {
        super.onResume()
        getViewModelFields()
        setPercentageViews()
    }

    /**
     * Forwards to the delegate, which owns the binding for the view's lifetime.
     */
    override fun createBinding(binding: FragmentConsonantsMainBinding, fragment: Fragment, action: ((FragmentConsonantsMainBinding) -> Unit)?): View {

        return delegate.createBinding(binding,fragment,action)

    }

    /**
     * Forwards to the delegate, which returns the binding and, when given an action, runs it with
     * the binding first, as onViewCreated relies on.
     */
    override fun requireBinding(action: ((FragmentConsonantsMainBinding) -> Unit)?): FragmentConsonantsMainBinding {

        return delegate.requireBinding(action)

    }


}
