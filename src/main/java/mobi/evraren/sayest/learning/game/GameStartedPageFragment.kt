/*
 * Shows one intro page of a game before play starts, with its title and description chosen by the
 * game type held in the fragment arguments. newInstance stores that type and the click listener,
 * and onViewCreated reads the type back and fills the texts. The play button hands control to the
 * listener rather than starting anything here. The view model is shared with the host activity and
 * built by an injected factory.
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
import mobi.evraren.sayest.databinding.FragmentGameStartedPageBinding
import mobi.evraren.sayest.di.Injector
import timber.log.Timber

class GameStartedPageFragment(private val buttonListener: ViewPagerButtonClickListener? = null) : BaseMvvmFragment(),
    ViewBindingHolder<FragmentGameStartedPageBinding> by FragmentBindingHolder() {
    /** The listener given to newInstance; a page that the fragment manager re-creates answers to its parent, the pager's host. */
    private val listener get() = buttonListener ?: parentFragment as ViewPagerButtonClickListener

    init {
        // Injection runs at construction, so factory is set before the viewModel delegate first
        // asks for it.
        Injector.inject(this)
    }

    @Inject
    lateinit var debugActions: DebugActions

    lateinit var gameType: String

    /**
     * Scoped to the activity, so every page and the host activity get the same GameViewModel
     * instance.
     */
    override val viewModel: GameViewModel by activityViewModels { factory }

    @Inject
    lateinit var factory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogoutMonitor.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(FragmentGameStartedPageBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or key gives null, and toString turns it into the text "null", which
        // matches no case below and falls to the default title.
        gameType = arguments?.getString(ARG_GAME_TYPE).toString()
        Timber.d(gameType)
        requireBinding().buttonPlay.setOnClickListener {
            // Looked up on each click, so a re-created page reaches its parent fragment at that
            // moment.
            listener.onButtonClicked()
        }

        when (gameType) {
            "discrimination" -> {
                requireBinding().textTitle.setText(getString(R.string.game_discrimination_title))
                requireBinding().textDescription.setText(getString(R.string.game_discrimination_description))
            }
            "pronunciation" -> {
                requireBinding().textTitle.setText(getString(R.string.game_pronuciation_title))
                requireBinding().textDescription.setText(getString(R.string.game_pronunciation_description))
            }
            "exposure" -> {
                requireBinding().textTitle.setText(getString(R.string.game_exposure_title))
                requireBinding().textDescription.setText(getString(R.string.game_exposure_description))
            }
            else -> {
                requireBinding().textTitle.setText(getString(R.string.title_game_started))
                // The default case has no description, so a single space is shown instead.
                requireBinding().textDescription.setText(" ")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    interface ViewPagerButtonClickListener{
        fun onButtonClicked()
    }

    companion object {
        private const val ARG_GAME_TYPE = "ARG_GAME_TYPE"
        fun newInstance(
            gameType: String,
            buttonListener: ViewPagerButtonClickListener
        ): GameStartedPageFragment {
            // The game type goes into the arguments so it survives re-creation by the fragment
            // manager, unlike the constructor listener.
            val args = Bundle().apply {
                putString(ARG_GAME_TYPE, gameType)
            }
            val fragment = GameStartedPageFragment(buttonListener)
            fragment.arguments = args
            return fragment
        }
    }
}
