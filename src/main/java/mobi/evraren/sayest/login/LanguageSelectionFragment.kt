/*
 * Shows a language choice screen with an English and a Russian button, each handing its locale tag
 * to the view model. The view model publishes an OpenIntroduction action wrapped in a SingleEvent,
 * and the handler registered in onCreate navigates to the introduction screen with that tag as the
 * language argument. Injection runs in the constructor, before the lazily created view model first
 * reads the factory. On each resume the fragment also sets the activity window's status bar to
 * white with dark icons.
 */
package mobi.evraren.sayest.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.databinding.FragmentLanguageSelectionBinding
import mobi.evraren.sayest.di.Injector

class LanguageSelectionFragment : BaseMvvmFragment(),
    ViewBindingHolder<FragmentLanguageSelectionBinding> by FragmentBindingHolder() {

    companion object {
        const val TAG_LOCALE_ENGLISH = "en"
        const val TAG_LOCALE_RUSSIAN = "ru"
        fun newInstance() = LanguageSelectionFragment()
    }

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * viewModels is lazy, so factory is read only on first access, which comes after init has
     * already injected it.
     */
    override val viewModel: LanguageSelectionViewModel by viewModels { factory }

    init {
        Injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handlers run for each published action; for example tapping buttonRu gives
        // OpenIntroduction("ru"), which navigates with language = "ru".
        onEachEvent(viewModel.action) { action ->
            when (action) {
                is LanguageSelectionViewModel.Action.OpenIntroduction -> openIntroduction(action.tag)
                LanguageSelectionViewModel.Action.OpenAccountCreation -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The window belongs to the activity, so its status bar is styled again on every resume
        // rather than once; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take
        // effect, and light status bars make the icons dark enough to read on white.
        activity?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            WindowCompat.getInsetsController(window, requireView()).isAppearanceLightStatusBars =
                true
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        }
    }

    private fun openIntroduction(tag: String) {
        findNavController().navigate(
            LanguageSelectionFragmentDirections.actionLanguageSelectionFragmentToIntroductionFragment(
                tag
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = FragmentLanguageSelectionBinding.inflate(inflater)
        // The binding is registered through the holder so that requireBinding in onViewCreated can
        // reach it.
        return createBinding(layout, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block runs with the binding as receiver, which is why buttonEn and buttonRu are
        // reached directly.
        requireBinding {
            buttonEn.setOnClickListener { viewModel.onOpenIntroductionClicked(TAG_LOCALE_ENGLISH) }
            buttonRu.setOnClickListener { viewModel.onOpenIntroductionClicked(TAG_LOCALE_RUSSIAN) }
        }
    }
}
