/*
 * Loads the game list whose id arrives in the navigation arguments and shows it in a RecyclerView
 * with per-item progress. onCreate asks the view model for the list and subscribes to its action,
 * data, scores and state streams. When a list arrives, the adapter is filled and category scores
 * are requested, and the resulting map is pushed into the adapter. onResume refills the list,
 * progress and title from cached fields. A click goes to the view model, which answers with an
 * OpenGame action that navigates to the game screen.
 */
package mobi.evraren.sayest.learning.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.HashMap
import javax.inject.Inject
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.databinding.FragmentGameSelectionBinding
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.entities.learning.GameSelectionList
import timber.log.Timber

class GameSelectionListFragment :
    BaseMvvmFragment(),
    ViewBindingHolder<FragmentGameSelectionBinding> by FragmentBindingHolder(),
    OnItemClickedListener {
    /**
     * Injection runs during construction, so factory is set before the viewModel delegate is first
     * read in onCreate.
     */
    init {
        Injector.inject(this)
    }

    @Inject
    lateinit var debugActions: DebugActions

    @Inject
    lateinit var factory: ViewModelFactory

    override val viewModel: GameSelectionViewModel by viewModels { factory }

    private val args: GameSelectionListFragmentArgs by navArgs()

    lateinit var gameSelectionList: GameSelectionList

    lateinit var gameListId: String

    lateinit var adapter: GameSelectionListAdapter

    lateinit var progressMap: HashMap<String, Float>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogoutMonitor.reset()

        gameListId = args.gameListId
        // The fetch starts before the view exists. LiveData observers bound to this fragment
        // deliver only once it is started, which comes after onViewCreated has built the adapter.
        viewModel.fireStoreGetGameSelectionList(gameListId)

        onEachEvent(viewModel.action) {
            if (it is GameSelectionViewModel.Action.OpenGame) {
                openGame(it.gameId)
            }
        }

        // getContentIfNotHandled hands each list over only once, so the list is kept in a field
        // for onResume to reuse.
        viewModel.data.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                gameSelectionList = it
                populateRecyclerView()
                // Scores are requested only after a list has arrived, keyed by the list's own id
                // rather than gameListId.
                viewModel.getCategoryScores(gameSelectionList.id)
            }
        }
        viewModel.scores.observe(this) {
            progressMap = it
            // The map is also kept in progressMap so onResume can reapply it to the adapter.
            adapter.setProgressItems(it)
        }
        onEach(viewModel.state) {
            when (it) {
                is GameSelectionViewModel.State.Default -> hideProgress()
                is GameSelectionViewModel.State.Progress -> showProgress()
                is GameSelectionViewModel.State.Error -> hideProgress()
                else -> Timber.e("invalid state")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, usually before any data has arrived. These checks
        // skip each step until its lateinit field has been set, and the adapter check comes first
        // because populateRecyclerView uses it.
        if (::adapter.isInitialized && ::gameSelectionList.isInitialized) {
            populateRecyclerView()
        }
        if (::progressMap.isInitialized) {
            adapter.setProgressItems(progressMap)
        }
        // gameListId is set in onCreate, so in practice the title is set on every resume.
        if (::gameListId.isInitialized) {
            setTitle()
        }
    }

    private fun setTitle() {
        // Any id not listed here leaves the title text from the layout unchanged. Both pairs ids
        // share the minimal pairs title.
        when(gameListId) {
            "consonants_isolated_1" -> {
                requireBinding().textTitle.text = getString(R.string.title_isolated_consonants)
            }
            "vowels_pairs_1" -> {
                requireBinding().textTitle.text = getString(R.string.title_minimal_pairs)
            }
            "vowels_isolated_1" -> {
                requireBinding().textTitle.text = getString(R.string.title_isolated_vowels)
            }
            "consonants_pairs_1" -> {
                requireBinding().textTitle.text = getString(R.string.title_minimal_pairs)
            }
        }
    }

    private fun setUpRecyclerView() {
        requireBinding {
            adapter = GameSelectionListAdapter(this@GameSelectionListFragment)

            recyclerView.adapter = adapter

            val linearLayoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = linearLayoutManager
            // The divider follows the layout manager's orientation, which is vertical by default.
            val dividerItemDecoration = DividerItemDecoration(
                recyclerView.context,
                linearLayoutManager.orientation
            )
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun populateRecyclerView() {
        // Only these four ids show the shuffled items. For example, "vowels_pairs_1" uses
        // shuffledGameSelectionListItems, while any other id keeps gameSelectionListItems in their
        // listed order.
        when (gameListId) {
            "vowels_isolated_1", "vowels_pairs_1", "consonants_isolated_1", "consonants_pairs_1" -> {
                adapter.setItems(gameSelectionList.shuffledGameSelectionListItems)
            }
            else -> {
                adapter.setItems(gameSelectionList.gameSelectionListItems)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentGameSelectionBinding.inflate(inflater)
        // createBinding stores the binding for later requireBinding calls.
        return createBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding {
            initToolbar(binding = this)
            setUpRecyclerView()
        }
    }

    private fun initToolbar(binding: FragmentGameSelectionBinding) {
        with(binding) {
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_home -> {
                        // Passing false as inclusive keeps mainFragment on the back stack and pops
                        // every destination above it. Returning true marks the menu click as
                        // handled.
                        findNavController().popBackStack(
                            R.id.mainFragment,
                            false
                        )
                        true
                    }
                    else -> false
                }
            }
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun openGame(gameId: String) {
        // This reads gameSelectionList.id, so it needs a list to have been delivered. Clicks come
        // from items of that list, so one is present by then.
        val action =
            GameSelectionListFragmentDirections.actionGameSelectionListFragmentToGameFragment(
                gameId,
                gameSelectionList.id,
            )
        findNavController().navigate(action)
    }

    /**
     * The click does not navigate directly. The view model emits OpenGame, and the collector in
     * onCreate calls openGame.
     */
    override fun onItemClicked(id: String) {
        viewModel.onOpenGameClicked(id)
    }
}
