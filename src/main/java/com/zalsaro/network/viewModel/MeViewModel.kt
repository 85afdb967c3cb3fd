/*
 * Declares an empty view model that relies only on BaseViewModel.
 */
package com.zalsaro.network.viewModel

import com.zalsaro.common.base.BaseViewModel

class MeViewModel : BaseViewModel() {


}
