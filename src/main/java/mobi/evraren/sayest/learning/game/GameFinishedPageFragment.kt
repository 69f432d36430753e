/*
 * Shows the end-of-game page in a pager. It reads the game type from its arguments and watches the
 * score counter of the activity-scoped GameViewModel. It then writes either the score or a plain
 * well-done message into the description text. The two buttons pass the last score seen to a
 * listener, which is the one given to newInstance or else the parent fragment. The view model
 * factory is injected at construction, so it is ready before the view model is first read.
 */
package mobi.evraren.sayest.learning.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.databinding.FragmentGameFinishedPageBinding
import mobi.evraren.sayest.di.Injector

class GameFinishedPageFragment(
    private val buttonListener: ViewPagerFinishedButtonClickListener? = null
) : BaseMvvmFragment(), ViewBindingHolder<FragmentGameFinishedPageBinding> by FragmentBindingHolder() {

    /** The listener given to newInstance; a page that the fragment manager re-creates answers to its parent, the pager's host. */
    private val listener get() = buttonListener ?: parentFragment as ViewPagerFinishedButtonClickListener

    /**
     * Callbacks for the two buttons; each gets the score last delivered by the view model, or 0 if
     * none has arrived yet.
     */
    interface ViewPagerFinishedButtonClickListener {
        fun onFinishButtonClicked(score: Int)
        fun onNextButtonClicked(score: Int)
    }

    @Inject lateinit var debugActions: DebugActions
    @Inject lateinit var factory: ViewModelFactory

    /**
     * Scoped to the activity, so this page reads the same scoreCounter that the other pages of the
     * game update.
     */
    override val viewModel: GameViewModel by activityViewModels { factory }

    /**
     * Keeps the latest score so that button clicks can report it after the text has been drawn.
     */
    private var gameScore = 0
    lateinit var gameType: String

    init {
        // Injecting in the constructor fills factory before activityViewModels first needs it.
        Injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogoutMonitor.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(FragmentGameFinishedPageBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives the text "null", which falls to the else branch of updateScore.
        gameType = arguments?.getString(ARG_GAME_TYPE).toString()
        observeScore()
        requireBinding().buttonContinue.setOnClickListener {
            listener.onFinishButtonClicked(gameScore)
        }
        requireBinding().buttonNext.setOnClickListener {
            listener.onNextButtonClicked(gameScore)
        }
    }

    private fun observeScore() = with(viewModel) {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and a
        // re-created view registers a fresh one.
        scoreCounter.observe(viewLifecycleOwner) { score ->
            updateScore(score)
        }
    }

    private fun updateScore(score: Int?) {
        score?.let {
            gameScore = score
            // Guards an update that arrives before onViewCreated assigns gameType; the score is
            // still kept for the buttons, but the text stays unchanged.
            if (::gameType.isInitialized) {
                // Only these two game types show the number, so a score of 7 is put into
                // game_over_with_score; exposure and any other type get the same well-done
                // message.
                when (gameType) {
                    "discrimination",
                    "pronunciation" -> {
                        requireBinding().textDescription.text = getString(
                            R.string.game_over_with_score,
                            score
                        )
                    }
                    "exposure" -> {
                        requireBinding().textDescription.text = getString(R.string.game_over_well_done)
                    }
                    else -> {
                        requireBinding().textDescription.text = getString(R.string.game_over_well_done)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_GAME_TYPE = "ARG_GAME_TYPE"

        /**
         * The game type goes into the arguments bundle, so it survives re-creation; the listener
         * is kept only in this instance's constructor field.
         */
        fun newInstance(gameType: String, buttonListener: ViewPagerFinishedButtonClickListener): GameFinishedPageFragment {
            val args = Bundle().apply {
                putString(ARG_GAME_TYPE, gameType)
            }
            return GameFinishedPageFragment(buttonListener).apply {
                arguments = args
            }
        }
    }
}
