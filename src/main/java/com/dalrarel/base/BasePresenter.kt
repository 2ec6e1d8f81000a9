package com.dalrarel.base

/** Marker for the presenters of the screen contracts. */
interface BasePresenter
