/*
 * Runs one page of a pronunciation game. It shows the two words of a LearningPair with their IPA
 * and records the learner saying either word to a WAV file in the cache. It then hands a copy of
 * that file to the activity-scoped GameViewModel for recognition. A tap on a word's record area
 * starts a take, and a second tap, pausing the page or a 2.3 second timer stops it; stopping
 * starts recognition. Results from recognizedText are routed by lastAttemptedPair to the first or
 * second word, where a match adds a point and locks that word, and once both words have been tried
 * Continue calls the pager's listener.
 */
package mobi.evraren.sayest.learning.game

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.activity.result.contract.ActivityResultContracts
import com.github.squti.androidwaverecorder.WaveRecorder
import com.google.android.material.snackbar.Snackbar
import mobi.evraren.scrolls.tools.LogHelper
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.commons.className
import mobi.evraren.sayest.databinding.FragmentPronunciationGamePageBinding
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.entities.learning.LearningPair
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Needs the record-audio permission, which onCreate asks for; a refusal leads out of the page
 * through a dialog.
 */
class PronunciationGamePageFragment(private val buttonListener: ViewPagerButtonClickListener? = null) : BaseMvvmFragment(),
    ViewBindingHolder<FragmentPronunciationGamePageBinding> {
    /** The listener given to newInstance; a page that the fragment manager re-creates answers to its parent, the pager's host. */
    private val listener get() = buttonListener ?: parentFragment as ViewPagerButtonClickListener

    @Inject
    lateinit var debugActions: DebugActions

    @Inject
    lateinit var factory: ViewModelFactory

    private val bindingHolder = FragmentBindingHolder<FragmentPronunciationGamePageBinding>()
    /**
     * Scoped to the activity, so every page of the pager adds to one score; factory is injected in
     * the constructor, before this lazy delegate is first read.
     */
    override val viewModel: GameViewModel by activityViewModels { factory }
    /**
     * Sent with each recognition request so the view model knows which game the recording belongs
     * to.
     */
    private lateinit var pairGameId: String

    private lateinit var pair: LearningPair
    private var firstFinished = false
    private var secondFinished = false

    /**
     * FIRST or SECOND for the word whose take was started last; it stays null until the first tap,
     * so results that arrive before then are ignored.
     */
    private var lastAttemptedPair: String? = null

    private var file1: File? = null
    private var file2: File? = null
    private var filename1 = ""
    private var filename2 = ""

    /**
     * True from startRecording until stopRecording; a tap reads it to choose between starting and
     * stopping a take.
     */
    private var recording = false

    /**
     * Count of takes started for each word, raised in startRecording; both above zero makes
     * Continue usable, and each count also names the copied file and appears in the wrong-answer
     * message.
     */
    var recordingAttempts1 = 0
    var recordingAttempts2 = 0

    private var permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    private lateinit var waveRecorder: WaveRecorder

    /**
     * Injection runs at construction, so factory and debugActions are set before onCreate and
     * before the view model delegate needs factory.
     */
    init {
        Injector.inject(this)
    }

    interface ViewPagerButtonClickListener {
        fun onButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogoutMonitor.reset()

        // Registration has to happen in onCreate, before the fragment starts; the callback shows
        // the refusal dialog at most once, on the first denied permission it meets.
        val requestMultiplePermissions =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                for (entry in permissions.entries) {
                    if (!entry.value) {
                        showGrantPermissionFailure()
                        break
                    }
                }
            }
        requestMultiplePermissions.launch(permissions)
    }

    private fun showGrantPermissionFailure() {

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.permissions_not_granted_title))
        builder.setMessage(getString(R.string.permissions_not_granted_body))
        // Confirming pops this destination off the navigation back stack, since no take can be
        // recorded without the permission.
        builder.setPositiveButton(getString(R.string.permissions_okay)) { _, _ ->
            findNavController().popBackStack()
        }

        builder.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPronunciationGamePageBinding.inflate(inflater)

        return createBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding {
            // Both arguments are required: newInstance stores them, and a missing pair or id
            // throws here.
            pair = arguments?.getParcelable<LearningPair>(ARG_PAIR_NAME)!!
            pairGameId = arguments?.getString(ARG_PAIR_ID)!!

            viewModel.getSoundUri(pair.firstSoundFileName)

            buttonFirstChoice.text = pair.first
            buttonSecondChoice.text = pair.second

            firstPronuciationText.text = pair.firstIpa
            secondPronuciationText.text = pair.secondIpa

            recordFirstContainer.setOnClickListener {
                // A tap while a take runs stops that take, whichever word it is for.
                if (!recording) lastAttemptedPair = FIRST
                checkStartRecording(true)

                // Checked after the tap has been handled, so the tap that starts the first take of
                // the second word to be tried is the one that unlocks Continue.
                if (recordingAttempts1 > 0 && recordingAttempts2 > 0){
                    enableContinueButton()
                }
            }

            recordSecondContainer.setOnClickListener {
                if (!recording) lastAttemptedPair = SECOND
                checkStartRecording(false)

                if (recordingAttempts1 > 0 && recordingAttempts2 > 0){
                    enableContinueButton()
                }
            }

            observeSpeechRecognition()
        }

        // Each page adds one possible point per word of the pair, once: a page re-created from its
        // saved state has already added them.
        if (savedInstanceState == null) viewModel.increaseMaxScore(MAX_SCORE)
    }

    /**
     * A tap during a take stops the take of the word tapped last, which need not be the word of
     * this tap; otherwise a new take starts for isFirst.
     */
    private fun checkStartRecording(isFirst: Boolean) {
        if (!recording) {
            startRecording(isFirst)
        } else {
            stopRecording(lastAttemptedPair == FIRST)
        }
    }

    /**
     * Only tints the button and attaches its click handler; until this runs, this class gives the
     * button no handler.
     */
    private fun enableContinueButton() {

        requireBinding {
            buttonContinue.backgroundTintList = (ContextCompat.getColorStateList(requireContext(), R.color.utPrimaryDark))

            buttonContinue.setOnClickListener {
                listener.onButtonClicked()
            }
        }
    }

    private fun observeSpeechRecognition() {

        // Routes each result by lastAttemptedPair as it stands when the result arrives, so a
        // result that comes back after a take for the other word has started is judged against
        // that other word.
        viewModel.recognizedText.observe(viewLifecycleOwner) { recognizedText ->
            if (lastAttemptedPair != null) {
                when {
                    lastAttemptedPair == FIRST -> recognizeSpeechOnPairFirst(recognizedText)
                    else -> recognizeSpeechOnPairSecond(recognizedText)
                }
            }
        }
    }

    /**
     * Compares the result with the first word, then with its alternative; for example, a
     * pair.first of "Ship" and a result of "ship" match. A match tints the word green, disables
     * its record area so it can score at most once, and adds a point. A blank result only asks for
     * a repeat, and any other result tints red and shows the heard text with recordingAttempts1.
     */
    private fun recognizeSpeechOnPairFirst(recognizedText: String?) {

        // Case is ignored with Locale.ROOT so the device language cannot change the lowercasing;
        // either the word or its alternative answer counts. A missing or blank result never
        // matches a missing or empty alternative.
        if (recognizedText?.lowercase(Locale.ROOT) == pair.first.lowercase(Locale.ROOT) || (!recognizedText.isNullOrBlank() && recognizedText.lowercase(Locale.ROOT) == pair.firstAlternativeAnswer?.lowercase(Locale.ROOT))) {
            showSnackBar(getString(R.string.pronunciation_correct))
            firstFinished = true

            requireBinding().recordFirstContainer.isEnabled = false
            requireBinding().firstChoiceContainer.backgroundTintList = (ContextCompat.getColorStateList(requireContext(), R.color.successGreen))

            viewModel.increaseScoreCounter()
        } else {
            if (recognizedText.isNullOrBlank()) {

                showSnackBar(getString(R.string.pronunciation_please_repeat))
            } else {
                requireBinding().firstChoiceContainer.backgroundTintList = (ContextCompat.getColorStateList(requireContext(), R.color.failureRed))
                showSnackBar(getString(R.string.incorrect_pronunciation, recognizedText, recordingAttempts1))
            }
        }
    }

    /**
     * Same rules as recognizeSpeechOnPairFirst, applied to the second word, its alternative answer
     * and recordingAttempts2.
     */
    private fun recognizeSpeechOnPairSecond(recognizedText: String?) {
        if (recognizedText?.lowercase(Locale.ROOT) == pair.second.lowercase(Locale.ROOT) || (!recognizedText.isNullOrBlank() && recognizedText.lowercase(Locale.ROOT) == pair.secondAlternativeAnswer?.lowercase(Locale.ROOT))) {
            showSnackBar(getString(R.string.pronunciation_correct))
            secondFinished = true
            requireBinding().recordSecondContainer.isEnabled = false
            requireBinding().secondChoiceContainer.backgroundTintList = (ContextCompat.getColorStateList(requireContext(), R.color.successGreen))

            viewModel.increaseScoreCounter()
        } else {
            if (recognizedText.isNullOrBlank()) {
                showSnackBar(getString(R.string.pronunciation_please_repeat))
            } else {
                requireBinding().secondChoiceContainer.backgroundTintList = (ContextCompat.getColorStateList(requireContext(), R.color.failureRed))
                showSnackBar(getString(R.string.incorrect_pronunciation, recognizedText, recordingAttempts2))
            }
        }
    }

    /**
     * Recognition works on a copy, so the next take of the same word, which rewrites the fixed
     * recording file, does not change the file already handed over.
     */
    private fun startSpeechRecognition(originalPath: String, isFirst: Boolean) {

        val original = File(originalPath)

        val out = createTemporaryFile(original, isFirst)

        viewModel.recognizeSpeech(out, pairGameId)
    }

    /**
     * Names the copy after the word and its attempt count: the first take of "ship" becomes
     * ship1.wav in the cache directory and the second ship2.wav, so takes of one word keep
     * separate files.
     */
    private fun createTemporaryFile(original: File, isFirst: Boolean): File {

        val fileName = if (isFirst){
            pair.first + recordingAttempts1
        } else {
            pair.second + recordingAttempts2
        }

        val filepath = requireActivity().cacheDir.absolutePath + "/" + fileName + ".wav"
        val out = File(filepath)
        try {
            LogHelper.copyFile(original, out)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return out
    }

    companion object {
        private val TAG_ERROR_DIALOG = className() + ".TAG_ERROR_DIALOG"
        /**
         * Possible points per page, one for each word of the pair.
         */
        private const val MAX_SCORE = 2

        const val FIRST = "first"
        const val SECOND = "second"

        const val TEMP_FILE_1 = "temprecording1"
        const val TEMP_FILE_2 = "temprecording2"

        /**
         * Milliseconds a take may run before it is stopped automatically.
         */
        private const val RECORDING_DELAY = 2300L

        /**
         * Keeps the listener in the constructor and both values in the arguments bundle; pair must
         * not be null, because onViewCreated requires it.
         */
        fun newInstance(pairGameId: String, pair: LearningPair? = null, buttonListener: ViewPagerButtonClickListener): PronunciationGamePageFragment {
            return PronunciationGamePageFragment(buttonListener).apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PAIR_NAME, pair)
                    putString(ARG_PAIR_ID, pairGameId)
                }
            }
        }

        private const val ARG_PAIR_ID = "ARG_PAIR_ID"
        private const val ARG_PAIR_NAME = "ARG_PAIR"
    }

    private fun showSnackBar(text: String) {

        val snackBar = Snackbar
            .make(requireView(), text, Snackbar.LENGTH_SHORT)
            .setAction("Action", null)

        snackBar.show()
    }

    /**
     * Each word records to its own fixed cache file, overwritten on every take; the attempt count
     * rises before recording begins, so the first take is attempt 1.
     */
    private fun startRecording(isFirst: Boolean) {
        showSnackBar(getString(R.string.pronunciation_speak_now))

        filename1 = requireActivity().cacheDir.absolutePath + "/$TEMP_FILE_1.wav"
        filename2 = requireActivity().cacheDir.absolutePath + "/$TEMP_FILE_2.wav"

        var filename = if (isFirst) filename1 else filename2

        if (isFirst) {
            recordingAttempts1++
            file1 = File(filename1)

            requireBinding().recordFirstContainer.backgroundTintList = (ContextCompat.getColorStateList(requireContext(), R.color.fbutton_default_color))
        } else {
            recordingAttempts2++
            file2 = File(filename2)

            requireBinding().recordSecondContainer.backgroundTintList = (ContextCompat.getColorStateList(requireContext(), R.color.fbutton_default_color))
        }

        // A new recorder for each take; the field holds the latest one, which stopRecording and
        // onPause stop.
        waveRecorder = WaveRecorder(filename)

        waveRecorder.startRecording()

        recording = true

        // The delayed stop only acts if this take is still running, so a manual stop before the
        // delay makes it do nothing, also when a later take has started meanwhile.
        val handler = Handler(Looper.myLooper()!!)
        val take = waveRecorder

        // Stop the recording automatically if the user has not stopped it in time
        handler.postDelayed(
            {
                if (recording && waveRecorder === take) {
                    stopRecording(isFirst)
                }
            },
            RECORDING_DELAY
        )
    }

    /**
     * Clears the flag before stopping, so the pending timer for this take does nothing. A stop
     * that throws is logged and recognition still starts, as long as a take for that word was
     * started, which is what file1 or file2 being set shows.
     */
    private fun stopRecording(isFirst: Boolean) {
        recording = false
        try {
            waveRecorder.stopRecording()
        } catch (e: Exception) {
            Timber.e(e)
        }
        if (isFirst) {
            requireBinding().recordFirstContainer.backgroundTintList =
                (ContextCompat.getColorStateList(requireContext(), R.color.fbutton_color_clouds))
            if (file1 != null)
                startSpeechRecognition(filename1, isFirst)
        } else {
            requireBinding().recordSecondContainer.backgroundTintList =
                (ContextCompat.getColorStateList(requireContext(), R.color.fbutton_color_clouds))
            if (file2 != null)
                startSpeechRecognition(filename2, isFirst)

        }
    }

    override fun onPause() {
        super.onPause()
        // A take still running is stopped as a tap stops it, so its automatic stop has nothing
        // left to do.
        if (recording) stopRecording(lastAttemptedPair == FIRST)
        // The recorder exists only after the first take, so the lateinit check keeps this from
        // reading it earlier; any exception from this stop is logged rather than thrown.
        if (::waveRecorder.isInitialized) {
            try {
                waveRecorder.stopRecording()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The three binding members delegate to bindingHolder, which holds this fragment's view
     * binding created in onCreateView.
     */
    override fun createBinding(binding: FragmentPronunciationGamePageBinding, fragment: Fragment, callback: ((FragmentPronunciationGamePageBinding) -> Unit)?): View {
        return bindingHolder.createBinding(binding, fragment, callback)
    }

    override val binding: FragmentPronunciationGamePageBinding? get() {
        return bindingHolder.binding
    }

    override fun requireBinding(callback: (FragmentPronunciationGamePageBinding.() -> Unit)?): FragmentPronunciationGamePageBinding {
        return bindingHolder.requireBinding(callback)
    }
}
