/*
 * The first read of binding in initView inflates the layout and sets it as the content view in one
 * step. The icon and versionName are read from the package manager for the app's own package.
 */
package screens.common.views.ratio

import app.core.base.viewmodel.LaunchViewModel
import app.core.ui.base.BaseViewModelActivity
import app.feature.main.databinding.AppInfoBinding

// The settings' app page: the app's icon and version under a title bar whose back arrow closes it
class ToolActivity : BaseViewModelActivity<LaunchViewModel>() {
    private val binding by lazy { AppInfoBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override fun initView() {
        binding.titleBar.setLeftClick { finish() }
        binding.ivAppIcon.setImageDrawable(packageManager.getApplicationIcon(packageName))
        binding.tvVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
    }
}
