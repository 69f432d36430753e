/*
 * Hosts the main menu screen. Button taps and toolbar items go to MainViewModel, which replies
 * with Action events. This fragment turns those events into navigation, dialogs, a snackbar, a
 * toast or an app restart. Dependencies are injected at construction, the event subscription is
 * made once in onCreate, and view wiring runs in onViewCreated through a binding delegate. The
 * status bar is restyled on every resume.
 */
package mobi.evraren.sayest.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmFragment
import mobi.evraren.sayest.common.FragmentBindingHolder
import mobi.evraren.sayest.common.ViewBindingHolder
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.common.util.NavUtil
import mobi.evraren.sayest.common.util.showToast
import mobi.evraren.sayest.databinding.FragmentMainBinding
import mobi.evraren.sayest.di.Injector

class MainFragment : BaseMvvmFragment(), ViewBindingHolder<FragmentMainBinding> {
    @Inject
    lateinit var factory: ViewModelFactory

    override val viewModel: MainViewModel by viewModels { factory }

    @Inject
    lateinit var debugActions: DebugActions

    /**
     * Injection runs during construction so that factory is set before the lazy viewModels
     * delegate first reads it in onCreate. Reading the lateinit field earlier would throw.
     */
    init {
        Injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogoutMonitor.reset()

        // Subscribed in onCreate, so one subscription lives per fragment instance rather than per
        // view. Each Action subtype maps to one private handler.
        onEachEvent(viewModel.action) { action ->
            when (action) {
                is MainViewModel.Action.OpenVowels -> openVowelsFragment()
                is MainViewModel.Action.OpenConsonants -> openConsonantsFragment()
                is MainViewModel.Action.OpenBonusMaterials -> openBonusMaterials()
                is MainViewModel.Action.OpenDeleteAccountDialog -> askDeleteAccountConfirmation()
                is MainViewModel.Action.RestartApplication -> restartApplication()
                is MainViewModel.Action.ShowUserDeletionError -> showUserDeletionError()
            }
        }
    }

    /**
     * Bonus materials only show a short coming-soon message and do not navigate anywhere.
     */
    private fun openBonusMaterials() {
        val snackbar = Snackbar.make(requireView(), getString(R.string.coming_soon), Snackbar.LENGTH_SHORT)
            .setAction("Action", null)

        snackbar.show()
    }

    /**
     * The delegate keeps the binding and supplies the View returned to the framework. The binding
     * accessors below depend on this call having happened.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(FragmentMainBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block runs with the binding as its receiver, which is why toolbar and the button
        // fields resolve without a prefix.
        requireBinding {
            initToolbar(this)

            buttonVowels.setOnClickListener { viewModel.onOpenVowelsClicked() }
            buttonConsonants.setOnClickListener { viewModel.onOpenConsonantsClicked() }
            buttonBonusMaterials.setOnClickListener { viewModel.onOpenBonusMaterialsClicked() }
        }
        // Runs each time the view is created, including on return to this screen from the back
        // stack, so the game selection list is requested again then.
        viewModel.fireStoreGetGameSelectionList()
    }

    override fun onResume() {
        super.onResume()

        // The window belongs to the activity, so the style is reapplied on every resume. The
        // activity is null-checked because the fragment may not be attached.
        activity?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A light appearance makes the status bar icons dark so they stay visible on the white
            // background.
            WindowCompat.getInsetsController(window, requireView()).isAppearanceLightStatusBars = true
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        }
    }

    private fun initToolbar(binding: FragmentMainBinding) {
        binding.toolbar.inflateMenu(R.menu.main_toolbar)
        // Returning true marks the item as handled. False for any other id lets the click pass on
        // to other handlers.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_logout -> {
                    viewModel.onLogoutClicked()
                    true
                }
                R.id.menu_about -> {
                    showApplicationDetails()
                    true
                }
                else -> false
            }
        }
    }

    private fun openVowelsFragment() {
        val action = MainFragmentDirections.actionMainFragmentToVowelsMainFragment()
        findNavController().navigate(action)
    }

    private fun openConsonantsFragment() {
        val action = MainFragmentDirections.actionMainFragmentToConsonantsMainFragment()
        findNavController().navigate(action)
    }

    private fun deleteUserAndProgress() = viewModel.deleteUserAndProgress()

    private fun restartApplication() {
        // Does nothing when the fragment has no context, such as after it has been detached.
        context?.let { NavUtil.restartApplication(it) }
    }

    private fun askDeleteAccountConfirmation() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.title_delete_account_dialog))
        builder.setMessage(getString(R.string.body_delete_account_dialog))

        // Only the positive button starts deletion. Choosing no just dismisses the dialog.
        builder.setPositiveButton(getString(R.string.delete_account_yes)) { _, _ -> deleteUserAndProgress() }

        builder.setNegativeButton(getString(R.string.delete_account_no)) { dialog, _ -> dialog.dismiss() }

        builder.show()
    }

    private fun showApplicationDetails() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.about_title))
        builder.setMessage(getString(R.string.about_details))

        builder.setPositiveButton(getString(R.string.permissions_okay)) { dialog, _ -> dialog.dismiss() }

        builder.show()
    }

    private fun showUserDeletionError() {
        showToast(requireContext(), R.string.delete_account_error)
    }

    /**
     * Property initializers run in declaration order during construction, so delegate exists
     * before onCreateView even though it is declared last.
     */
    private val delegate = FragmentBindingHolder<FragmentMainBinding>()

    override val binding: FragmentMainBinding get() = delegate.binding
    override fun requireBinding(action: (FragmentMainBinding.() -> Unit)?): FragmentMainBinding =
        delegate.requireBinding(action)

    override fun createBinding(
        binding: FragmentMainBinding,
        fragment: Fragment,
        action: (FragmentMainBinding.() -> Unit)?
    ): View = delegate.createBinding(binding, fragment, action)
}
