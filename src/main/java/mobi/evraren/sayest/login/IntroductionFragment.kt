/*
 * Shows the introduction screen, where a continue button records the consent checkbox state on the
 * view model and then either asks the view model to open account creation or shows a consent
 * dialog. Navigation happens only when the view model's action stream, subscribed in onCreate,
 * emits OpenAccountCreation. When the view is created, the language from the navigation arguments
 * is applied to the host activity. On resume, the status bar color is set. View binding is
 * delegated to a FragmentBindingHolder.
 */
package mobi.evraren.sayest.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import javax.inject.Inject
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.dialog.ConfirmationDialogFragment
import mobi.evraren.sayest.common.util.DialogUtil
import mobi.evraren.sayest.commons.className
import mobi.evraren.sayest.databinding.FragmentIntroductionBinding
import mobi.evraren.sayest.di.Injector

class IntroductionFragment : BaseMvvmFragment(), ViewBindingHolder<FragmentIntroductionBinding> {
    companion object {
        private val TAG_DIALOG = className() + ".TAG_DIALOG"
        fun newInstance() = IntroductionFragment()
    }

    @Inject
    lateinit var factory: ViewModelFactory

    init {
        // Injection runs at construction, so factory is set before the lazy viewModel delegate
        // first uses it.
        Injector.inject(this)
    }

    override val viewModel by viewModels<LanguageSelectionViewModel> { factory }

    private val bindingHolder = FragmentBindingHolder<FragmentIntroductionBinding>()
    /**
     * Resolved lazily from the fragment arguments; if the "language" key is absent, the value is
     * "en".
     */
    private val args by navArgs<IntroductionFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate keeps one subscription for the fragment's lifetime rather than
        // one per view; OpenIntroduction is ignored because this screen is already showing.
        onEachEvent(viewModel.action) {
            when (it) {
                is LanguageSelectionViewModel.Action.OpenAccountCreation -> openAccountCreation()
                is LanguageSelectionViewModel.Action.OpenIntroduction -> { /* we are already here */
                }
            }
        }
    }

    override fun onResume() {
       super.onResume()
        // Set status bar color on showing fragment
        activity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // requireView is valid here because onResume comes after onCreateView; false asks for
            // status bar icons drawn for a dark background.
            WindowCompat.getInsetsController(this, requireView()).isAppearanceLightStatusBars = false
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.utPrimary);

        }
    }

    private fun openAccountCreation() {
        val directions = IntroductionFragmentDirections.actionIntroductionFragmentToCreateAccountFragment()
        findNavController().navigate(directions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIntroductionBinding.inflate(inflater)
        return createBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding {
            buttonContinue.setOnClickListener {
                // The flag is stored in both branches, so continuing with the box unchecked also
                // records false before the dialog appears.
                val isChecked = checkboxConsent.isChecked
                viewModel.setFirebasePersistenceAllowed(isChecked)
                if (isChecked) {
                    viewModel.onOpenAccountCreationClicked()
                } else {
                    showConsentDialog()
                }
            }
            // Any value other than "en", including an empty string, selects "ru"; the cast throws
            // if the host activity is not a LocalizationActivity.
            if (args.language == "en") {
                (requireActivity() as LocalizationActivity).setLanguage("en")
            } else {
                (requireActivity() as LocalizationActivity).setLanguage("ru")
            }
        }
    }

    private fun showConsentDialog() {
        // The dialog only offers OK and does not navigate, so the user stays here until the box is
        // checked.
        DialogUtil.show(this,
                ConfirmationDialogFragment.newInstance(
                        getString(R.string.consent_title_introduction),
                        getString(R.string.consent_body_introduction),
                        getString(android.R.string.ok)
                ),
                TAG_DIALOG)
    }

    /**
     * createBinding, binding and requireBinding all forward to bindingHolder, so the binding's
     * lifetime follows that holder.
     */
    override fun createBinding(binding: FragmentIntroductionBinding, fragment: Fragment, action: ((FragmentIntroductionBinding) -> Unit)?): View {
        return bindingHolder.createBinding(binding, fragment, action)
    }

    override val binding: FragmentIntroductionBinding?
        get() = bindingHolder.binding

    override fun requireBinding(action: (FragmentIntroductionBinding.() -> Unit)?): FragmentIntroductionBinding {
        return bindingHolder.requireBinding(action)
    }
}
