/*
 * Runs one pair game as a sequence of pages in a ViewPager2: a start page, one page per learning
 * pair and a finish page. In onCreate it asks the activity-scoped GameViewModel for the game by
 * id. Only once that game arrives does it request the game's pair list, and the list then builds
 * the pager adapter. Swiping is turned off, so the hosted pages move the game forward through
 * listener callbacks. Those callbacks advance the pager and the toolbar progress, or store the
 * score, optionally log an analytics event and pop the back stack.
 */
package mobi.evraren.sayest.learning.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.databinding.FragmentGameHolderBinding
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.entities.learning.LearningPair
import mobi.evraren.sayest.domain.entities.learning.LearningPairList
import mobi.evraren.sayest.domain.entities.learning.PairGame
import timber.log.Timber

class GamePageHolderFragment :
    BaseMvvmFragment(),
    ViewBindingHolder<FragmentGameHolderBinding> by FragmentBindingHolder(),
    DiscriminationGamePageFragment.ViewPagerButtonClickListener,
    GameFinishedPageFragment.ViewPagerFinishedButtonClickListener,
    ExposureGamePageFragment.ViewPagerButtonClickListener,
    PronunciationGamePageFragment.ViewPagerButtonClickListener,
    GameStartedPageFragment.ViewPagerButtonClickListener {

    companion object {
        /**
         * The literal string "null" is a sentinel for an absent navigation argument, checked
         * before any score is stored.
         */
        const val PARAMETER_NULL: String="null"
        /**
         * Matched against pairGame.gameType in the adapter; any other value gets the generic
         * exercise title and discrimination pages.
         */
        const val GAME_TYPE_EXPOSURE: String="exposure"
        const val GAME_TYPE_PRONUNCIATION: String="pronunciation"
        const val GAME_TYPE_DISCRIMINATION: String="discrimination"
        const val GAME_TYPE_MIXED: String="mixed"
        /**
         * Keys for the analytics event bundle built in trackGameFinished.
         */
        const val FIREBASE_GAME_ID="game_id"
        const val FIREBASE_GAME_SCORE="game_score"
        const val FIREBASE_GAME_MAX_SCORE="game_max_score"
        const val FIREBASE_GAME_COMPLETED="game_completed"
    }

    @Inject
    lateinit var debugActions: DebugActions

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Obtained through the injected factory and scoped to the activity, so the instance outlives
     * this fragment's own lifecycle.
     */
    override val viewModel: GameViewModel by activityViewModels { factory }
    /**
     * Set only by the pairGameData observer, then read by the list observer, the adapter and the
     * finish callbacks, all of which need the game to have loaded first.
     */
    private lateinit var pairGame: PairGame

    private lateinit var pairGameList: LearningPairList

    private lateinit var pagerAdapter: ScreenSlidePagerAdapter
    private val args: GamePageHolderFragmentArgs by navArgs()
    private lateinit var analytics: FirebaseAnalytics

    /**
     * Injection runs in the constructor, so factory is set before the lazy viewModel is first read
     * in onCreate.
     */
    init {
        Injector.inject(this)
    }

    /**
     * Called when the fragment is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogoutMonitor.reset()
        viewModel.fireStoreGetPairGame(args.pairGameId)

        onEachEvent(viewModel.action) { action ->

        }
        viewModel.pairGameData.observe(
            this,
            { result: SingleEvent<PairGame> ->
                result.getContentIfNotHandled()?.let {
                    this.pairGame = it
                    // The list request is chained here, so pairGame is always assigned before the
                    // pairGameListData observer reads it.
                    viewModel.fireStoreGetPairGameList(pairGame.pairListId)
                }
            }
        )
        viewModel.pairGameListData.observe(
            this,
            { result: SingleEvent<LearningPairList> ->
                result.getContentIfNotHandled()?.let {
                    this.pairGameList = it
                    val gameType = pairGame.gameType
                    val pairsNo = pairGameList.learningPairs.size
                    val pairs = pairGameList.learningPairs
                    // The pair count drives the page count. For example, 3 pairs give a start
                    // page, three pair pages and a finish page.
                    pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager,gameType, pairsNo, pairs)
                    requireBinding().pager.adapter=pagerAdapter
                    // With user input off, pages change only through onButtonClicked.
                    requireBinding().pager.isUserInputEnabled = false
                    // Progress starts at 0 out of the pair count while the start page is shown.
                    setProgress(0)
                }
            }
        )
    }

    /**
     * Adapter providing the start page, one page per learning pair and the finish page of the game.
     */
    private inner class ScreenSlidePagerAdapter(
        fm: FragmentManager,
        private val gameType: String,
        private val pagesNo: Int,
        private val pairs: List<LearningPair>,
    ) : FragmentStateAdapter(fm, lifecycle) {
        /**
         * The two extra pages are the start and finish pages. With pagesNo 4, itemCount is 6:
         * position 0 is the start page, positions 1 to 4 are pairs and position 5 is the finish
         * page.
         */
        override fun getItemCount(): Int = pagesNo+2

        override fun createFragment(position: Int): Fragment {
            // The toolbar title is reassigned on every page creation from the same gameType, so it
            // stays constant for the game.
            when (gameType) {
                GAME_TYPE_EXPOSURE -> {
                    requireBinding().toolbarTitle.text = getString(R.string.title_exposure)
                }
                GAME_TYPE_PRONUNCIATION -> {
                    requireBinding().toolbarTitle.text = getString(R.string.title_pronunciation)
                }
                GAME_TYPE_MIXED -> {
                    requireBinding().toolbarTitle.text = getString(R.string.title_mixed_mode)
                }
                GAME_TYPE_DISCRIMINATION -> {
                    requireBinding().toolbarTitle.text = getString(R.string.title_discrimination)
                }
                else -> {
                    requireBinding().toolbarTitle.text = getString(R.string.title_exercise)
                }
            }

            return if (position == 0){
                GameStartedPageFragment.newInstance(gameType,this@GamePageHolderFragment)
            } else if (position==itemCount-1){
                GameFinishedPageFragment.newInstance(gameType,this@GamePageHolderFragment)
            } else {
                // The offset of one skips the start page, so position 1 maps to the first pair.
                val learningPair=pairs[position-1]
                when (gameType) {
                    GAME_TYPE_EXPOSURE -> {
                        ExposureGamePageFragment.newInstance(pairGame.id,learningPair,this@GamePageHolderFragment)
                    }
                    GAME_TYPE_PRONUNCIATION -> {
                        PronunciationGamePageFragment.newInstance(pairGame.id,learningPair,this@GamePageHolderFragment)
                    }
                    GAME_TYPE_MIXED -> {
                        createRandomGamePageFragment(learningPair)
                    }
                    GAME_TYPE_DISCRIMINATION -> {
                        DiscriminationGamePageFragment.newInstance(learningPair,this@GamePageHolderFragment)
                    }
                    else -> {
                        DiscriminationGamePageFragment.newInstance(learningPair,this@GamePageHolderFragment)
                    }
                }
            }
        }

        private fun createRandomGamePageFragment(learningPair: LearningPair): Fragment {
            // The range is inclusive. A type is drawn on each createFragment call, so pages in
            // mixed mode can differ in kind from one another.
            val random = (1..3).random()
            return when (random) {
                1 -> {
                    ExposureGamePageFragment.newInstance(pairGame.id,learningPair,this@GamePageHolderFragment)
                }
                2 -> {
                    DiscriminationGamePageFragment.newInstance(learningPair,this@GamePageHolderFragment)
                }
                3 -> {
                    PronunciationGamePageFragment.newInstance(pairGame.id,learningPair,this@GamePageHolderFragment)
                }
                else -> DiscriminationGamePageFragment.newInstance(learningPair,this@GamePageHolderFragment)
            }
        }

    }

    /**
     * Create the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentGameHolderBinding.inflate(inflater)
        return createBinding(binding, this)
    }

    /**
     * Called after the fragment view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding {
            initToolbar(this)
        }

        // Progress and Error both leave the spinner hidden afterwards; only Progress shows it.
        onEach(viewModel.state) { state ->
            when (state) {

                is GameViewModel.State.Default -> hideProgress()
                is GameViewModel.State.Progress -> showProgress()
                is GameViewModel.State.Error -> hideProgress()
                else -> Timber.e("invalid state")
            }
        }
        // analytics is assigned here, so trackGameFinished relies on the view having been created.
        analytics = FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Init the toolbar.
     */
    private fun initToolbar(binding: FragmentGameHolderBinding) {
        binding.toolbar.setOnMenuItemClickListener { item ->
            return@setOnMenuItemClickListener when (item.itemId) {

                R.id.menu_home -> {

                    // inclusive is false, so mainFragment stays on the stack and becomes the
                    // visible destination.
                    findNavController().popBackStack(R.id.mainFragment,false)
                    true
                }
                else -> false
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            // The navigation icon leaves the game by popping only this destination.
            findNavController().popBackStack()
        }
    }

    /**
     * When the fragment is being destroyed...
     */
    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Set the progress in Toolbar.
     */
    private fun setProgress(position:Int) {
        requireBinding {
            // The bar's maximum is the pair count, matching the text denominator set on the next
            // line.
            progressBar.max=pairGameList.learningPairs.size
            progressText.text="$position/${pairGameList.learningPairs.size}"
            progressBar.progress=position
        }
    }
    /**
     * Function that tracks game completion on Firebase.
     **/
    private fun trackGameFinished(gameId: String, gameScore: Int, gameMaxScore: Int) {
        val params = Bundle()
        params.putString(FIREBASE_GAME_ID,gameId)
        params.putInt(FIREBASE_GAME_SCORE,gameScore)
        params.putInt(FIREBASE_GAME_MAX_SCORE,gameMaxScore)

        // Send Firebase Analytics event
        analytics.logEvent(FIREBASE_GAME_COMPLETED, params)
    }

    override fun onButtonClicked() {
        try {
            requireBinding {
                // post defers the page change to the pager's message queue, after the calling
                // page's click handling returns.
                pager.post {
                    pager.setCurrentItem(pager.currentItem + 1, true)
                    // The progress is the index of the page just left, counting pairs only. Moving
                    // from page 1 to page 2 shows 1/3. Reaching the finish page of a 3-pair game
                    // shows 3/3. Position 0 is skipped because no pair has been done there.
                    if (pager.currentItem != 0) setProgress(pager.currentItem -1)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while scheduling are logged instead of propagating to the calling
            // page.
            Timber.e(e)
        }
    }

    override fun onFinishButtonClicked(score:Int) {
        // The score is stored only when both the game id and host id arguments were actually
        // passed. Navigation back happens either way.
        if(args.pairGameId!= PARAMETER_NULL && args.hostId!= PARAMETER_NULL) {
            viewModel.setGameStorageScore(pairGame.id,args.parentGameId,args.hostId,score,viewModel.maxScore)
            // Comparing with true treats a null result the same as false.
            if (viewModel.canPersistOnFirebase() == true) {
                // The analytics maximum is the number of pairs, while the stored score uses
                // viewModel.maxScore.
                trackGameFinished(pairGame.id,score,pairGameList.learningPairs.size)
            }
        }
        findNavController().popBackStack()

    }
    override fun onNextButtonClicked(score:Int) {
        if(args.pairGameId!= PARAMETER_NULL && args.hostId!= PARAMETER_NULL)
            // This stores the score under the same guard as the finish path but sends no analytics
            // event.
            viewModel.setGameStorageScore(pairGame.id,args.parentGameId,args.hostId,score,viewModel.maxScore)
        findNavController().popBackStack()

    }
}
