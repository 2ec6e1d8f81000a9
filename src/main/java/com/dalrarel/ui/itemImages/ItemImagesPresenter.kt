package com.dalrarel.ui.itemImages

import androidx.lifecycle.LifecycleOwner
import com.dalrarel.base.LifecycleAwarePresenter
import com.dalrarel.provider.DependenciesProvider

// The images come with the item; nothing goes to the server.
class ItemImagesPresenter(view: ItemImagesContract.ItemImagesView, val dependenciesProvider: DependenciesProvider) :
    LifecycleAwarePresenter<ItemImagesContract.ItemImagesView>(view as LifecycleOwner),
    ItemImagesContract.ItemImagesPresenter
