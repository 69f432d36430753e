/*
 * Shows one word pair of the exposure game, lets the user hear each word's reference sound, record
 * takes of themselves saying each word and play those takes back. Reference sounds arrive as URI
 * events from GameSoundViewModel and play through one MediaPlayer that lives from onResume to
 * onPause. Takes are WAV files in the cache directory written by WaveRecorder and handed to the
 * activity-wide GameViewModel for upload when stopped. The recording flag, recordingFirst and the
 * attempt counters are shared by both record buttons, the delayed auto-stop and onPause. Continue
 * shows an error dialog until both words have a take; after that it adds to the shared score and
 * advances the pager.
 */
package mobi.evraren.sayest.learning.game

import android.Manifest.permission.RECORD_AUDIO
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.github.squti.androidwaverecorder.WaveRecorder
import java.io.File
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
import mobi.evraren.sayest.commons.className
import mobi.evraren.sayest.databinding.FragmentGameExposurePageBinding
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.entities.learning.LearningPair
import timber.log.Timber

/**
 * Page of the exposure game. The listener goes in through the constructor, so build instances with
 * newInstance, which also sets the required arguments; a page that the fragment manager re-creates
 * answers to its parent, the pager's host.
 */
class ExposureGamePageFragment(private val buttonListener: ViewPagerButtonClickListener? = null) :
    BaseMvvmFragment(), ViewBindingHolder<FragmentGameExposurePageBinding> {

    /**
     * Resolved on every access: the constructor argument wins, otherwise the parent fragment is
     * cast, and that cast throws if the parent does not implement ViewPagerButtonClickListener.
     */
    private val listener get() = buttonListener ?: parentFragment as ViewPagerButtonClickListener

    /**
     * Called on a tap of the enabled continue button, right after the score counter has been
     * increased.
     */
    interface ViewPagerButtonClickListener {
        fun onButtonClicked()
    }

    @Inject
    lateinit var debugActions: DebugActions

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Activity-scoped, so every page of the pager shares one GameViewModel and its score totals;
     * the delegate reads factory lazily, after init has injected it.
     */
    override val viewModel by activityViewModels<GameViewModel> { factory }
    /**
     * Fragment-scoped, so each page has its own sound URI stream.
     */
    private val gameSoundViewModel: GameSoundViewModel by viewModels()

    init {
        // Injection runs inside the constructor, so the injected fields are set before any
        // lifecycle method.
        Injector.inject(this)
    }

    private lateinit var pairGameId: String
    private lateinit var pair: LearningPair
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var waveRecorder: WaveRecorder
    private var file1: File? = null
    private var file2: File? = null
    /**
     * True from startRecording until stopRecording; the record buttons, the auto-stop and onPause
     * read it to choose between starting and stopping.
     */
    private var recording = false
    /**
     * The word the running take belongs to, so a stop from either button closes the right take.
     */
    private var recordingFirst = false
    /**
     * Takes started per word; they count up at start, number the cache file names and together
     * gate the continue button.
     */
    private var recordingAttempts1 = 0
    private var recordingAttempts2 = 0

    private val bindingHolder = FragmentBindingHolder<FragmentGameExposurePageBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogoutMonitor.reset()
        // Registration must happen before the fragment is started, hence onCreate; the request is
        // launched on every creation of a page, and the break shows the failure dialog once even
        // if several permissions are denied.
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            for (item in it) {
                if (!item.value) {
                    showGrantPermissionFailure()
                    break
                }
            }
        }

        requestPermissionLauncher.launch(
            permissions
        )
    }

    /**
     * Set at construction, so it is ready when onCreate reads it even though it is declared below.
     */
    private val permissions = arrayOf(RECORD_AUDIO)

    private fun showGrantPermissionFailure() {
        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.permissions_not_granted_title))
            setMessage(getString(R.string.permissions_not_granted_body))
            setPositiveButton(getString(R.string.permissions_okay)) { _, _ ->
                findNavController().popBackStack() // leave the game if user dismisses message
            }
        }
        dialogBuilder.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createBinding(FragmentGameExposurePageBinding.inflate(inflater), this)


    private var filename1 = ""
    private var filename2 = ""
    /**
     * Bound to the looper of the thread that constructs the fragment; the delayed auto-stop runs
     * there and onPause empties its queue.
     */
    private val handler = Handler(Looper.myLooper()!!)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding { binding ->
            pair = arguments?.getParcelable<LearningPair>(ARG_PAIR_NAME)!!
            pairGameId = arguments?.getString(ARG_PAIR_ID)!!

            binding.buttonFirstChoice.text = pair.first
            binding.buttonSecondChoice.text = pair.second

            binding.firstPronuciationText.text = pair.firstIpa
            binding.secondPronuciationText.text = pair.secondIpa

            binding.buttonPlayFirst.setOnClickListener {
                setUpSoundUriAndPlay(pair.firstSoundFileName, true)
            }
            binding.buttonPlaySecond.setOnClickListener {
                setUpSoundUriAndPlay(pair.secondSoundFileName, false)
            }

            // Before a word's first take the file is null and its playback tap does nothing.
            binding.buttonRecordFirstPlay.setOnClickListener { file1?.let { playRecordedSound(it.absolutePath, true) } }
            binding.buttonRecordSecondPlay.setOnClickListener { file2?.let { playRecordedSound(it.absolutePath, false) } }


            binding.buttonRecordFirst.setOnClickListener {
                // A tap while a take runs stops that take, whichever word it is for.
                if (!recording) {
                    startRecording(true)
                } else {
                    stopRecording(recordingFirst)
                }

                // Attempts count at start, so continue is enabled as soon as the second word's
                // first take starts: a first take of word one gives 1 and 0, no change; a later
                // start on word two gives 1 and 1.
                if (recordingAttempts1 > 0 && recordingAttempts2 > 0) {
                    enableContinueButton()
                }

            }

            binding.buttonRecordSecond.setOnClickListener {
                if (!recording) {
                    startRecording(false)
                } else {
                    stopRecording(recordingFirst)
                }
                if (recordingAttempts1 > 0 && recordingAttempts2 > 0) {
                    enableContinueButton()
                }

            }

            binding.buttonContinue.setOnClickListener {
                // Until both words have a take, continue only shows the record-yourself error;
                // enableContinueButton replaces this listener.
                showErrorDialog()
            }
        }
        // Adds MAX_SCORE to the shared maximum for this page once; a page re-created from its saved
        // state has already added it.
        if (savedInstanceState == null) viewModel.increaseMaxScore(MAX_SCORE)
    }

    private fun showErrorDialog() {
        DialogUtil.show(
            this,
            ConfirmationDialogFragment.newInstance(
                getString(R.string.title_error),
                getString(R.string.description_error_record_yourself),
                getString(android.R.string.ok)
            ),
            TAG_ERROR_DIALOG
        )
    }

    /**
     * Recolours continue and swaps its listener; later calls after more takes just set an
     * equivalent listener again.
     */
    private fun enableContinueButton() {
        requireBinding {
            it.buttonContinue.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.utPrimaryDark)
            it.buttonContinue.setOnClickListener {
                viewModel.increaseScoreCounter()
                listener.onButtonClicked()
            }
        }
    }

    private fun setUpSoundUriAndPlay(soundFileName: String, firstSound: Boolean) {
        // Requests the URI of the named sound; the answer arrives through soundUri, observed
        // below.
        gameSoundViewModel.getSoundUri(soundFileName)
        val buttonToActivate = if (firstSound) requireBinding().buttonPlayFirst else requireBinding().buttonPlaySecond
        activateButton(buttonToActivate)
        // Each click adds an observer. getContentIfNotHandled lets each URI event start playback
        // only once.
        gameSoundViewModel.soundUri.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // reset returns the shared player to idle so it can take a new source even
                // mid-playback; on any failure the player is replaced and the highlighted buttons
                // are cleared.
                try {
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(it.toString())
                    mediaPlayer.prepare()
                    mediaPlayer.start()
                } catch (e: Exception) {
                    Timber.e(e)
                    createMediaPlayer()
                    clearPlayButtonStates()
                }
            }
        }
    }

    /**
     * Sets the player up for media playback and clears all play highlights when a sound finishes.
     */
    private fun createMediaPlayer() {
        // The player being replaced is released first.
        if (this::mediaPlayer.isInitialized) mediaPlayer.release()
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )
            setOnCompletionListener {
                clearPlayButtonStates()
            }
        }
    }

    private fun playRecordedSound(soundFileName: String, isFirst: Boolean) {
        // Only paths containing .wav are played; every take path built by startRecording ends in
        // .wav.
        if (soundFileName.contains(".wav")) {
            try {
                val buttonToActivate = if (isFirst) requireBinding().buttonRecordFirstPlay else requireBinding().buttonRecordSecondPlay
                // The highlight is set before playback, so the catch clears it again on failure.
                activateButton(buttonToActivate)

                mediaPlayer.reset()
                mediaPlayer.setDataSource(soundFileName)
                mediaPlayer.prepare()
                mediaPlayer.start()

            } catch (e: Exception) {
                clearPlayButtonStates()
                Timber.e(e.message.toString())
            }
        }
    }

    private fun startRecording(firstSound: Boolean) {
        // Both paths are rebuilt from the cache directory, the word and its count before the
        // increment, so takes never overwrite each other: with first word ship and no takes yet,
        // the take goes to cacheDir/ship0.wav, the next to ship1.wav.
        filename1 = "${requireActivity().cacheDir.absolutePath}/${pair.first}$recordingAttempts1.wav"
        filename2 = "${requireActivity().cacheDir.absolutePath}/${pair.second}$recordingAttempts2.wav"
        val filePath = if (firstSound) filename1 else filename2

        if (firstSound) {
            recordingAttempts1++
            file1 = File(filename1)
            activateButton(requireBinding().buttonRecordFirst)
        } else {
            recordingAttempts2++
            file2 = File(filename2)
            activateButton(requireBinding().buttonRecordSecond)
        }
        // A new recorder is made for each take; the field always holds the newest one, which
        // stopRecording and onPause stop.
        waveRecorder = WaveRecorder(filePath)
        waveRecorder.startRecording()

        // The flag and the take let the delayed auto-stop skip a recording the user already stopped.
        recording = true
        recordingFirst = firstSound
        val take = waveRecorder
        // Stop the recording automatically after a fixed time
        handler.postDelayed({
            // RECORDING_DELAY is 2300 ms, so an unstopped take ends after 2.3 seconds; if the user
            // stopped it and started another meanwhile, waveRecorder is a different object and
            // this does nothing.
            if (recording && waveRecorder === take) {
                stopRecording(firstSound)
            }
        }, RECORDING_DELAY)
    }

    private fun stopRecording(firstRecording: Boolean) {
        // Clearing the flag first turns any pending auto-stop into a no-op; a failed stop is
        // logged and the file is still passed on.
        recording = false
        try {
            waveRecorder.stopRecording()
        } catch (e: Exception) {
            Timber.e(e)
        }
        if (firstRecording) {
            requireBinding().buttonRecordFirst.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.fbutton_color_clouds)
            // Hands the word's newest take, with the pair's game id, to the shared view model for
            // upload.
            file1?.let { viewModel.saveUserRecordingToFirebase(it, pairGameId) }
        } else {
            requireBinding().buttonRecordSecond.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.fbutton_color_clouds)
            file2?.let { viewModel.saveUserRecordingToFirebase(it, pairGameId) }
        }
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback, so no auto-stop fires on a paused page.
        handler.removeCallbacksAndMessages(null)
        // A take still running is stopped as a tap stops it: tint reset and take uploaded.
        if (recording) stopRecording(recordingFirst)
        // Drops the observers piled up by play taps, so no URI event starts playback while paused.
        gameSoundViewModel.soundUri.removeObservers(viewLifecycleOwner)
        if (this::mediaPlayer.isInitialized) {
            stopMediaPlayer()
        }
        if (this::waveRecorder.isInitialized) {
            // Stops the newest recorder again even when stopRecording has just stopped it; any
            // exception is logged.
            stopMediaRecorder()
        }
    }


    override fun onResume() {
        super.onResume()
        // The player lives from resume to pause, so the next tap after a pause plays.
        createMediaPlayer()
    }

    private fun stopMediaRecorder() {
        try {
            waveRecorder.stopRecording()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Only reached after onResume has made a player; once released, the player is replaced on the
     * next onResume.
     */
    private fun stopMediaPlayer() {
        try {
            mediaPlayer.stop()
            mediaPlayer.reset()
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // release frees the player's native resources, also when a player that never played
            // cannot be stopped.
            mediaPlayer.release()
        }
    }

    private fun activateButton(button: LinearLayout){
        // The default colour marks a button active; fbutton_color_clouds, set by stopRecording and
        // clearPlayButtonStates, marks it idle.
        button.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.fbutton_default_color)
    }

    /**
     * Resets all four play buttons together, since one shared player plays one sound at a time.
     */
    private fun clearPlayButtonStates(){
        requireBinding {
            val clearStateColor = ContextCompat.getColorStateList(requireContext(), R.color.fbutton_color_clouds)
            it.buttonRecordFirstPlay.backgroundTintList = clearStateColor
            it.buttonRecordSecondPlay.backgroundTintList = clearStateColor
            it.buttonPlayFirst.backgroundTintList = clearStateColor
            it.buttonPlaySecond.backgroundTintList = clearStateColor
        }

    }

    companion object {
        private const val ARG_PAIR_ID = "ARG_PAIR_ID"
        private const val ARG_PAIR_NAME = "ARG_PAIR"
        private val TAG_ERROR_DIALOG = "${className()}.TAG_ERROR_DIALOG"
        /**
         * Milliseconds before a take is stopped automatically.
         */
        private const val RECORDING_DELAY = 2300L
        /**
         * Amount each page adds to the shared maximum score.
         */
        private const val MAX_SCORE = 1

        /**
         * Creates a page with its listener and stores the pair and its game id as the arguments
         * onViewCreated reads.
         */
        fun newInstance(
            pairGameId: String,
            pair: LearningPair? = null,
            buttonListener: ViewPagerButtonClickListener
        ) = ExposureGamePageFragment(buttonListener).apply {
            val bundle = Bundle().apply {
                putParcelable(ARG_PAIR_NAME, pair)
                putString(ARG_PAIR_ID, pairGameId)
            }
            arguments = bundle
        }
    }

    /**
     * Binding handling is delegated to bindingHolder, which createBinding fills during
     * onCreateView.
     */
    override fun createBinding(
        binding: FragmentGameExposurePageBinding,
        fragment: Fragment,
        action: ((FragmentGameExposurePageBinding) -> Unit)?
    ): View = bindingHolder.createBinding(binding, fragment, action)

    override val binding: FragmentGameExposurePageBinding?
        get() = bindingHolder.binding

    override fun requireBinding(action: ((FragmentGameExposurePageBinding) -> Unit)?): FragmentGameExposurePageBinding =
        bindingHolder.requireBinding(action)
}
