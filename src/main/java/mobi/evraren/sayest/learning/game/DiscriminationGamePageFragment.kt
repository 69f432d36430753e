/*
 * Runs one page of a listening game built on a LearningPair: both words appear as choices, one is
 * picked at random as the answer, and tapping the play area fetches that word's sound URI from
 * GameSoundViewModel and plays it with a MediaPlayer. A choice counts only after the sound has
 * been played and only once, tracked by hasPlayed and hasAnswered. A correct choice adds to the
 * score in the activity-scoped GameViewModel shared with the other pages. Answering wires the
 * continue button, which tells the pager's listener to move on after a short delay. The player
 * exists from onResume to onPause.
 */
package mobi.evraren.sayest.learning.game

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.dialog.ConfirmationDialogFragment
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.common.util.DialogUtil
import mobi.evraren.sayest.common.util.select
import mobi.evraren.sayest.commons.className
import mobi.evraren.sayest.databinding.FragmentDiscriminationGamePageBinding
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.entities.learning.LearningPair
import timber.log.Timber

/**
 * The constructor listener is not kept in the arguments, so an instance the fragment manager
 * re-creates gets null here. The view binding is held through delegation to FragmentBindingHolder.
 */
class DiscriminationGamePageFragment(private val buttonListener: ViewPagerButtonClickListener? = null) :
    BaseMvvmFragment(),
    ViewBindingHolder<FragmentDiscriminationGamePageBinding> by FragmentBindingHolder() {

      /** The listener given to newInstance; a page that the fragment manager re-creates answers to its parent, the pager's host. */
      private val listener get() = buttonListener ?: parentFragment as ViewPagerButtonClickListener

      @Inject
      lateinit var debugActions: DebugActions

      @Inject
      lateinit var factory: ViewModelFactory
      /**
       * Replaced by createMediaPlayer and reset before each playback, so one player serves every
       * tap while the page is resumed.
       */
      lateinit var mediaPlayer: MediaPlayer

      /**
       * Activity scope makes every page of the game add to the same score and maximum, while the
       * sound view model belongs to this page alone.
       */
      override val viewModel: GameViewModel by activityViewModels { factory }
      private val gameSoundViewModel by viewModels<GameSoundViewModel>()

      /**
       * Set by the first tap on the play area; the choice buttons ignore taps until then.
       */
      var hasPlayed = false
      /**
       * Set by showResult, so only the first choice after playing is scored.
       */
      var hasAnswered = false

      init {
            // Injection runs at construction, before the lazy viewModel first reads factory.
            Injector.inject(this)
      }

      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            LogoutMonitor.reset()
      }

      override fun onCreateView(
          inflater: LayoutInflater, container: ViewGroup?,
          savedInstanceState: Bundle?
      ): View? {
            val binding = FragmentDiscriminationGamePageBinding.inflate(inflater)
            return createBinding(binding, this)
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            requireBinding {
                  // The arguments must hold a LearningPair under ARG_PAIR_NAME; the !! throws if
                  // they do not.
                  val pair = arguments?.getParcelable<LearningPair>(ARG_PAIR_NAME)!!
                  buttonFirstChoice.text = pair.first
                  buttonSecondChoice.text = pair.second

                  var answerPairString = pair.firstSoundFileName
                  var answerPair = pair.first

                  // Randomly pick which of the two words is played as the answer
                  when ((1..2).random()) {
                        // A roll of 2 switches the sound file and the expected word together, so
                        // what is heard and what showResult compares stay matched; a roll of 1
                        // keeps the first. The roll is made again each time the view is created.
                        2 -> {
                              answerPairString = pair.secondSoundFileName
                              answerPair = pair.second
                        }
                  }
                  playPronunciationContainer.setOnClickListener {
                        setUpSoundUriAndPlay(answerPairString)
                  }
                  // Before playback the tap only shows the dialog. After an answer hasPlayed is
                  // already true, so further taps do nothing.
                  buttonFirstChoice.setOnClickListener {
                        if (!hasAnswered) {
                              if (hasPlayed) {
                                    showResult(answerPair, pair.first)
                                    buttonFirstChoice.select()
                              }
                        }
                        if (!hasPlayed) showPlaySoundDialog()

                  }
                  buttonSecondChoice.setOnClickListener {
                        if (!hasAnswered) {
                              if (hasPlayed) {
                                    showResult(answerPair, pair.second)
                                    buttonSecondChoice.select()
                              }
                        }
                        if (!hasPlayed) showPlaySoundDialog()
                  }
                  observeScore()
            }
            // Each page adds one point to the shared maximum, matching the single point a correct
            // answer adds; a page re-created from its saved state has already added it.
            if (savedInstanceState == null) viewModel.increaseMaxScore(MAX_SCORE)
      }

      private fun showPlaySoundDialog() {
            val title = getString(R.string.title_error)
            val message = getString(R.string.description_error_play_sound)
            val positiveText = getString(android.R.string.ok)
            DialogUtil.show(
                this,
                ConfirmationDialogFragment.newInstance(title, message, positiveText),
                TAG_ERROR_DIALOG
            )
      }

      private fun createMediaPlayer() {
            // The player being replaced is released first.
            if (this::mediaPlayer.isInitialized) mediaPlayer.release()
            val player = MediaPlayer()
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mediaPlayer = player
      }

      private fun observeScore() {
            // Bound to the view lifecycle, so it stops when the view is destroyed.
            viewModel.scoreCounter.observe(viewLifecycleOwner) {
                  updateScore(it)
            }
      }

      private fun setUpSoundUriAndPlay(soundFileName: String) {
            // Set before the URI arrives, so a choice is accepted even while the sound is still
            // loading.
            hasPlayed = true
            gameSoundViewModel.getSoundUri(soundFileName)
            gameSoundViewModel.soundUri.observe(
                viewLifecycleOwner
            ) {
                  // Only a non-null result from getContentIfNotHandled starts playback.
                  val soundUri = it.getContentIfNotHandled()
                  if (soundUri != null) {
                        try {
                              // The tint marks the play area as busy until completion or failure
                              // restores it.
                              requireBinding().playPronunciationContainer.backgroundTintList =
                                  ContextCompat.getColorStateList(
                                      requireContext(),
                                      R.color.fbutton_default_color
                                  )
                              // reset returns a player that has already played to the idle state,
                              // where setDataSource is allowed again.
                              mediaPlayer.reset()

                              mediaPlayer.setDataSource(soundUri.toString())
                              // prepare is synchronous, so loading happens on the main thread
                              // before start.
                              mediaPlayer.prepare()
                              mediaPlayer.start()
                              mediaPlayer.setOnCompletionListener {
                                    requireBinding().playPronunciationContainer.backgroundTintList =
                                        ContextCompat.getColorStateList(
                                            requireContext(),
                                            R.color.fbutton_color_clouds
                                        )
                              }

                        } catch (e: Exception) {
                              Timber.e(e)
                              requireBinding().playPronunciationContainer.backgroundTintList =
                                  ContextCompat.getColorStateList(
                                      requireContext(),
                                      R.color.fbutton_color_clouds
                                  )
                              // After any failure a fresh player replaces this one, so the next
                              // tap starts from a clean state.
                              createMediaPlayer()
                        }

                  }
            }
      }

      /**
       * The result is a plain string match between the expected word and the chosen one. For
       * example, with the pair "ship"/"sheep" and a roll of 2, the answer is "sheep": tapping the
       * second button is correct and adds a point, while tapping the first is not.
       */
      private fun showResult(answer: String, choice: String) {
            Timber.d(answer)
            hasAnswered = true
            when (answer) {
                  choice -> {
                        val message = getString(R.string.discrimination_correct)
                        showSnackBar(message)
                        // One point per correct page, matching the MAX_SCORE added to the maximum
                        // in onViewCreated.
                        viewModel.increaseScoreCounter()
                        requireBinding().firstChoiceContainer.backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.successGreen)

                  }
                  else -> {
                        val message = getString(R.string.discrimination_incorrect)
                        showSnackBar(message)
                        requireBinding().firstChoiceContainer.backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.failureRed)
                  }
            }
            // The continue button gets its click listener only here, so it cannot advance the
            // pager before an answer.
            enableContinueButton()
      }

      private fun enableContinueButton() {
            requireBinding {
                  buttonContinue.backgroundTintList = ContextCompat.getColorStateList(
                      requireContext(),
                      R.color.utPrimaryDark
                  )
                  buttonContinue.setOnClickListener {
                        navigateForwards()
                  }
            }
      }

      private fun navigateForwards() {
            // The listener is called NAVIGATION_DELAY (400 ms) after the tap, on the looper of the
            // thread that handled the click.
            Handler(Looper.myLooper()!!).postDelayed({
                  listener.onButtonClicked()
            }, NAVIGATION_DELAY)
      }

      private fun showSnackBar(message: String) {
            val snackbar: Snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
                .setAction("Action", null)
            snackbar.show()
      }

      override fun onPause() {
            super.onPause()
            // Removing the sound observers stops a delivered URI from starting playback while
            // paused.
            gameSoundViewModel.soundUri.removeObservers(viewLifecycleOwner)
            // mediaPlayer is lateinit and assigned in onResume, so it is checked before being
            // stopped and released.
            if (this::mediaPlayer.isInitialized) {
                  try {
                        mediaPlayer.stop()
                  } catch (e: Exception) {
                        Timber.e(e)
                  } finally {
                        // Released also when a player that never played cannot be stopped.
                        mediaPlayer.release()
                  }
            }
      }

      override fun onResume() {
            super.onResume()
            // The player lives from resume to pause, so the next tap after a pause plays.
            createMediaPlayer()
      }

      private fun updateScore(score: Int?) {

      }


      companion object {
            /**
             * The same key is written by newInstance and read in onViewCreated.
             */
            private const val ARG_PAIR_NAME = "ARG_PAIR"
            /**
             * Tag under which DialogUtil shows the play-sound error dialog.
             */
            private val TAG_ERROR_DIALOG = "${className()}.TAG_ERROR_DIALOG"
            private const val NAVIGATION_DELAY = 400L
            private const val MAX_SCORE = 1
            /**
             * The pair goes into the arguments bundle, which survives re-creation; the listener
             * goes to the constructor, which does not.
             */
            fun newInstance(
                pair: LearningPair? = null,
                buttonListener: ViewPagerButtonClickListener
            ) = DiscriminationGamePageFragment(buttonListener).apply {
                  arguments = Bundle().apply {
                        putParcelable(
                            ARG_PAIR_NAME,
                            pair
                        )
                  }
            }
      }

      /**
       * Called once for each continue tap, after the delay.
       */
      interface ViewPagerButtonClickListener {
            fun onButtonClicked()
      }

}
