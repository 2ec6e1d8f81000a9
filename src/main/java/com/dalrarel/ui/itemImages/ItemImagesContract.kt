/*
 * Declares an image screen's view and presenter, with no members beyond their bases.
 */
package com.dalrarel.ui.itemImages

import com.dalrarel.base.BasePresenter
import com.dalrarel.base.BaseView

interface ItemImagesContract {
    interface ItemImagesView : BaseView<ItemImagesPresenter>
    interface ItemImagesPresenter : BasePresenter
}
